/*
 * Fills three fields of a MiddleWareCreditoActivity: preferencesManager, apiRepository and
 * creditUtils. Each has its own Provider, held in a final field set once by the constructor or by
 * create. injectMembers resolves each provider in turn and passes the value to a matching static
 * setter. The setters can also be called on their own to set a single field.
 */
package com.melvirel.claroshop.ui.credito.main;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleWareCreditoActivity_MembersInjector implements MembersInjector<MiddleWareCreditoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ICreditUtils> creditUtilsProvider;

  public MiddleWareCreditoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<MiddleWareCreditoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    return new MiddleWareCreditoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider, creditUtilsProvider);
  }

  /**
   * Fields are set in a fixed order: preferences, then API repository, then credit utils. If a
   * provider throws, the fields after it stay unset, so the activity should only use them once
   * this call has returned.
   */
  @Override
  public void injectMembers(MiddleWareCreditoActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  /**
   * Each static setter writes the activity field directly from this same-package class, so the
   * three activity fields cannot be private. Renaming a field means changing its setter here.
   */
  public static void injectPreferencesManager(MiddleWareCreditoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(MiddleWareCreditoActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectCreditUtils(MiddleWareCreditoActivity instance,
      ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

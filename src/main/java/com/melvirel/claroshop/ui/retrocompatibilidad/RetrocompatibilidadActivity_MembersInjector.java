/*
 * Fills three fields of a RetrocompatibilidadActivity from providers supplied at construction.
 * injectMembers asks each provider for a value and hands it to the matching static setter, which
 * writes straight to the activity field. The setters can also be called alone to set a single
 * field. The order is preferences manager, then API repository, then credit utilities.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrocompatibilidadActivity_MembersInjector implements MembersInjector<RetrocompatibilidadActivity> {
  // Queried once per injectMembers call; whether it returns a shared or a new instance depends on
  // how the provider is bound.
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ICreditUtils> creditUtilsProvider;

  public RetrocompatibilidadActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<RetrocompatibilidadActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    return new RetrocompatibilidadActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider, creditUtilsProvider);
  }

  // The activity fields cannot be private, because the setters below assign them directly from
  // another class in this package.
  @Override
  public void injectMembers(RetrocompatibilidadActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  // Each static setter writes exactly one field and leaves the activity's other fields as they
  // are.
  public static void injectPreferencesManager(RetrocompatibilidadActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(RetrocompatibilidadActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectCreditUtils(RetrocompatibilidadActivity instance,
      ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

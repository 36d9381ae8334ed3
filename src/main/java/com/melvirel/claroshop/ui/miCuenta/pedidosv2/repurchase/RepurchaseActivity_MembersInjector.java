/*
 * Supplies a RepurchaseActivity with two dependencies, a SharedPreferencesManager and an
 * ApiRepository, by assigning them directly to its preferencesManager and apiRepository fields.
 * Those fields therefore cannot be private. Both Providers are stored when the injector is built.
 * Each Provider is queried once per injectMembers call, in a fixed order.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.repurchase;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepurchaseActivity_MembersInjector implements MembersInjector<RepurchaseActivity> {
  /**
   * Source of the manager written to the activity's preferencesManager field.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  /**
   * Source of the repository written to the activity's apiRepository field.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RepurchaseActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<RepurchaseActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RepurchaseActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(RepurchaseActivity instance) {
    // Preferences are set before the repository. If the repository provider throws, the
    // preferences field has already been assigned.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(RepurchaseActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Overwrites any existing repository. It can be called alone to set this field without touching
   * preferencesManager.
   */
  public static void injectApiRepository(RepurchaseActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

/*
 * Fills two fields of a MesaRegalosHomeMesasActivity, preferencesManager and apiRepository, from
 * Providers kept since construction. Nothing is resolved when the injector is created.
 * injectMembers asks each Provider once and passes each result to its own static setter. Either
 * setter can also be called alone to set just one field.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesaRegalosHomeMesasActivity_MembersInjector implements MembersInjector<MesaRegalosHomeMesasActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public MesaRegalosHomeMesasActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<MesaRegalosHomeMesasActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new MesaRegalosHomeMesasActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(MesaRegalosHomeMesasActivity instance) {
    // Preferences are set before the repository, but neither setter reads the other field, so the
    // order leaves the same final state. Each call asks both Providers again.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(MesaRegalosHomeMesasActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Like injectPreferencesManager, this assigns the field directly, so apiRepository cannot be
   * private in the activity.
   */
  public static void injectApiRepository(MesaRegalosHomeMesasActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

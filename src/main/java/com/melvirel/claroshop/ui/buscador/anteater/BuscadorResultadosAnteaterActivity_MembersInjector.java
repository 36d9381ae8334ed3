/*
 * Fills the preferencesManager and apiRepository fields of a BuscadorResultadosAnteaterActivity
 * through Dagger's MembersInjector contract. Both Providers are kept from construction.
 * injectMembers takes one value from each and passes it to the static setters, which assign the
 * fields directly. Those fields therefore need package-level visibility, and they hold no value
 * until injection has run.
 */
package com.melvirel.claroshop.ui.buscador.anteater;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuscadorResultadosAnteaterActivity_MembersInjector implements MembersInjector<BuscadorResultadosAnteaterActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public BuscadorResultadosAnteaterActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<BuscadorResultadosAnteaterActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new BuscadorResultadosAnteaterActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(BuscadorResultadosAnteaterActivity instance) {
    // Preferences are injected before the repository, and each Provider is asked again on every
    // call.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(BuscadorResultadosAnteaterActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Can also be called on its own to replace only the repository field.
   */
  public static void injectApiRepository(BuscadorResultadosAnteaterActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

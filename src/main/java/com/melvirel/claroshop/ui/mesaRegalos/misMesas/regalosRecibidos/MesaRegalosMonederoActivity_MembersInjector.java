/*
 * Fills the two injected fields of a MesaRegalosMonederoActivity, its preferences manager and its
 * API repository, from providers stored when the injector is built. injectMembers asks each
 * provider for a value at call time and hands it to a static setter, so callers that already hold
 * the objects can use the setters directly.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesaRegalosMonederoActivity_MembersInjector implements MembersInjector<MesaRegalosMonederoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public MesaRegalosMonederoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<MesaRegalosMonederoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new MesaRegalosMonederoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(MesaRegalosMonederoActivity instance) {
    // Providers are queried on each injectMembers call, not at construction. The preferences field
    // is set before the repository field.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(MesaRegalosMonederoActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Writes the activity field directly from this package, so that field cannot be private.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(MesaRegalosMonederoActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

/*
 * Gives a PedidosActivity its preferencesManager and apiRepository by resolving two Dagger
 * providers kept in final fields. injectMembers fetches the preferences value first and the
 * repository second, each through a static setter that writes one field. Callers holding ready
 * values can use the setters directly and bypass the providers.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PedidosActivity_MembersInjector implements MembersInjector<PedidosActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public PedidosActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<PedidosActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PedidosActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(PedidosActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(PedidosActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Direct field write: the field must stay non-private and visible here. Nothing checks for null.
   */
  public static void injectApiRepository(PedidosActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

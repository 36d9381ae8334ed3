/*
 * Populates a PedidosDetalleActivity's preferencesManager and apiRepository from two Dagger
 * providers captured at construction. Each injectMembers call resolves the preferences provider,
 * then the repository provider, and passes each value to a static setter that assigns one field.
 * The setters work without the providers, so values already obtained elsewhere can be assigned
 * directly.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PedidosDetalleActivity_MembersInjector implements MembersInjector<PedidosDetalleActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public PedidosDetalleActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<PedidosDetalleActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PedidosDetalleActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(PedidosDetalleActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(PedidosDetalleActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Assigns the field directly, so it must stay non-private and reachable from this package; a
   * null value is stored unchecked.
   */
  public static void injectApiRepository(PedidosDetalleActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

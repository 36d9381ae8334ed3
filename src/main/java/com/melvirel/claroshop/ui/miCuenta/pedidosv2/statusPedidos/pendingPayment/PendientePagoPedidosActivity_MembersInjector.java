/*
 * Fills the preferencesManager field of a PendientePagoPedidosActivity for Dagger. The constructor
 * or create stores one provider. Each injectMembers call takes a value from that provider and
 * passes it to the static injectPreferencesManager, which writes the field.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendientePagoPedidosActivity_MembersInjector implements MembersInjector<PendientePagoPedidosActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public PendientePagoPedidosActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<PendientePagoPedidosActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new PendientePagoPedidosActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(PendientePagoPedidosActivity instance) {
    // The provider is asked again on every call, so its own scoping decides whether activities
    // share one manager.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(PendientePagoPedidosActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This is a direct field write, so the activity's field must stay reachable from this package
    // and must not be private.
    instance.preferencesManager = preferencesManager;
  }
}

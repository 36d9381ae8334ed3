/*
 * Supplies a DeliveredPedidosActivity with its SharedPreferencesManager by assigning it directly
 * to the activity's preferencesManager field. That field therefore cannot be private. The Provider
 * is stored when the injector is built and queried only when injectMembers runs, once per call.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveredPedidosActivity_MembersInjector implements MembersInjector<DeliveredPedidosActivity> {
  /**
   * Whether repeated calls return the same manager depends on the provider, not on this class.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DeliveredPedidosActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DeliveredPedidosActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DeliveredPedidosActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DeliveredPedidosActivity instance) {
    // Delegates to the static setter so both paths perform the same single field write.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Overwrites any value already in the field. It can be called without an injector instance, for
   * example to set a manager by hand.
   */
  public static void injectPreferencesManager(DeliveredPedidosActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

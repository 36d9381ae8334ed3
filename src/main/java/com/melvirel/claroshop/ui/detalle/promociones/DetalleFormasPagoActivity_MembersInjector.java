/*
 * Fills the preferencesManager field of a DetalleFormasPagoActivity for Dagger. create wraps a
 * provider, and injectMembers pulls one value from it and hands it to the static setter, which
 * writes the package-visible field directly.
 */
package com.melvirel.claroshop.ui.detalle.promociones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleFormasPagoActivity_MembersInjector implements MembersInjector<DetalleFormasPagoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DetalleFormasPagoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DetalleFormasPagoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DetalleFormasPagoActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DetalleFormasPagoActivity instance) {
    // Each call asks the provider afresh, so whether activities share one manager depends on how
    // that binding is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(DetalleFormasPagoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

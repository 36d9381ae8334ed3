/*
 * Fills the preferencesManager field of a CreditoDireccionesListActivity. injectMembers asks the
 * stored provider for one SharedPreferencesManager and passes it to the static setter, which
 * writes it onto the instance.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditoDireccionesListActivity_MembersInjector implements MembersInjector<CreditoDireccionesListActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditoDireccionesListActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreditoDireccionesListActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditoDireccionesListActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreditoDireccionesListActivity instance) {
    // Calls get() on every injection, so whether separate activities share one
    // SharedPreferencesManager depends on how that provider is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CreditoDireccionesListActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Direct field write, so the field cannot be private; the instance already exists, and the
    // value is null only if the provider gave null.
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Fills the preferencesManager field of a CreditoPagoTiendaActivity from a Provider of
 * SharedPreferencesManager. create is a static form of the constructor. injectMembers takes one
 * value per call from the provider and passes it to the static injectPreferencesManager.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditoPagoTiendaActivity_MembersInjector implements MembersInjector<CreditoPagoTiendaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditoPagoTiendaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreditoPagoTiendaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditoPagoTiendaActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreditoPagoTiendaActivity instance) {
    // The provider is resolved once for each activity that is injected. Whether activities share
    // the manager depends on the binding's scope.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * The activity field is assigned directly from this same-package class, so it must stay at least
   * package-visible.
   */
  public static void injectPreferencesManager(CreditoPagoTiendaActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

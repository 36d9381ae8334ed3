/*
 * Sets the preferencesManager field of a PagarTarjetaCreditoActivity. The injector keeps one
 * provider, and injectMembers resolves it and hands the result to a static setter that can also be
 * called directly when a SharedPreferencesManager is already at hand.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagarTarjetaCreditoActivity_MembersInjector implements MembersInjector<PagarTarjetaCreditoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public PagarTarjetaCreditoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<PagarTarjetaCreditoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new PagarTarjetaCreditoActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(PagarTarjetaCreditoActivity instance) {
    // A fresh get() per call; reuse of the same manager across injections comes from the
    // provider's scope.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(PagarTarjetaCreditoActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Assigns after construction, so the activity must not read this field before injection has
    // run.
    instance.preferencesManager = preferencesManager;
  }
}

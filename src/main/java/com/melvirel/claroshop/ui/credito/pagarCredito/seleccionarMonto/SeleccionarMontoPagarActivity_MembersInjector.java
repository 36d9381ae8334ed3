/*
 * Injects a SharedPreferencesManager into a SeleccionarMontoPagarActivity. The provider passed at
 * construction is resolved on each injectMembers call, and the resulting value goes through the
 * static setter onto the instance's preferencesManager field.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleccionarMontoPagarActivity_MembersInjector implements MembersInjector<SeleccionarMontoPagarActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public SeleccionarMontoPagarActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SeleccionarMontoPagarActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new SeleccionarMontoPagarActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SeleccionarMontoPagarActivity instance) {
    // Each injection resolves the provider again rather than caching a value in this injector.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(SeleccionarMontoPagarActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Field must be non-private for this write; it is set after the activity is constructed, not
    // in its constructor.
    instance.preferencesManager = preferencesManager;
  }
}

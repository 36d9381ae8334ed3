/*
 * Sets an AyudaDinamicaRefundsActivity's preferencesManager from one Dagger provider kept since
 * construction. injectMembers resolves the provider and hands the value to a static setter, which
 * also works alone for values already at hand.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaRefundsActivity_MembersInjector implements MembersInjector<AyudaDinamicaRefundsActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaRefundsActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaRefundsActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaRefundsActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaRefundsActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Plain field write: the field must stay non-private in this package, and null is not checked.
   */
  public static void injectPreferencesManager(AyudaDinamicaRefundsActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

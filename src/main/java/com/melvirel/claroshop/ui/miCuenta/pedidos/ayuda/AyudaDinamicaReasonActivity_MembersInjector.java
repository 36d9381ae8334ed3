/*
 * Injects an AyudaDinamicaReasonActivity's preferencesManager from one Dagger provider captured at
 * construction. injectMembers resolves the provider and calls a static setter, which can also be
 * used alone to assign a value obtained elsewhere.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaReasonActivity_MembersInjector implements MembersInjector<AyudaDinamicaReasonActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaReasonActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaReasonActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaReasonActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaReasonActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Writes the field directly; it must stay non-private and package-visible, and null is stored
   * unchecked.
   */
  public static void injectPreferencesManager(AyudaDinamicaReasonActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

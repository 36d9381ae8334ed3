/*
 * Provides an AyudaDinamicaRefoundOptionsActivity with its preferencesManager via one Dagger
 * provider held in a final field. injectMembers resolves the provider and passes the value to a
 * static setter, which callers can also use directly when they already hold a value.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaRefoundOptionsActivity_MembersInjector implements MembersInjector<AyudaDinamicaRefoundOptionsActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaRefoundOptionsActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaRefoundOptionsActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaRefoundOptionsActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaRefoundOptionsActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and visible from this package; null is
   * stored unchecked.
   */
  public static void injectPreferencesManager(AyudaDinamicaRefoundOptionsActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

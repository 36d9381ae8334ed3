/*
 * Supplies an AyudaDinamicaFinishActivity's preferencesManager from a single Dagger provider.
 * injectMembers gets a value from the provider and hands it to a static setter, which can also be
 * called without the provider when a value is already in hand.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaFinishActivity_MembersInjector implements MembersInjector<AyudaDinamicaFinishActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaFinishActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaFinishActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaFinishActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaFinishActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and visible here; null is stored as
   * is.
   */
  public static void injectPreferencesManager(AyudaDinamicaFinishActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

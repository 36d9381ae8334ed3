/*
 * Sets an AyudaDinamicaDetailActivity's preferencesManager field from one Dagger provider held
 * since construction. injectMembers resolves the provider and delegates to a static setter, which
 * callers can also use directly with a value already at hand.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaDetailActivity_MembersInjector implements MembersInjector<AyudaDinamicaDetailActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaDetailActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaDetailActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaDetailActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaDetailActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Direct field write: the field must stay non-private in this package; null passes unchecked.
   */
  public static void injectPreferencesManager(AyudaDinamicaDetailActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

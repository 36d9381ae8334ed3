/*
 * Assigns an AyudaDinamicaReasonDetailActivity's preferencesManager from a single Dagger provider.
 * injectMembers resolves the provider and forwards the value to a static setter, which can also be
 * called directly with a value already resolved.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaReasonDetailActivity_MembersInjector implements MembersInjector<AyudaDinamicaReasonDetailActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaReasonDetailActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaReasonDetailActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaReasonDetailActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaReasonDetailActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Direct field assignment: the field must stay non-private in this package; a null value goes
   * through.
   */
  public static void injectPreferencesManager(AyudaDinamicaReasonDetailActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

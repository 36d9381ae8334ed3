/*
 * Fills an AyudaDinamicaPhotosActivity's preferencesManager field through one Dagger provider kept
 * in a final field. injectMembers resolves it and passes the result to a static setter, which also
 * serves callers that already hold a value.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaPhotosActivity_MembersInjector implements MembersInjector<AyudaDinamicaPhotosActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaPhotosActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaPhotosActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaPhotosActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaPhotosActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Plain assignment: the field must stay non-private within this package, and null is not
   * rejected.
   */
  public static void injectPreferencesManager(AyudaDinamicaPhotosActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Injects a SharedPreferencesManager into a CancelacionLandingActivity. injectMembers calls the
 * provider once per injection and delegates to the static injectPreferencesManager, which sets the
 * field.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelacionLandingActivity_MembersInjector implements MembersInjector<CancelacionLandingActivity> {
  /**
   * This provider is stored at construction but not called until injectMembers runs.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CancelacionLandingActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CancelacionLandingActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CancelacionLandingActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CancelacionLandingActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CancelacionLandingActivity instance,
      SharedPreferencesManager preferencesManager) {
    // The field is written directly, so its visibility must allow access from this package.
    instance.preferencesManager = preferencesManager;
  }
}

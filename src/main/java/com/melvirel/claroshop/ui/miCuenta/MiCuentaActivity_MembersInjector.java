/*
 * Fills the preferences manager field of a MiCuentaActivity using a provider kept since
 * construction. injectMembers gets a value from that provider on each call and passes it to the
 * static setter, which also serves callers that already have the manager.
 */
package com.melvirel.claroshop.ui.miCuenta;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiCuentaActivity_MembersInjector implements MembersInjector<MiCuentaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MiCuentaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<MiCuentaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MiCuentaActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(MiCuentaActivity instance) {
    // Resolution happens here, per call, rather than when create builds the injector.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(MiCuentaActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Same-package direct assignment, so the activity field cannot be private.
    instance.preferencesManager = preferencesManager;
  }
}

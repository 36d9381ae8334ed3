/*
 * Injects a SharedPreferencesManager into a CancelacionFormActivity. injectMembers draws one value
 * from the stored provider on each call and hands it to the static injectPreferencesManager, which
 * assigns the activity's field.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelacionFormActivity_MembersInjector implements MembersInjector<CancelacionFormActivity> {
  /**
   * This provider is queried at every injection rather than once at construction. Its binding
   * scope decides whether the instances are shared.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CancelacionFormActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CancelacionFormActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CancelacionFormActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CancelacionFormActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CancelacionFormActivity instance,
      SharedPreferencesManager preferencesManager) {
    // The field is assigned directly from this package, so the activity must keep it non-private.
    instance.preferencesManager = preferencesManager;
  }
}

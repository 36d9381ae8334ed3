/*
 * Supplies CancelacionReasonActivity with a SharedPreferencesManager. Each injectMembers call
 * fetches one value from the provider and passes it to the static injectPreferencesManager, which
 * assigns the activity's field.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelacionReasonActivity_MembersInjector implements MembersInjector<CancelacionReasonActivity> {
  /**
   * This provider is resolved lazily, at each injectMembers call. Its scope decides whether the
   * activities share one manager.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CancelacionReasonActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CancelacionReasonActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CancelacionReasonActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CancelacionReasonActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CancelacionReasonActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This direct write requires the activity's field to be accessible from this package.
    instance.preferencesManager = preferencesManager;
  }
}

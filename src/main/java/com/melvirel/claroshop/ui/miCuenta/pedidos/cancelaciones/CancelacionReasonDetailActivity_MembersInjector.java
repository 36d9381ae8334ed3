/*
 * Sets the preferencesManager field of a CancelacionReasonDetailActivity. injectMembers takes one
 * SharedPreferencesManager from the provider per call and delegates the assignment to the static
 * injectPreferencesManager, which can also be called directly with a ready value.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelacionReasonDetailActivity_MembersInjector implements MembersInjector<CancelacionReasonDetailActivity> {
  /**
   * This provider is kept unresolved until injection, and it is called again on every
   * injectMembers call.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CancelacionReasonDetailActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CancelacionReasonDetailActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CancelacionReasonDetailActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CancelacionReasonDetailActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CancelacionReasonDetailActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This assignment happens outside the activity, so the field cannot be private.
    instance.preferencesManager = preferencesManager;
  }
}

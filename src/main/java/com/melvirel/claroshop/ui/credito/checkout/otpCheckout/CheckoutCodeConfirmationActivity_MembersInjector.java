/*
 * Fills the preferencesManager field of a CheckoutCodeConfirmationActivity from a Provider of
 * SharedPreferencesManager. create is a static wrapper for the constructor. injectMembers takes
 * one value from the provider per call and passes it to the static injectPreferencesManager for
 * direct assignment.
 */
package com.melvirel.claroshop.ui.credito.checkout.otpCheckout;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutCodeConfirmationActivity_MembersInjector implements MembersInjector<CheckoutCodeConfirmationActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CheckoutCodeConfirmationActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CheckoutCodeConfirmationActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CheckoutCodeConfirmationActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutCodeConfirmationActivity instance) {
    // Each call resolves the provider anew. Whether screens share one SharedPreferencesManager is
    // decided by the binding's scope, not here.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * This assigns the activity field directly from outside the class, so that field cannot be made
   * private without breaking this line.
   */
  public static void injectPreferencesManager(CheckoutCodeConfirmationActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

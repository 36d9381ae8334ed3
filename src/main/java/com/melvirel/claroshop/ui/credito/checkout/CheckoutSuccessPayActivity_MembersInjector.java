/*
 * Fills the preferencesManager field of a CheckoutSuccessPayActivity from a Provider of
 * SharedPreferencesManager. create only wraps the constructor. injectMembers pulls a value from
 * the provider and passes it to the static injectPreferencesManager, which assigns the field.
 */
package com.melvirel.claroshop.ui.credito.checkout;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutSuccessPayActivity_MembersInjector implements MembersInjector<CheckoutSuccessPayActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CheckoutSuccessPayActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CheckoutSuccessPayActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CheckoutSuccessPayActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutSuccessPayActivity instance) {
    // The provider is asked again for each activity, so sharing depends on the binding's scope. A
    // value that throws here leaves the field unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * This writes the field from a separate class in the same package, so preferencesManager in the
   * activity must be at least package-visible.
   */
  public static void injectPreferencesManager(CheckoutSuccessPayActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

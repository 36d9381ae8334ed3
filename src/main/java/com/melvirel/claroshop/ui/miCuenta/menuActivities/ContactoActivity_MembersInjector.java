/*
 * Sets a ContactoActivity's preferencesManager field from a single Dagger provider. injectMembers
 * resolves the provider and hands the value to a static setter, which can also be used alone with
 * a value already in hand.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactoActivity_MembersInjector implements MembersInjector<ContactoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public ContactoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ContactoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new ContactoActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ContactoActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Plain field assignment: the field must stay non-private in this package, and null is accepted
   * as is.
   */
  public static void injectPreferencesManager(ContactoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Sets the preferences manager field of a MenuActivity from a stored provider. injectMembers
 * resolves the provider once per call and hands the result to the static setter, which can also be
 * called directly with a value already in hand.
 */
package com.melvirel.claroshop.ui.miCuenta;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MenuActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MenuActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // A value is fetched fresh from the provider on every injection.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(MenuActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Assigns the field directly from this package, so it must not be private.
    instance.preferencesManager = preferencesManager;
  }
}

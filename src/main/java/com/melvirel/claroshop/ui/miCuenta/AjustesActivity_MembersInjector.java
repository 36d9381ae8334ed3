/*
 * Sets the single preferences manager field of an AjustesActivity from a provider stored at
 * construction. injectMembers fetches the value on each call and passes it to the static setter,
 * which callers may also use with a value they already hold.
 */
package com.melvirel.claroshop.ui.miCuenta;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AjustesActivity_MembersInjector implements MembersInjector<AjustesActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AjustesActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AjustesActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AjustesActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AjustesActivity instance) {
    // The provider is asked at injection time, not when this injector is built.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(AjustesActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Direct field write from this package, so the field cannot be private to the activity.
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Supplies a LandingHelpActivity with its SharedPreferencesManager by assigning it directly to the
 * activity's preferencesManager field. That field therefore cannot be private. The Provider is
 * stored when the injector is built and queried only when injectMembers runs.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingHelpActivity_MembersInjector implements MembersInjector<LandingHelpActivity> {
  /**
   * Queried once per injectMembers call; whether repeated calls return the same manager depends on
   * the provider.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public LandingHelpActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<LandingHelpActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new LandingHelpActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(LandingHelpActivity instance) {
    // Delegates to the static setter so both paths perform the same single field write.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Overwrites any value already in the field. It can be called without an injector instance.
   */
  public static void injectPreferencesManager(LandingHelpActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Dagger member injector for SplashActivity. It keeps one provider of SharedPreferencesManager,
 * and each injectMembers call takes a fresh value from that provider and writes it into the
 * activity's preferences field. The static helper lets callers write the field from an instance
 * they already hold.
 */
package com.melvirel.claroshop.ui;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SharedPreferencesManager> preferencesProvider;

  public SplashActivity_MembersInjector(Provider<SharedPreferencesManager> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SharedPreferencesManager> preferencesProvider) {
    return new SplashActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SplashActivity instance,
      SharedPreferencesManager preferences) {
    // The field is written directly, so it cannot be private, and the activity sees null in it
    // until injection has run.
    instance.preferences = preferences;
  }
}

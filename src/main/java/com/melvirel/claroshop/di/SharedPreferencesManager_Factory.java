/*
 * Creates a SharedPreferencesManager by passing the SharedPreferences from its provider to the
 * manager's constructor. Each get() builds a new manager. A constructor cannot return null, so no
 * null check is made here.
 */
package com.melvirel.claroshop.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return newInstance(preferencesProvider.get());
  }

  public static SharedPreferencesManager_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesManager_Factory(preferencesProvider);
  }

  // Static, so a manager can be built from a SharedPreferences without a factory instance or
  // provider.
  public static SharedPreferencesManager newInstance(SharedPreferences preferences) {
    return new SharedPreferencesManager(preferences);
  }
}

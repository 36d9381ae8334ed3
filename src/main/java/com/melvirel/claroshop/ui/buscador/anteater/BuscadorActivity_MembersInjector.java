/*
 * Sets the preferencesManager field of a BuscadorActivity by implementing Dagger's
 * MembersInjector. The Provider given at construction is queried in injectMembers, and the static
 * setter writes the field directly, so the field must be reachable from this package.
 */
package com.melvirel.claroshop.ui.buscador.anteater;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuscadorActivity_MembersInjector implements MembersInjector<BuscadorActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public BuscadorActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<BuscadorActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new BuscadorActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BuscadorActivity instance) {
    // A value is fetched from the Provider on every injectMembers call, not once at construction.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(BuscadorActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

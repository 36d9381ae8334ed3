/*
 * Dagger member injector for BuscadorAlgoliaActivity. It keeps a provider of
 * SharedPreferencesManager, and each injectMembers call pulls one value from it and stores that
 * value in the activity's preferencesManager field. The static helper performs the same field
 * write for a caller that already holds an instance.
 */
package com.melvirel.claroshop.ui.buscador.algolia;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuscadorAlgoliaActivity_MembersInjector implements MembersInjector<BuscadorAlgoliaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public BuscadorAlgoliaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<BuscadorAlgoliaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new BuscadorAlgoliaActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(BuscadorAlgoliaActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(BuscadorAlgoliaActivity instance,
      SharedPreferencesManager preferencesManager) {
    // The field is assigned directly, so it must not be private. It stays null until injection has
    // run, and injecting again replaces it with the provider's next value.
    instance.preferencesManager = preferencesManager;
  }
}

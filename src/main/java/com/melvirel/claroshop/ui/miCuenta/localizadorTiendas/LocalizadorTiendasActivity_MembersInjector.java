/*
 * Fills a LocalizadorTiendasActivity's preferencesManager and apiRepository fields from two Dagger
 * providers held since construction. injectMembers asks each provider for a value, preferences
 * first, then passes the values to static setters that assign the fields directly. The setters can
 * also be called alone when the values are already at hand, skipping the providers.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalizadorTiendasActivity_MembersInjector implements MembersInjector<LocalizadorTiendasActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public LocalizadorTiendasActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<LocalizadorTiendasActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new LocalizadorTiendasActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(LocalizadorTiendasActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and visible from this package; a
   * null value is stored unchecked.
   */
  public static void injectPreferencesManager(LocalizadorTiendasActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(LocalizadorTiendasActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

/*
 * Fills the preferences manager and API repository fields of a WebActivity from two providers
 * stored at construction. injectMembers resolves both providers on each call and passes each value
 * to its own static setter. Those setters can also be called alone with values the caller already
 * holds.
 */
package com.melvirel.claroshop.ui.miCuenta;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public WebActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<WebActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new WebActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // The preferences field is set first, then the repository, and each provider is queried at
    // injection time.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(WebActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Writes the field directly from this package, so it cannot be private in the activity.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(WebActivity instance, ApiRepository apiRepository) {
    // Same direct assignment as for the preferences field, applied to the repository field.
    instance.apiRepository = apiRepository;
  }
}

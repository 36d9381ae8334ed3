/*
 * Fills the preferencesManager and apiRepository fields of a LiveStreamMidlewareActivity from the
 * two Provider objects captured when the injector is built. On every injectMembers call it asks
 * each provider for a value and passes it to a static setter that assigns the field directly, so
 * those fields must be visible to this package. Either static setter can also be called on its own
 * to set just one field.
 */
package com.melvirel.claroshop.ui.liveStream;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStreamMidlewareActivity_MembersInjector implements MembersInjector<LiveStreamMidlewareActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public LiveStreamMidlewareActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<LiveStreamMidlewareActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new LiveStreamMidlewareActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(LiveStreamMidlewareActivity instance) {
    // Preferences are assigned before the API repository; whether each get() returns a new or a
    // shared object is up to the provider, and a provider that throws leaves the repository field
    // unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(LiveStreamMidlewareActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(LiveStreamMidlewareActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

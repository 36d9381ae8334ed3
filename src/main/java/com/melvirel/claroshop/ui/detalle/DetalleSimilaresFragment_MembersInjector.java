/*
 * Fills a DetalleSimilaresFragment that already exists with its SharedPreferencesManager and
 * ApiRepository. Both providers are fixed when the injector is built. On each injectMembers call,
 * one value is taken from each provider and written by a static setter into the matching fragment
 * field.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleSimilaresFragment_MembersInjector implements MembersInjector<DetalleSimilaresFragment> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public DetalleSimilaresFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * A static factory that delegates to the constructor and exposes the result as MembersInjector.
   */
  public static MembersInjector<DetalleSimilaresFragment> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new DetalleSimilaresFragment_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(DetalleSimilaresFragment instance) {
    // The preferences field is filled first, then the repository; both providers run on every
    // call.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(DetalleSimilaresFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Static and direct field write, usable alone to set just the repository; requires the field to
   * be visible in this package.
   */
  public static void injectApiRepository(DetalleSimilaresFragment instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

/*
 * Provides an existing DetalleZoomActivity with a SharedPreferencesManager and an ApiRepository.
 * Each provider is stored once, in the constructor. Every injectMembers call then pulls a value
 * from both providers and assigns each to the activity through its own static setter.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleZoomActivity_MembersInjector implements MembersInjector<DetalleZoomActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public DetalleZoomActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Wraps the constructor so callers receive the injector as a MembersInjector.
   */
  public static MembersInjector<DetalleZoomActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new DetalleZoomActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(DetalleZoomActivity instance) {
    // Both providers are asked on each call, preferences before repository, so injecting again
    // replaces both fields.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Static setter that writes the field directly; the field cannot be private, and this method
   * works without an injector instance.
   */
  public static void injectPreferencesManager(DetalleZoomActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(DetalleZoomActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

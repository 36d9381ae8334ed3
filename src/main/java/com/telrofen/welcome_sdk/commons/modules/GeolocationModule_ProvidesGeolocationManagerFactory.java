/*
 * Supplies GeolocationManager instances by resolving an Application and an ILocationFetcher from
 * their providers and passing them to GeolocationModule.providesGeolocationManager. If the fetcher
 * provider is backed by GeolocationModule.providesILocationFetcher, it can yield null, and this
 * factory passes that null on unchecked.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesGeolocationManagerFactory
    implements Factory<GeolocationManager> {
  private final GeolocationModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ILocationFetcher> locationFetcherProvider;

  public GeolocationModule_ProvidesGeolocationManagerFactory(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<ILocationFetcher> locationFetcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.locationFetcherProvider = locationFetcherProvider;
  }

  /**
   * Resolves both providers on every call; only the returned manager, not its inputs, is
   * null-checked.
   */
  @Override
  public GeolocationManager get() {
    return providesGeolocationManager(
        module, applicationProvider.get(), locationFetcherProvider.get());
  }

  public static GeolocationModule_ProvidesGeolocationManagerFactory create(GeolocationModule module,
      Provider<Application> applicationProvider,
      Provider<ILocationFetcher> locationFetcherProvider) {
    return new GeolocationModule_ProvidesGeolocationManagerFactory(
        module, applicationProvider, locationFetcherProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a
   * GeolocationManager returned from here is never null.
   */
  public static GeolocationManager providesGeolocationManager(
      GeolocationModule instance,
      Application application,
      ILocationFetcher iLocationFetcher) {
    return Preconditions.checkNotNullFromProvides(instance.providesGeolocationManager(application, iLocationFetcher));
  }
}

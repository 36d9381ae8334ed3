/*
 * Supplies the ILocationFetcher by resolving the Application and calling
 * GeolocationModule.providesILocationFetcher, returning its result as is.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationModule_ProvidesILocationFetcherFactory
    implements Factory<ILocationFetcher> {
  private final GeolocationModule module;

  private final Provider<Application> applicationProvider;

  public GeolocationModule_ProvidesILocationFetcherFactory(GeolocationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call runs the module method again, repeating its service availability checks.
   */
  @Override
  public ILocationFetcher get() {
    return providesILocationFetcher(module, applicationProvider.get());
  }

  public static GeolocationModule_ProvidesILocationFetcherFactory create(GeolocationModule module,
      Provider<Application> applicationProvider) {
    return new GeolocationModule_ProvidesILocationFetcherFactory(module, applicationProvider);
  }

  /**
   * Unlike the other provider helpers there is no checkNotNullFromProvides wrapper, so the null
   * the module returns when neither Google nor Huawei services are available reaches the caller
   * instead of raising an exception.
   */
  public static ILocationFetcher providesILocationFetcher(
      GeolocationModule instance, Application application) {
    return instance.providesILocationFetcher(application);
  }
}

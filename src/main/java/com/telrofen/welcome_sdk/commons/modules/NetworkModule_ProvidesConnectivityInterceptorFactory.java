/*
 * Supplies ConnectivityInterceptor instances by resolving the Application from its provider and
 * passing it to NetworkModule.providesConnectivityInterceptor. The Application is looked up on
 * each get(), not at construction, so its provider only has to be ready by the first request. A
 * null from the module method fails with a NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link ConnectivityInterceptor}.
 */
public final class NetworkModule_ProvidesConnectivityInterceptorFactory implements Factory<ConnectivityInterceptor> {
  private final NetworkModule module;
  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvidesConnectivityInterceptorFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityInterceptor get() {
    // The Application is resolved first, and the module method runs only after that lookup
    // succeeds.
    return providesConnectivityInterceptor(module, applicationProvider.get());
  }

  public static NetworkModule_ProvidesConnectivityInterceptorFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvidesConnectivityInterceptorFactory(module, applicationProvider);
  }

  public static ConnectivityInterceptor providesConnectivityInterceptor(NetworkModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectivityInterceptor(application));
  }
}

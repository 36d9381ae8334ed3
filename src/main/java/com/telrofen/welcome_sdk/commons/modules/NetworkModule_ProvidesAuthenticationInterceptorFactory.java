/*
 * Supplies AuthenticationInterceptor instances to the dependency graph by calling
 * NetworkModule.providesAuthenticationInterceptor, which takes no other inputs. get() and the
 * static provider method follow the same path. A null result from the module fails with a
 * NullPointerException and never reaches the caller.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.interceptors.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functor for instances of {@link AuthenticationInterceptor}.
 */
public final class NetworkModule_ProvidesAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesAuthenticationInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationInterceptor get() {
    // Nothing is cached here, so every call runs the module method again.
    return providesAuthenticationInterceptor(module);
  }

  public static NetworkModule_ProvidesAuthenticationInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesAuthenticationInterceptorFactory(module);
  }

  public static AuthenticationInterceptor providesAuthenticationInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationInterceptor());
  }
}

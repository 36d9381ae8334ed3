package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.b.CameraFacing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creation functor for instances of {@link CameraFacing}.
 */
public final class NetworkModule_ProvidesAuthenticationInterceptorFactory implements Factory<CameraFacing> {
  private final NetworkModule module;

  public NetworkModule_ProvidesAuthenticationInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CameraFacing get() {
    // Each call delegates to the module again and nothing is cached here, so whether one instance
    // is shared is decided outside this factory.
    return providesAuthenticationInterceptor(module);
  }

  public static NetworkModule_ProvidesAuthenticationInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesAuthenticationInterceptorFactory(module);
  }

  public static CameraFacing providesAuthenticationInterceptor(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationInterceptor());
  }
}

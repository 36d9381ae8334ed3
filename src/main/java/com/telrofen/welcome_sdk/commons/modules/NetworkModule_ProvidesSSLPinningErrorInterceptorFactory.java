/*
 * Supplies the SSLPinningErrorInterceptor that a NetworkModule builds. get() calls
 * provideInterceptor(), which passes the module captured at construction to the static
 * providesSSLPinningErrorInterceptor(). That method asks the module for the interceptor and runs
 * the result through Dagger's non-null check before returning it. The static index and counter
 * fields are shared across instances, and each method rewrites one of them.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.interceptors.SSLPinningErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesSSLPinningErrorInterceptorFactory implements Factory {
  /**
   * Starts at 1 while counter starts at 0; for example, the first create() computes 0 + 87 = 87
   * and stores 87 into index.
   */
  private static int index = 1;

  private static int counter;

  private final NetworkModule module;

  public NetworkModule_ProvidesSSLPinningErrorInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    int i = counter + 67;
    index = i % 128;
    if ((i % 2 != 0 ? 'U' : 30) != 30) {
      return provideInterceptor();
    }
    provideInterceptor();
    throw null;
  }

  public final SSLPinningErrorInterceptor provideInterceptor() {
    int i = index + 11;
    counter = i % 128;
    SSLPinningErrorInterceptor providesSSLPinningErrorInterceptor;
    if ((i % 2 != 0 ? 'M' : 18) != 'M') {
      providesSSLPinningErrorInterceptor = providesSSLPinningErrorInterceptor(this.module);
    } else {
      providesSSLPinningErrorInterceptor = providesSSLPinningErrorInterceptor(this.module);
      int i1 = 32 / 0;
    }
    int i2 = counter + 65;
    index = i2 % 128;
    int i3 = i2 % 2;
    return providesSSLPinningErrorInterceptor;
  }

  public static NetworkModule_ProvidesSSLPinningErrorInterceptorFactory create(NetworkModule module) {
    NetworkModule_ProvidesSSLPinningErrorInterceptorFactory networkModule_ProvidesSSLPinningErrorInterceptorFactory = new NetworkModule_ProvidesSSLPinningErrorInterceptorFactory(module);
    int i = counter + 87;
    index = i % 128;
    if ((i % 2 == 0 ? '^' : 31) != 31) {
      int i2 = 64 / 0;
    }
    return networkModule_ProvidesSSLPinningErrorInterceptorFactory;
  }

  /**
   * Preconditions.checkNotNullFromProvides returns its argument when it is non-null and throws
   * NullPointerException when the module yields null, so callers never receive a null interceptor.
   */
  public static SSLPinningErrorInterceptor providesSSLPinningErrorInterceptor(NetworkModule instance) {
    int i = counter + 43;
    index = i % 128;
    int i2 = i % 2;
    SSLPinningErrorInterceptor providesSSLPinningErrorInterceptor = Preconditions.checkNotNullFromProvides(instance.providesSSLPinningErrorInterceptor());
    int i3 = index + 35;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return providesSSLPinningErrorInterceptor;
  }
}

/*
 * Dagger factory for the SmileToOnboardService built from the unsecured Retrofit. get() defers to
 * provideSmileToOnboardServiceUnsecure(), which draws a Retrofit from the stored Provider. It
 * gives that Retrofit, together with the stored module, to the static
 * providesSmileToOnboardServiceUnsecure(). That last method calls the module and enforces a
 * non-null result through Dagger's Preconditions. Nothing is cached at this level, so each call
 * reaches the module anew.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory implements Factory {
  /**
   * index starts at 1 and counter at 0; both are static, so values written by create() carry over
   * into later get() calls on any instance.
   */
  private static int index = 1;

  private static int counter;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = counter + 23;
    index = i % 128;
    if (!(i % 2 == 0)) {
      return provideSmileToOnboardServiceUnsecure();
    }
    provideSmileToOnboardServiceUnsecure();
    throw null;
  }

  public final SmileToOnboardService provideSmileToOnboardServiceUnsecure() {
    int i = counter + 77;
    index = i % 128;
    int i2 = i % 2;
    SmileToOnboardService providesSmileToOnboardServiceUnsecure = providesSmileToOnboardServiceUnsecure(this.module, this.retrofitProvider.get());
    int i3 = counter + 39;
    index = i3 % 128;
    if ((i3 % 2 == 0 ? '=' : 23) != 23) {
      int i4 = 41 / 0;
    }
    return providesSmileToOnboardServiceUnsecure;
  }

  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory(module, retrofitProvider);
    int i = index + 113;
    counter = i % 128;
    if ((i % 2 != 0 ? (char)22 : 16) == 16) {
      return retrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
    }
    throw null;
  }

  /**
   * Reads index and writes counter, the reverse of provideSmileToOnboardServiceUnsecure(), which
   * reads counter and writes index; for example, index 1 gives 1 + 113 = 114, which is stored in
   * counter.
   */
  public static SmileToOnboardService providesSmileToOnboardServiceUnsecure(
      RetrofitRestApiModule instance, Retrofit retrofit) {
    int i = index + 113;
    counter = i % 128;
    int i2 = i % 2;
    SmileToOnboardService providesSmileToOnboardServiceUnsecure = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardServiceUnsecure(retrofit));
    int i3 = index + 29;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return providesSmileToOnboardServiceUnsecure;
  }
}

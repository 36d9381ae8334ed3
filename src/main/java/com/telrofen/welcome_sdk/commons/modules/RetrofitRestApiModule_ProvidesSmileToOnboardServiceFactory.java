/*
 * Dagger factory for the secured SmileToOnboardService binding. get() asks
 * provideSmileToOnboardService() for the service. That method fetches a Retrofit from the stored
 * Provider and passes it, with the stored module, to the static providesSmileToOnboardService(),
 * which invokes the module method and checks the result for null. The class keeps two static ints
 * that are shared by all instances and updated on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory implements Factory {
  private static int index = 1;

  private static int counter;

  private final RetrofitRestApiModule module;

  /**
   * Supplies the Retrofit that the module turns into the service; the Provider's own binding
   * decides whether the same Retrofit comes back each time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = counter + 97;
    index = i % 128;
    if ((i % 2 == 0 ? 29 : 'I') == 'I') {
      return provideSmileToOnboardService();
    }
    provideSmileToOnboardService();
    throw null;
  }

  public final SmileToOnboardService provideSmileToOnboardService() {
    int i = index + 49;
    counter = i % 128;
    boolean isOdd = i % 2 != 0;
    SmileToOnboardService providesSmileToOnboardService = providesSmileToOnboardService(this.module, this.retrofitProvider.get());
    if (isOdd) {
      int i2 = 28 / 0;
    }
    return providesSmileToOnboardService;
  }

  /**
   * Only wraps the constructor; for example, with counter at 0 it stores 0 + 31 = 31 into index.
   */
  public static RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory = new RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory(module, retrofitProvider);
    int i = counter + 31;
    index = i % 128;
    if ((i % 2 == 0 ? 1 : '\\') == '\\') {
      return retrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
    }
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * The Retrofit argument is passed straight to the module method, which calls
   * retrofit.create(SmileToOnboardService.class).
   */
  public static SmileToOnboardService providesSmileToOnboardService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int i = counter + 101;
    index = i % 128;
    boolean isOdd = i % 2 != 0;
    SmileToOnboardService providesSmileToOnboardService = Preconditions.checkNotNullFromProvides(instance.providesSmileToOnboardService(retrofit));
    if (isOdd ? true : false) {
      int i2 = counter + 65;
      index = i2 % 128;
      if ((i2 % 2 != 0 ? 26 : 14) != 14) {
        return providesSmileToOnboardService;
      }
      throw null;
    }
    throw null;
  }
}

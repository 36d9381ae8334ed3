/*
 * Dagger factory for the secured VideoConferenceService binding of RetrofitRestApiModule. get()
 * obtains the service from provideVideoConferenceService(), which takes a Retrofit from the
 * injected Provider. It passes that Retrofit, with the stored module, to the static
 * providesVideoConferenceService(). There the module builds the proxy, and Dagger's Preconditions
 * rejects a null result. The constructor is the only place that sets the two final fields, and
 * create() goes through it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory implements Factory {
  private static int index;

  /**
   * Shared by every instance; the first provideVideoConferenceService() call, with index at 0,
   * computes 0 + 3 = 3 and stores 3 in counter.
   */
  private static int counter = 1;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = counter + 65;
    index = i % 128;
    if ((i % 2 == 0 ? (char)5 : 20) != 20) {
      return provideVideoConferenceService();
    }
    VideoConferenceService provideVideoConferenceService = provideVideoConferenceService();
    int i2 = 32 / 0;
    return provideVideoConferenceService;
  }

  public final VideoConferenceService provideVideoConferenceService() {
    int i = index + 3;
    counter = i % 128;
    int i2 = i % 2;
    // The provider is called once per invocation, and the module method builds a fresh Retrofit
    // proxy each time it runs.
    VideoConferenceService providesVideoConferenceService = providesVideoConferenceService(this.module, this.retrofitProvider.get());
    int i3 = index + 111;
    counter = i3 % 128;
    if ((i3 % 2 == 0 ? '5' : 17) == 17) {
      return providesVideoConferenceService;
    }
    ((Object) null).hashCode();
    throw null;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory retrofitRestApiModule_ProvidesVideoConferenceServiceFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory(module, retrofitProvider);
    int i = index + 41;
    counter = i % 128;
    if ((i % 2 != 0 ? 1 : '_') != '_') {
      return retrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
    }
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * Static, so it can be called with any module and Retrofit without a factory; a null from the
   * module ends in a NullPointerException.
   */
  public static VideoConferenceService providesVideoConferenceService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int i = index + 51;
    counter = i % 128;
    boolean isEven = i % 2 == 0;
    VideoConferenceService providesVideoConferenceService = Preconditions.checkNotNullFromProvides(instance.providesVideoConferenceService(retrofit));
    if (isEven) {
      int i2 = 39 / 0;
    }
    return providesVideoConferenceService;
  }
}

/*
 * Supplies the video conference Retrofit service for Dagger. get() delegates to createService(),
 * which takes a Retrofit from the injected provider and passes it, together with the module, to
 * the static providesVideoConferenceServiceUnsecure. There the module builds the service, and
 * Dagger's null check rejects a null result. The static create() and the static provider method
 * let a generated component build the factory or the service without an existing instance. Every
 * method also advances two static counters that all instances share.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory implements Factory {
  // Counters that only drive the opaque branch checks below.
  private static int flowIndex = 0;

  /**
   * Module whose provides method builds the service; it is fixed at construction and reused on
   * every get().
   */
  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;
  private static int flowCounter = 1;

  @Override
  public final Object get() {
    // The counters stay within 0..127 through % 128; from flowCounter 1 this sets flowIndex to 94,
    // and flowCounter then becomes 151 % 128 = 23.
    int i = flowCounter + 93;
    flowIndex = i % 128;
    int i2 = i % 2;
    VideoConferenceService createService = createService();
    int i3 = flowIndex + 57;
    flowCounter = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 89 / 0;
    }
    return createService;
  }

  public RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(RetrofitRestApiModule retrofitRestApiModule, Provider<Retrofit> provider) {
    this.module = retrofitRestApiModule;
    this.retrofitProvider = provider;
  }

  public final VideoConferenceService createService() {
    int i = flowIndex + 125;
    flowCounter = i % 128;
    // A Retrofit is requested from the provider on every call, so whether the same instance comes
    // back depends on how that provider is bound.
    VideoConferenceService providesVideoConferenceServiceUnsecure = providesVideoConferenceServiceUnsecure(this.module, this.retrofitProvider.get());
    if (i % 2 == 0) {
      throw null;
    }
    return providesVideoConferenceServiceUnsecure;
  }

  public static RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory create(RetrofitRestApiModule retrofitRestApiModule, Provider<Retrofit> provider) {
    RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory(retrofitRestApiModule, provider);
    int i = flowCounter + 17;
    flowIndex = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return retrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
  }

  public static VideoConferenceService providesVideoConferenceServiceUnsecure(RetrofitRestApiModule retrofitRestApiModule, Retrofit retrofit) {
    int i = flowCounter + 3;
    flowIndex = i % 128;
    int i2 = i % 2;
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // caller receives a null service.
    VideoConferenceService providesVideoConferenceServiceUnsecure = Preconditions.checkNotNullFromProvides(retrofitRestApiModule.providesVideoConferenceServiceUnsecure(retrofit));
    if (i2 != 0) {
      int i3 = 90 / 0;
    }
    return providesVideoConferenceServiceUnsecure;
  }
}

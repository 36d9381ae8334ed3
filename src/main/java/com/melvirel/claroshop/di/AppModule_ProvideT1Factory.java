/*
 * Produces a Retrofit, not an API interface, despite the short name: the OkHttpClient from the
 * provider goes to AppModule.INSTANCE.provideT1. The work is repeated on each get().
 */
package com.melvirel.claroshop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideT1Factory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideT1Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideT1(okHttpClientProvider.get());
  }

  public static AppModule_ProvideT1Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideT1Factory(okHttpClientProvider);
  }

  public static Retrofit provideT1(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideT1(okHttpClient));
  }
}

/*
 * Produces a Retrofit by passing the OkHttpClient from its provider to
 * AppModule.INSTANCE.provideRetrofitAnteater. Each get() fetches the client and calls the module
 * method anew. The static method can also be called directly with a client.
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
public final class AppModule_ProvideRetrofitAnteaterFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitAnteaterFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitAnteater(okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitAnteaterFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitAnteaterFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitAnteater(OkHttpClient okHttpClient) {
    // The module's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitAnteater(okHttpClient));
  }
}

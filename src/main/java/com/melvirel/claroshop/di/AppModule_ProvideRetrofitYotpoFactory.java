/*
 * Produces a Retrofit through AppModule.INSTANCE.provideRetrofitYotpo, using the OkHttpClient
 * taken from its provider on every get(). It shares input and output types with the other Retrofit
 * factories and differs only in the module method it calls.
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
public final class AppModule_ProvideRetrofitYotpoFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitYotpoFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitYotpo(okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitYotpoFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitYotpoFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofitYotpo(OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitYotpo(okHttpClient));
  }
}

/*
 * Produces an OkHttpClient by handing the interceptor list from its provider to
 * AppModule.INSTANCE.provideOkHttpClient. The list is fetched again on every get(), and no client
 * is kept here.
 */
package com.melvirel.claroshop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<ArrayList<Interceptor>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(interceptorsProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<ArrayList<Interceptor>> interceptorsProvider) {
    return new AppModule_ProvideOkHttpClientFactory(interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(ArrayList<Interceptor> interceptors) {
    // A null client from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(interceptors));
  }
}

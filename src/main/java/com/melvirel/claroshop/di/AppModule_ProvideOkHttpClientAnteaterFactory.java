/*
 * Produces an OkHttpClient through AppModule.INSTANCE.provideOkHttpClientAnteater, fed with the
 * interceptor list drawn from its provider on each get(). It takes the same input as
 * AppModule_ProvideOkHttpClientFactory but goes through a separate module method.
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
public final class AppModule_ProvideOkHttpClientAnteaterFactory implements Factory<OkHttpClient> {
  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  public AppModule_ProvideOkHttpClientAnteaterFactory(
      Provider<ArrayList<Interceptor>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientAnteater(interceptorsProvider.get());
  }

  public static AppModule_ProvideOkHttpClientAnteaterFactory create(
      Provider<ArrayList<Interceptor>> interceptorsProvider) {
    return new AppModule_ProvideOkHttpClientAnteaterFactory(interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClientAnteater(ArrayList<Interceptor> interceptors) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns a null
    // client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClientAnteater(interceptors));
  }
}

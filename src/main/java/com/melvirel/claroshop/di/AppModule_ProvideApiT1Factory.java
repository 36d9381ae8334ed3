/*
 * Supplies a ConnectionT1Model by pulling a Retrofit from the provider on every get() and passing
 * it to AppModule.INSTANCE.provideApiT1. Only the provider is stored, never the built API object.
 */
package com.melvirel.claroshop.di;

import com.melvirel.claroshop.connectivity.api.ConnectionT1Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideApiT1Factory implements Factory<ConnectionT1Model> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiT1Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectionT1Model get() {
    return provideApiT1(retrofitProvider.get());
  }

  public static AppModule_ProvideApiT1Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiT1Factory(retrofitProvider);
  }

  public static ConnectionT1Model provideApiT1(Retrofit retrofit) {
    // The module result is checked for null, and checkNotNullFromProvides throws a
    // NullPointerException if it is.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiT1(retrofit));
  }
}

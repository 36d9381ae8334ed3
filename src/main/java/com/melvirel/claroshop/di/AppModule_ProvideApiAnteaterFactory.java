/*
 * Supplies a ConnectionAnteaterModel to Dagger by taking a Retrofit from its provider and passing
 * it to AppModule.INSTANCE.provideApiAnteater. Nothing is cached here, so each get() asks the
 * provider again and calls the module method again.
 */
package com.melvirel.claroshop.di;

import com.melvirel.claroshop.connectivity.api.ConnectionAnteaterModel;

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
public final class AppModule_ProvideApiAnteaterFactory implements Factory<ConnectionAnteaterModel> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiAnteaterFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectionAnteaterModel get() {
    return provideApiAnteater(retrofitProvider.get());
  }

  public static AppModule_ProvideApiAnteaterFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiAnteaterFactory(retrofitProvider);
  }

  public static ConnectionAnteaterModel provideApiAnteater(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null API object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiAnteater(retrofit));
  }
}

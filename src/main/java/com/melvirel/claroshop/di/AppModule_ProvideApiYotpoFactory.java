/*
 * Supplies a ConnectionYotpoModel: get() pulls a Retrofit from the provider and passes it to
 * AppModule.INSTANCE.provideApiYotpo. The static provideApiYotpo can be called directly with a
 * Retrofit when no provider is at hand.
 */
package com.melvirel.claroshop.di;

import com.melvirel.claroshop.connectivity.api.ConnectionYotpoModel;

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
public final class AppModule_ProvideApiYotpoFactory implements Factory<ConnectionYotpoModel> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiYotpoFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConnectionYotpoModel get() {
    return provideApiYotpo(retrofitProvider.get());
  }

  public static AppModule_ProvideApiYotpoFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiYotpoFactory(retrofitProvider);
  }

  public static ConnectionYotpoModel provideApiYotpo(Retrofit retrofit) {
    // Fails with a NullPointerException if the module method returns null. A null is never handed
    // on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiYotpo(retrofit));
  }
}

/*
 * Dagger factory for the secured LibraryService binding of RetrofitRestApiModule. get() calls
 * provideLibraryService(), which pulls a Retrofit from the stored Provider and hands it, with the
 * stored module, to the static providesLibraryService(). That method calls the module and applies
 * Dagger's non-null check. Both collaborators are fixed at construction, either directly or
 * through create().
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesLibraryServiceFactory implements Factory {
  private static int index = 1;

  private static int counter;

  private final RetrofitRestApiModule module;

  /**
   * Read on each provideLibraryService() call rather than at construction, so the Retrofit is
   * resolved only when a service is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesLibraryServiceFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = counter + 63;
    index = i % 128;
    int i2 = i % 2;
    LibraryService libraryService = provideLibraryService();
    int i3 = counter + 7;
    index = i3 % 128;
    int i4 = i3 % 2;
    return libraryService;
  }

  public final LibraryService provideLibraryService() {
    int i = index + 113;
    counter = i % 128;
    if ((i % 2 != 0) ? false : true) {
      return providesLibraryService(this.module, this.retrofitProvider.get());
    }
    providesLibraryService(this.module, this.retrofitProvider.get());
    throw null;
  }

  public static RetrofitRestApiModule_ProvidesLibraryServiceFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesLibraryServiceFactory retrofitRestApiModule_ProvidesLibraryServiceFactory = new RetrofitRestApiModule_ProvidesLibraryServiceFactory(module, retrofitProvider);
    int i = counter + 7;
    index = i % 128;
    int i2 = i % 2;
    return retrofitRestApiModule_ProvidesLibraryServiceFactory;
  }

  public static LibraryService providesLibraryService(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int i = index + 77;
    counter = i % 128;
    int i2 = i % 2;
    LibraryService providesLibraryService = Preconditions.checkNotNullFromProvides(instance.providesLibraryService(retrofit));
    int i3 = counter + 31;
    index = i3 % 128;
    int i4 = i3 % 2;
    return providesLibraryService;
  }
}

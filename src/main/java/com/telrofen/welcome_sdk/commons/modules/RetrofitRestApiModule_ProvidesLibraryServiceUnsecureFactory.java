/*
 * Dagger factory for the LibraryService bound to the unsecured Retrofit. get() calls
 * provideLibraryServiceUnsecure(), which in turn calls the static
 * providesLibraryServiceUnsecure(). That last step calls
 * RetrofitRestApiModule.providesLibraryServiceUnsecure and passes its result through Dagger's
 * non-null check. The module and the Retrofit Provider are captured once, by the constructor or by
 * create(), and are never replaced.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.api.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory implements Factory {
  private static int index;

  /**
   * Begins at 1 while index begins at 0; the first get() computes 1 + 21 = 22 and writes 22 into
   * index.
   */
  private static int counter = 1;

  private final RetrofitRestApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory(RetrofitRestApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = counter + 21;
    index = i % 128;
    if (!(i % 2 != 0)) {
      LibraryService provideLibraryServiceUnsecure = provideLibraryServiceUnsecure();
      int i2 = counter + 59;
      index = i2 % 128;
      int i3 = i2 % 2;
      return provideLibraryServiceUnsecure;
    }
    provideLibraryServiceUnsecure();
    throw null;
  }

  /**
   * The Retrofit provider is queried before the module call, so a failure inside the provider
   * surfaces here before any service is built.
   */
  public final LibraryService provideLibraryServiceUnsecure() {
    int i = index + 83;
    counter = i % 128;
    LibraryService providesLibraryServiceUnsecure = providesLibraryServiceUnsecure(this.module, this.retrofitProvider.get());
    if (i % 2 == 0) {
      int i1 = 50 / 0;
    }
    int i2 = counter + 3;
    index = i2 % 128;
    if ((i2 % 2 != 0 ? '?' : 13) == 13) {
      return providesLibraryServiceUnsecure;
    }
    ((Object) null).hashCode();
    throw null;
  }

  public static RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory create(
      RetrofitRestApiModule module, Provider<Retrofit> retrofitProvider) {
    RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory retrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory = new RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory(module, retrofitProvider);
    int i = counter + 47;
    index = i % 128;
    int i2 = i % 2;
    return retrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * proxy is never handed to injection sites.
   */
  public static LibraryService providesLibraryServiceUnsecure(RetrofitRestApiModule instance,
      Retrofit retrofit) {
    int i = counter + 125;
    index = i % 128;
    boolean isOdd = (i % 2 != 0 ? (char)20 : 'C') != 'C';
    LibraryService providesLibraryServiceUnsecure = Preconditions.checkNotNullFromProvides(instance.providesLibraryServiceUnsecure(retrofit));
    if (isOdd) {
      int i4 = 51 / 0;
    }
    int i2 = counter + 109;
    index = i2 % 128;
    int i3 = i2 % 2;
    return providesLibraryServiceUnsecure;
  }
}

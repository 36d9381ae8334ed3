/*
 * Supplies the ArrayList of OkHttp interceptors from AppModule.INSTANCE.provideInterceptors. With
 * no dependencies to hold, the factory is stateless, and create() returns one shared instance of
 * it.
 */
package com.melvirel.claroshop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors();
  }

  public static AppModule_ProvideInterceptorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArrayList<Interceptor> provideInterceptors() {
    // A null list from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInterceptors());
  }

  // INSTANCE is built when this holder class is first loaded, on the first create() call. Class
  // initialization runs only once, so every later call reuses that factory.
  private static final class InstanceHolder {
    private static final AppModule_ProvideInterceptorsFactory INSTANCE = new AppModule_ProvideInterceptorsFactory();
  }
}

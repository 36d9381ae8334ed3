/*
 * Builds DireccionesViewModel objects. The constructor keeps providers for the ApiRepository and
 * the SharedPreferencesManager. get() pulls one of each and passes them, api first, to
 * newInstance, which calls the view model constructor. create wraps the same two providers, and
 * newInstance also serves callers that already hold both objects.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DireccionesViewModel_Factory implements Factory<DireccionesViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DireccionesViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public DireccionesViewModel get() {
    // Every call builds a new view model. Keeping an instance for reuse is left to whoever calls
    // get().
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DireccionesViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DireccionesViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static DireccionesViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new DireccionesViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Builds CarritoViewModel instances for Dagger. The factory keeps providers for the API repository
 * and the shared preferences manager, and each get() call takes one value from each and passes
 * them on through newInstance.
 */
package com.melvirel.claroshop.ui.carrito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarritoViewModel_Factory implements Factory<CarritoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CarritoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CarritoViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a repository
    // depends on how those providers are scoped.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CarritoViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CarritoViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no factory
   * instance needed; the argument order matches the constructor.
   */
  public static CarritoViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CarritoViewModel(api, sharedPreferencesManager);
  }
}

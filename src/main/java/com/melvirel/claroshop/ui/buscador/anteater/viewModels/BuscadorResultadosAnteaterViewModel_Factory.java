/*
 * Builds BuscadorResultadosAnteaterViewModel instances for Dagger from three Providers: an
 * ApiAnteaterRepository, an ApiRepository and a SharedPreferencesManager. get() resolves all three
 * and passes them to newInstance, which calls the constructor in the same argument order. create()
 * only wraps the Providers.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository;
import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuscadorResultadosAnteaterViewModel_Factory implements Factory<BuscadorResultadosAnteaterViewModel> {
  private final Provider<ApiAnteaterRepository> apiProvider;

  /**
   * Supplies the constructor's second argument, which the view model receives as apiSears.
   */
  private final Provider<ApiRepository> apiSearsProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BuscadorResultadosAnteaterViewModel_Factory(Provider<ApiAnteaterRepository> apiProvider,
      Provider<ApiRepository> apiSearsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiSearsProvider = apiSearsProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public BuscadorResultadosAnteaterViewModel get() {
    // Arguments follow the constructor order, and each call yields a new view model along with a
    // fresh get() on every Provider.
    return newInstance(apiProvider.get(), apiSearsProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static BuscadorResultadosAnteaterViewModel_Factory create(
      Provider<ApiAnteaterRepository> apiProvider, Provider<ApiRepository> apiSearsProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BuscadorResultadosAnteaterViewModel_Factory(apiProvider, apiSearsProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static path that builds the view model from already resolved dependencies without touching any
   * Provider.
   */
  public static BuscadorResultadosAnteaterViewModel newInstance(ApiAnteaterRepository api,
      ApiRepository apiSears, SharedPreferencesManager sharedPreferencesManager) {
    return new BuscadorResultadosAnteaterViewModel(api, apiSears, sharedPreferencesManager);
  }
}

/*
 * Builds BuscadorViewModel instances for Dagger from two Providers, one for ApiAnteaterRepository
 * and one for SharedPreferencesManager. get() resolves both and hands them to newInstance, which
 * calls the constructor in that order. create() only wraps the Providers in a new factory.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuscadorViewModel_Factory implements Factory<BuscadorViewModel> {
  private final Provider<ApiAnteaterRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BuscadorViewModel_Factory(Provider<ApiAnteaterRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public BuscadorViewModel get() {
    // Each call asks both Providers again and returns a new view model.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static BuscadorViewModel_Factory create(Provider<ApiAnteaterRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BuscadorViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, skipping the Providers.
   */
  public static BuscadorViewModel newInstance(ApiAnteaterRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new BuscadorViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Builds MesaRegalosCarritoViewModel instances for Dagger. Providers for an ApiRepository and a
 * SharedPreferencesManager are held from construction. Each get() call takes one value from each
 * provider, api first, and passes them to newInstance, which calls the ViewModel constructor, so
 * every call yields a new ViewModel.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosCarritoViewModel_Factory implements Factory<MesaRegalosCarritoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosCarritoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosCarritoViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It only forwards both providers to the constructor
   * and does not call either one.
   */
  public static MesaRegalosCarritoViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosCarritoViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static MesaRegalosCarritoViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosCarritoViewModel(api, sharedPreferencesManager);
  }
}

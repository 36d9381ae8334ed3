/*
 * Builds ViewModelAyuda instances for Dagger from an ApiRepository and a SharedPreferencesManager.
 * create only stores the two providers, so nothing is resolved until get() runs. Each get() asks
 * both providers again and passes the results to newInstance, which calls the constructor.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelAyuda_Factory implements Factory<ViewModelAyuda> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ViewModelAyuda_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ViewModelAyuda get() {
    // The arguments follow the ViewModelAyuda constructor's order: the repository first, then the
    // preferences manager.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ViewModelAyuda_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ViewModelAyuda_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * This method is static, so code that already holds both values can build the view model without
   * going through providers.
   */
  public static ViewModelAyuda newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new ViewModelAyuda(api, sharedPreferencesManager);
  }
}

/*
 * Builds CajaMonederoViewModel objects for Dagger from two providers, one for ApiRepository and
 * one for SharedPreferencesManager. get() reads one value from each provider on every call and
 * passes them to newInstance, so every call returns a new view model. Whether those two
 * dependencies are shared between view models depends on how the providers are scoped.
 */
package com.melvirel.claroshop.ui.caja.monedero;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaMonederoViewModel_Factory implements Factory<CajaMonederoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CajaMonederoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CajaMonederoViewModel get() {
    // The api provider is read before the preferences provider, matching the constructor's
    // parameter order.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CajaMonederoViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CajaMonederoViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static entry point that builds the view model from dependencies the caller already holds,
   * without going through the providers.
   */
  public static CajaMonederoViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CajaMonederoViewModel(api, sharedPreferencesManager);
  }
}

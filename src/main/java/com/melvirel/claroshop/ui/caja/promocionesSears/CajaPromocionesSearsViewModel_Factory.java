/*
 * Builds CajaPromocionesSearsViewModel objects for Dagger from an ApiRepository provider and a
 * SharedPreferencesManager provider. get() reads one value from each provider on every call and
 * hands both to newInstance, so every call returns a new view model. Whether the view models share
 * their dependencies depends on the providers' scope.
 */
package com.melvirel.claroshop.ui.caja.promocionesSears;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaPromocionesSearsViewModel_Factory implements Factory<CajaPromocionesSearsViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CajaPromocionesSearsViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CajaPromocionesSearsViewModel get() {
    // Providers are read in constructor parameter order, the API first and then the preferences.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CajaPromocionesSearsViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CajaPromocionesSearsViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static path that builds the view model from dependencies the caller already has, skipping the
   * providers.
   */
  public static CajaPromocionesSearsViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CajaPromocionesSearsViewModel(api, sharedPreferencesManager);
  }
}

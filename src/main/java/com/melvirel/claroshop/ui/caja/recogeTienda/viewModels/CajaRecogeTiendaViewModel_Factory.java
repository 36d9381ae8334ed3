/*
 * Builds CajaRecogeTiendaViewModel objects for Dagger from an ApiRepository provider and a
 * SharedPreferencesManager provider. get() reads one value from each provider on every call and
 * passes them to newInstance, so every call yields a new view model. Whether the dependencies are
 * shared across view models is decided by the providers' scope.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaRecogeTiendaViewModel_Factory implements Factory<CajaRecogeTiendaViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CajaRecogeTiendaViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CajaRecogeTiendaViewModel get() {
    // The API provider is read before the preferences provider, following the constructor's
    // parameter order.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CajaRecogeTiendaViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CajaRecogeTiendaViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static path that builds the view model from dependencies the caller already holds, without the
   * providers.
   */
  public static CajaRecogeTiendaViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CajaRecogeTiendaViewModel(api, sharedPreferencesManager);
  }
}

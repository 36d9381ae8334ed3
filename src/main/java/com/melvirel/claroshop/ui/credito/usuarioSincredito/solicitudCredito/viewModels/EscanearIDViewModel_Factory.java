/*
 * Builds EscanearIDViewModel objects for Dagger from two stored providers. get resolves one
 * ApiRepository and one SharedPreferencesManager, then passes them to newInstance, which calls the
 * view model constructor. create only wraps the providers, so nothing is resolved until get runs.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EscanearIDViewModel_Factory implements Factory<EscanearIDViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public EscanearIDViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EscanearIDViewModel get() {
    // Both providers are asked again on every call and newInstance uses new, so each get yields a
    // fresh view model; whether the two dependencies are shared depends on the providers' scopes.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static EscanearIDViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new EscanearIDViewModel_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Static so callers holding the dependencies can build the view model without a factory
   * instance.
   */
  public static EscanearIDViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preferenceManager) {
    return new EscanearIDViewModel(api, preferenceManager);
  }
}

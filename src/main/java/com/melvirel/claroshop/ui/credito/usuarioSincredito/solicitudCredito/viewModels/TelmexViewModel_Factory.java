/*
 * Builds TelmexViewModel objects for Dagger from two stored providers. get resolves one
 * ApiRepository and one SharedPreferencesManager and hands them to newInstance, which calls the
 * view model constructor. create just wraps the providers, so resolution is deferred until get
 * runs.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelmexViewModel_Factory implements Factory<TelmexViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public TelmexViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TelmexViewModel get() {
    // Each call asks both providers again and newInstance uses new, so every get returns a
    // separate view model; sharing of the dependencies depends on provider scopes.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static TelmexViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new TelmexViewModel_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model directly.
   */
  public static TelmexViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preferenceManager) {
    return new TelmexViewModel(api, preferenceManager);
  }
}

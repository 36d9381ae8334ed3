/*
 * Builds CreditoViewModel objects for Dagger from three stored providers. get resolves an
 * ApiRepository, an ApiT1Repository and a SharedPreferencesManager, in that order, and hands them
 * to newInstance, which calls the view model constructor. create only wraps the providers, so no
 * dependency is resolved until get runs.
 */
package com.melvirel.claroshop.ui.credito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditoViewModel_Factory implements Factory<CreditoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<ApiT1Repository> apiT1Provider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CreditoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiT1Provider = apiT1Provider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CreditoViewModel get() {
    // All three providers are asked on each call and newInstance uses new, so every get returns a
    // separate view model; the argument order must match the constructor's parameter order.
    return newInstance(apiProvider.get(), apiT1Provider.get(), sharedPreferencesManagerProvider.get());
  }

  /**
   * Builds a factory around the providers without calling them; a failing provider surfaces later,
   * in get.
   */
  public static CreditoViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CreditoViewModel_Factory(apiProvider, apiT1Provider, sharedPreferencesManagerProvider);
  }

  /**
   * Static so callers holding all three dependencies can build the view model without a factory.
   */
  public static CreditoViewModel newInstance(ApiRepository api, ApiT1Repository apiT1,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CreditoViewModel(api, apiT1, sharedPreferencesManager);
  }
}

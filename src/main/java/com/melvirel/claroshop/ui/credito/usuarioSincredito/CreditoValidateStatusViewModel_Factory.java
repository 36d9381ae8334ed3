/*
 * Builds CreditoValidateStatusViewModel instances for Dagger. get() resolves the general API
 * repository, the ApiT1 repository and the preferences manager from their providers. It passes
 * them to newInstance, which calls the view model constructor in that order. Every get() call
 * constructs a new view model, though its dependencies may be shared when their providers are
 * scoped.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditoValidateStatusViewModel_Factory implements Factory<CreditoValidateStatusViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<ApiT1Repository> apiT1Provider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public CreditoValidateStatusViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.apiT1Provider = apiT1Provider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CreditoValidateStatusViewModel get() {
    // Providers are resolved at call time, not when the factory is created, in argument order:
    // api, apiT1, then preference.
    return newInstance(apiProvider.get(), apiT1Provider.get(), preferenceProvider.get());
  }

  public static CreditoValidateStatusViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new CreditoValidateStatusViewModel_Factory(apiProvider, apiT1Provider, preferenceProvider);
  }

  // A static path for callers that already hold the three dependencies; no provider is consulted.
  public static CreditoValidateStatusViewModel newInstance(ApiRepository api, ApiT1Repository apiT1,
      SharedPreferencesManager preference) {
    return new CreditoValidateStatusViewModel(api, apiT1, preference);
  }
}

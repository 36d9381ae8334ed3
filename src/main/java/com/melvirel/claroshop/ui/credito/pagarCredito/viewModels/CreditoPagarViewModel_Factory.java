/*
 * Builds CreditoPagarViewModel instances from an ApiRepository and a SharedPreferencesManager that
 * two providers supply. get resolves both providers and passes the values to newInstance, which
 * calls the view model's constructor with them in that order.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditoPagarViewModel_Factory implements Factory<CreditoPagarViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public CreditoPagarViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CreditoPagarViewModel get() {
    // Each call resolves both providers again and returns a new view model; the API repository is
    // fetched before the preferences manager.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static CreditoPagarViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new CreditoPagarViewModel_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Static so code that already holds both dependencies can build a view model without a factory
   * instance.
   */
  public static CreditoPagarViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preference) {
    return new CreditoPagarViewModel(api, preference);
  }
}

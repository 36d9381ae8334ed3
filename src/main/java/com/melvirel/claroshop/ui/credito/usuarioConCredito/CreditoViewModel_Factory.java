/*
 * Creates CreditoViewModel objects. The factory holds providers for an ApiRepository and a
 * SharedPreferencesManager, resolves both in get, and forwards them to newInstance, which calls
 * the view model's two-argument constructor.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditoViewModel_Factory implements Factory<CreditoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public CreditoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CreditoViewModel get() {
    // A new view model on every call; whether the two dependencies are shared depends on the
    // providers' scopes.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static CreditoViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new CreditoViewModel_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Usable without a factory when both dependencies are already in hand.
   */
  public static CreditoViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preference) {
    return new CreditoViewModel(api, preference);
  }
}

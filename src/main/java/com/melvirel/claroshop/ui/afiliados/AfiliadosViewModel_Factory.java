/*
 * Dagger factory for AfiliadosViewModel. It stores providers for the API repository and the shared
 * preferences manager, and each get() takes one value from each and passes both to a new view
 * model. newInstance() offers the same construction from instances the caller already holds.
 */
package com.melvirel.claroshop.ui.afiliados;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfiliadosViewModel_Factory implements Factory<AfiliadosViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public AfiliadosViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public AfiliadosViewModel get() {
    // A new view model is built on every call. Whether the injected dependencies are shared
    // depends on the scoping of the providers passed to create().
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static AfiliadosViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AfiliadosViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Argument order matches the constructor: repository first, then preferences manager.
   */
  public static AfiliadosViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new AfiliadosViewModel(api, sharedPreferencesManager);
  }
}

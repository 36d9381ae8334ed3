/*
 * Builds MiCuentaViewModel instances for Dagger. The get method pulls an ApiRepository and a
 * SharedPreferencesManager from the two stored providers on each call and hands them to the static
 * newInstance, which runs the view model constructor. The create method only wraps the providers
 * and resolves nothing.
 */
package com.melvirel.claroshop.ui.miCuenta.viewmodels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiCuentaViewModel_Factory implements Factory<MiCuentaViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MiCuentaViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MiCuentaViewModel get() {
    // Providers are resolved here rather than in the constructor, so each get call builds a new
    // view model whose dependencies follow the scoping of their providers.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MiCuentaViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MiCuentaViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static MiCuentaViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MiCuentaViewModel(api, sharedPreferencesManager);
  }
}

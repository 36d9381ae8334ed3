/*
 * Builds DatosTelmexViewModel objects for Dagger from two stored providers. get() reads the
 * repository and the preferences manager in constructor order and passes them to the static
 * newInstance, which calls the constructor. create only wraps the constructor. Nothing is cached,
 * so every get() produces a new view model.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatosTelmexViewModel_Factory implements Factory<DatosTelmexViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DatosTelmexViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DatosTelmexViewModel get() {
    // Both providers are called on every get(), so any shared repository or preferences instance
    // comes from provider scoping.
    return newInstance(apiProvider.get(), preferencesManagerProvider.get());
  }

  public static DatosTelmexViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DatosTelmexViewModel_Factory(apiProvider, preferencesManagerProvider);
  }

  public static DatosTelmexViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preferencesManager) {
    return new DatosTelmexViewModel(api, preferencesManager);
  }
}

/*
 * Builds DepartamentosViewModel objects for Dagger from two stored providers. get resolves an
 * ApiRepository and a SharedPreferencesManager and passes them to newInstance, which calls the
 * view model constructor. create only wraps the providers, so no dependency is resolved until get
 * runs.
 */
package com.melvirel.claroshop.ui.departamentos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartamentosViewModel_Factory implements Factory<DepartamentosViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DepartamentosViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public DepartamentosViewModel get() {
    // Both providers are asked again on every call and newInstance uses new, so each get returns a
    // distinct view model.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static DepartamentosViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Builds the factory without calling either provider; a failing provider surfaces later, in
    // get.
    return new DepartamentosViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static so callers holding the dependencies can build the view model directly.
   */
  public static DepartamentosViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new DepartamentosViewModel(api, sharedPreferencesManager);
  }
}

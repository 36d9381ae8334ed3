/*
 * Creates MainViewModel instances by constructor injection. get() pulls an ApiRepository and a
 * SharedPreferencesManager from their providers and passes them to newInstance(), which calls the
 * two-argument constructor. Nothing is assigned after construction, and each get() queries both
 * providers anew.
 */
package com.melvirel.claroshop.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MainViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // The argument order must match the constructor's parameters, with the repository first and
    // the preferences manager second; the two are distinct types, so a swap would not compile.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MainViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static MainViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MainViewModel(api, sharedPreferencesManager);
  }
}

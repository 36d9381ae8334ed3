/*
 * Dagger Factory that builds a HomeViewModel from an ApiRepository and a SharedPreferencesManager.
 * get resolves both providers and hands them to the static newInstance, which calls the
 * constructor. create and newInstance let a component build the factory or the view model without
 * going through get.
 */
package com.melvirel.claroshop.ui.home.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public HomeViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call yields a new HomeViewModel, constructed with freshly resolved provider values.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new HomeViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static HomeViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new HomeViewModel(api, sharedPreferencesManager);
  }
}

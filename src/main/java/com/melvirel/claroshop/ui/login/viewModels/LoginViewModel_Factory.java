/*
 * Builds LoginViewModel instances for Dagger by taking an ApiRepository and a
 * SharedPreferencesManager from the held providers and handing them to the view model's
 * constructor. get() resolves both providers on every call, so each call returns a new view model.
 */
package com.melvirel.claroshop.ui.login.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public LoginViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LoginViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Skips the providers entirely, letting a caller pass its own repository and preferences manager
   * in constructor order.
   */
  public static LoginViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new LoginViewModel(api, sharedPreferencesManager);
  }
}

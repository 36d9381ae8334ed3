/*
 * Builds HomeMesasRegalosViewModel instances from two Providers, one for ApiRepository and one for
 * SharedPreferencesManager. create and the constructor only keep the Providers. get resolves both
 * Providers and hands the results to newInstance, which calls the view model's constructor.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMesasRegalosViewModel_Factory implements Factory<HomeMesasRegalosViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public HomeMesasRegalosViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public HomeMesasRegalosViewModel get() {
    // The arguments follow the constructor's parameter order, repository first and preferences
    // second, and each get call resolves both Providers again.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static HomeMesasRegalosViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new HomeMesasRegalosViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * This static method skips the Providers, so a caller that already has both dependencies can
   * build the view model directly.
   */
  public static HomeMesasRegalosViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new HomeMesasRegalosViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Builds MesaRegalosMiddlewareViewModel instances for Dagger by taking an ApiRepository and a
 * SharedPreferencesManager from the stored providers and passing them to the view model's
 * constructor. get() resolves both providers on every call, so each call creates a new view model,
 * and newInstance lets callers supply the two values themselves.
 */
package com.melvirel.claroshop.ui.mesaRegalos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosMiddlewareViewModel_Factory implements Factory<MesaRegalosMiddlewareViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosMiddlewareViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosMiddlewareViewModel get() {
    // Repository comes first and preferences second, matching the order of newInstance and the
    // constructor.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosMiddlewareViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosMiddlewareViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static MesaRegalosMiddlewareViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosMiddlewareViewModel(api, sharedPreferencesManager);
  }
}

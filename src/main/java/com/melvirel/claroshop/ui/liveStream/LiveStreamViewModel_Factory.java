/*
 * Builds LiveStreamViewModel instances for Dagger by taking an ApiRepository and a
 * SharedPreferencesManager from the held providers and passing them to the view model's
 * constructor. get() resolves both providers on every call, so each call yields a new view model,
 * while newInstance lets a caller supply the two arguments directly.
 */
package com.melvirel.claroshop.ui.liveStream;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public LiveStreamViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LiveStreamViewModel get() {
    // The argument order matches the constructor: repository first, then preferences manager.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static LiveStreamViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LiveStreamViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static LiveStreamViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new LiveStreamViewModel(api, sharedPreferencesManager);
  }
}

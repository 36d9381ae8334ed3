/*
 * Builds DetalleViewModel instances that mix injected dependencies with a context string supplied
 * by the caller. There is no no-argument get. Instead, get(context) resolves the ApiRepository,
 * ApiYotpoRepository and SharedPreferencesManager providers and passes them, with the context, to
 * newInstance, which calls the constructor.
 */
package com.melvirel.claroshop.ui.detalle.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.connectivity.repository.ApiYotpoRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import javax.inject.Provider;

public final class DetalleViewModel_Factory {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<ApiYotpoRepository> apiYotpoProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public DetalleViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<ApiYotpoRepository> apiYotpoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiYotpoProvider = apiYotpoProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * The context string goes third in the constructor call, between the Yotpo repository and the
   * preferences manager. A new view model is built on each call.
   */
  public DetalleViewModel get(String context) {
    return newInstance(apiProvider.get(), apiYotpoProvider.get(), context, sharedPreferencesManagerProvider.get());
  }

  public static DetalleViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<ApiYotpoRepository> apiYotpoProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new DetalleViewModel_Factory(apiProvider, apiYotpoProvider, sharedPreferencesManagerProvider);
  }

  public static DetalleViewModel newInstance(ApiRepository api, ApiYotpoRepository apiYotpo,
      String context, SharedPreferencesManager sharedPreferencesManager) {
    return new DetalleViewModel(api, apiYotpo, context, sharedPreferencesManager);
  }
}

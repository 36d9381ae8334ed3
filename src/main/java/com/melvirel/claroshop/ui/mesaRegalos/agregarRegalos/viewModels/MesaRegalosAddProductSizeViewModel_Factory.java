/*
 * Builds MesaRegalosAddProductSizeViewModel instances for Dagger from an ApiRepository and a
 * SharedPreferencesManager. The two providers are stored when the factory is built, through
 * create() or the constructor. Each get() call pulls one value from each provider and passes both
 * to newInstance, which calls the ViewModel constructor directly.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosAddProductSizeViewModel_Factory implements Factory<MesaRegalosAddProductSizeViewModel> {
  /**
   * Queried once per get() call, before the preferences provider, matching the constructor's
   * parameter order.
   */
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosAddProductSizeViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosAddProductSizeViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosAddProductSizeViewModel_Factory create(
      Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosAddProductSizeViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static path usable without providers, when the caller already holds both dependencies.
   */
  public static MesaRegalosAddProductSizeViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosAddProductSizeViewModel(api, sharedPreferencesManager);
  }
}

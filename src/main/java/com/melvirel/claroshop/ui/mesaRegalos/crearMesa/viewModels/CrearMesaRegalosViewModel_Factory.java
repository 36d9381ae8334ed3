/*
 * Builds CrearMesaRegalosViewModel instances from two Providers, one for ApiRepository and one for
 * SharedPreferencesManager. create and the constructor only keep the Providers. get resolves both
 * Providers and hands the results to newInstance, which calls the view model's constructor.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrearMesaRegalosViewModel_Factory implements Factory<CrearMesaRegalosViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CrearMesaRegalosViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CrearMesaRegalosViewModel get() {
    // The arguments follow the constructor's parameter order, repository first and preferences
    // second, and each get call resolves both Providers again.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CrearMesaRegalosViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CrearMesaRegalosViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * This static method skips the Providers, so a caller that already has both dependencies can
   * build the view model directly.
   */
  public static CrearMesaRegalosViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new CrearMesaRegalosViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Builds MesasRegalosViewModel instances for Dagger from three dependencies: an
 * ApiAnteaterRepository, an ApiRepository and a SharedPreferencesManager. The three providers are
 * stored at construction. Each get() call draws one value from each and passes them to
 * newInstance, which calls the view model constructor with the same argument order. create is a
 * static way to build the factory.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository;
import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesasRegalosViewModel_Factory implements Factory<MesasRegalosViewModel> {
  private final Provider<ApiAnteaterRepository> apiAnteaterProvider;

  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesasRegalosViewModel_Factory(Provider<ApiAnteaterRepository> apiAnteaterProvider,
      Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiAnteaterProvider = apiAnteaterProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesasRegalosViewModel get() {
    // Providers are queried in constructor order on every call: the Anteater repository, then api,
    // then preferences. Swapping the two repository arguments would not compile, because their
    // types differ.
    return newInstance(apiAnteaterProvider.get(), apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesasRegalosViewModel_Factory create(
      Provider<ApiAnteaterRepository> apiAnteaterProvider, Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesasRegalosViewModel_Factory(apiAnteaterProvider, apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static, so a component holding all three dependencies can construct the view model directly
   * without this factory.
   */
  public static MesasRegalosViewModel newInstance(ApiAnteaterRepository apiAnteater,
      ApiRepository api, SharedPreferencesManager sharedPreferencesManager) {
    return new MesasRegalosViewModel(apiAnteater, api, sharedPreferencesManager);
  }
}

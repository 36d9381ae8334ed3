/*
 * Builds MesaRegalosMisMesasViewModel instances from an API repository and a preferences manager.
 * The constructor and create only store the two providers, so nothing is resolved until get runs.
 * get then pulls one value from each provider and passes both to newInstance, which calls the view
 * model constructor.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosMisMesasViewModel_Factory implements Factory<MesaRegalosMisMesasViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosMisMesasViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosMisMesasViewModel get() {
    // Each call builds a new view model, and the arguments go in api-then-preferences order to
    // match the constructor.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosMisMesasViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosMisMesasViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers.
   */
  public static MesaRegalosMisMesasViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosMisMesasViewModel(api, sharedPreferencesManager);
  }
}

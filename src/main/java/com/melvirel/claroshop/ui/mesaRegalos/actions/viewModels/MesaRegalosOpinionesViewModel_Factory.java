/*
 * Builds MesaRegalosOpinionesViewModel instances for Dagger from an ApiRepository and a
 * SharedPreferencesManager. Both providers are stored at construction. Each get() call asks each
 * provider for a value and passes the pair to newInstance, which invokes the view model
 * constructor. create is a static alternative to calling the constructor.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosOpinionesViewModel_Factory implements Factory<MesaRegalosOpinionesViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosOpinionesViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosOpinionesViewModel get() {
    // The api provider is queried before the preferences provider, and each call yields a newly
    // constructed view model.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosOpinionesViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosOpinionesViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static, so a component that already holds both dependencies can build the view model without a
   * factory.
   */
  public static MesaRegalosOpinionesViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosOpinionesViewModel(api, sharedPreferencesManager);
  }
}

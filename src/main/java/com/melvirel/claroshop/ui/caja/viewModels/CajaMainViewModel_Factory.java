/*
 * Builds CajaMainViewModel objects for Dagger from three providers: the API repository, the
 * ApiT1Repository and the shared preferences manager. The constructor only stores the providers.
 * get() reads each one and hands the values to newInstance, which calls the view model
 * constructor. create is a static shortcut to the constructor, and this class holds no other
 * state.
 */
package com.melvirel.claroshop.ui.caja.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaMainViewModel_Factory implements Factory<CajaMainViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<ApiT1Repository> apiT1Provider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CajaMainViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.apiT1Provider = apiT1Provider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CajaMainViewModel get() {
    // Provider reads must follow the newInstance parameter order api, apit1, preferencesManager,
    // and each call builds a new view model.
    return newInstance(apiProvider.get(), apiT1Provider.get(), sharedPreferencesManagerProvider.get());
  }

  public static CajaMainViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<ApiT1Repository> apiT1Provider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CajaMainViewModel_Factory(apiProvider, apiT1Provider, sharedPreferencesManagerProvider);
  }

  /**
   * Being static, this lets callers that already hold the three objects build the view model
   * without providers.
   */
  public static CajaMainViewModel newInstance(ApiRepository api, ApiT1Repository apit1,
      SharedPreferencesManager preferencesManager) {
    return new CajaMainViewModel(api, apit1, preferencesManager);
  }
}

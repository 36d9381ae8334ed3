/*
 * Dagger factory for ActionsActivityViewModel. It holds two providers, one for the API repository
 * and one for the shared preferences manager. Each get() call pulls one value from each provider
 * and hands both to the view model constructor. create() wires the providers in, and newInstance()
 * builds a view model straight from ready instances.
 */
package com.melvirel.claroshop.ui.actionsActivity.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionsActivityViewModel_Factory implements Factory<ActionsActivityViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ActionsActivityViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ActionsActivityViewModel get() {
    // Each get() asks both providers once. Whether two view models share one repository or
    // preferences manager depends on how those providers are scoped, not on this factory.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ActionsActivityViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ActionsActivityViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Arguments go to the constructor in the same order, repository first, then preferences manager,
   * so swapping them would not compile.
   */
  public static ActionsActivityViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new ActionsActivityViewModel(api, sharedPreferencesManager);
  }
}

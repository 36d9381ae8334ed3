/*
 * Builds CajaTelmexViewModel objects for Dagger from two providers, one for the API repository and
 * one for the shared preferences manager. The constructor only stores the providers, get() reads
 * both and passes the values to newInstance, and create is a static shortcut to the constructor.
 */
package com.melvirel.claroshop.ui.caja.telmex;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaTelmexViewModel_Factory implements Factory<CajaTelmexViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public CajaTelmexViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CajaTelmexViewModel get() {
    // The api value is read before the preference value, matching the newInstance parameter order,
    // and each call builds a new view model.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static CajaTelmexViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new CajaTelmexViewModel_Factory(apiProvider, preferenceProvider);
  }

  public static CajaTelmexViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preference) {
    return new CajaTelmexViewModel(api, preference);
  }
}

/*
 * Builds MesaRegalosBuscadorViewModel instances for Dagger from an ApiRepository and a
 * SharedPreferencesManager. The two providers are captured at construction. Each get() call pulls
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor. create is a static shortcut for the constructor.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosBuscadorViewModel_Factory implements Factory<MesaRegalosBuscadorViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosBuscadorViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosBuscadorViewModel get() {
    // The providers are queried in constructor-argument order, api first, on every call, so
    // repeated get() calls do not cache a view model.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosBuscadorViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosBuscadorViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static, so a component holding the two dependencies directly can build the view model without
   * a factory instance.
   */
  public static MesaRegalosBuscadorViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosBuscadorViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Builds ViewModelCancel instances for Dagger from an ApiRepository and a
 * SharedPreferencesManager. create only stores the providers, and each get() resolves both again
 * before calling newInstance. newInstance in turn invokes the constructor, so each get() yields a
 * new view model.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelCancel_Factory implements Factory<ViewModelCancel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ViewModelCancel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ViewModelCancel get() {
    // The repository comes first and the preferences manager second, matching the ViewModelCancel
    // constructor's parameter order.
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ViewModelCancel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ViewModelCancel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * This method is static, so a view model can be built from already-resolved values without any
   * provider.
   */
  public static ViewModelCancel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new ViewModelCancel(api, sharedPreferencesManager);
  }
}

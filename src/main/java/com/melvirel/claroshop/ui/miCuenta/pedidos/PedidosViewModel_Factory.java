/*
 * Builds PedidosViewModel instances for Dagger by resolving an ApiRepository provider and a
 * SharedPreferencesManager provider. get() resolves both and passes them to newInstance, which
 * calls the constructor with the repository first and the preferences second. That order differs
 * from the members injectors in this package, which take preferences first.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PedidosViewModel_Factory implements Factory<PedidosViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public PedidosViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public PedidosViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static PedidosViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new PedidosViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Calls the constructor directly without providers, for callers that already hold both
   * dependencies; arguments go in unchecked.
   */
  public static PedidosViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new PedidosViewModel(api, sharedPreferencesManager);
  }
}

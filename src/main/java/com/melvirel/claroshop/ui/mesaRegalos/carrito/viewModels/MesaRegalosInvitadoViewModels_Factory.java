/*
 * Builds MesaRegalosInvitadoViewModels instances for Dagger from an ApiRepository and a
 * SharedPreferencesManager. Both providers are kept from construction. get() pulls one value from
 * each provider and passes them to newInstance, which calls the ViewModel constructor, so each
 * call returns a new ViewModel.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MesaRegalosInvitadoViewModels_Factory implements Factory<MesaRegalosInvitadoViewModels> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MesaRegalosInvitadoViewModels_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MesaRegalosInvitadoViewModels get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static MesaRegalosInvitadoViewModels_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MesaRegalosInvitadoViewModels_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  public static MesaRegalosInvitadoViewModels newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new MesaRegalosInvitadoViewModels(api, sharedPreferencesManager);
  }
}

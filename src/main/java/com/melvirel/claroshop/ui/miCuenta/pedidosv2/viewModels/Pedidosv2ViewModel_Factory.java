/*
 * Builds Pedidosv2ViewModel objects for Dagger from four providers held in fields. get() asks each
 * provider for a value in the constructor's parameter order and hands the values to the static
 * newInstance, the only place here that calls the constructor. create is a static alias for the
 * constructor. The factory caches nothing, so each get() returns a new view model built from
 * whatever the providers return at that moment.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels;

import androidx.lifecycle.SavedStateHandle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.ayudaDinamica.IAyudaDinamica;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Pedidosv2ViewModel_Factory implements Factory<Pedidosv2ViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SavedStateHandle> handleStateProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  private final Provider<IAyudaDinamica> ayudaDinamicaImplProvider;

  public Pedidosv2ViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider,
      Provider<IAyudaDinamica> ayudaDinamicaImplProvider) {
    this.apiProvider = apiProvider;
    this.handleStateProvider = handleStateProvider;
    this.preferenceProvider = preferenceProvider;
    this.ayudaDinamicaImplProvider = ayudaDinamicaImplProvider;
  }

  @Override
  public Pedidosv2ViewModel get() {
    // All four providers are called on every get(), so any sharing of the repository, handle,
    // preferences or help object comes from the providers, not from this factory.
    return newInstance(apiProvider.get(), handleStateProvider.get(), preferenceProvider.get(), ayudaDinamicaImplProvider.get());
  }

  public static Pedidosv2ViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider,
      Provider<IAyudaDinamica> ayudaDinamicaImplProvider) {
    return new Pedidosv2ViewModel_Factory(apiProvider, handleStateProvider, preferenceProvider, ayudaDinamicaImplProvider);
  }

  /**
   * Because this method is static, a caller that already holds the four dependencies can build the
   * view model without a factory or providers.
   */
  public static Pedidosv2ViewModel newInstance(ApiRepository api, SavedStateHandle handleState,
      SharedPreferencesManager preference, IAyudaDinamica ayudaDinamicaImpl) {
    return new Pedidosv2ViewModel(api, handleState, preference, ayudaDinamicaImpl);
  }
}

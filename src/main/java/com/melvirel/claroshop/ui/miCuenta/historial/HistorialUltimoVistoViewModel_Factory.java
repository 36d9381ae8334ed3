/*
 * Creates HistorialUltimoVistoViewModel objects from an ApiRepository and a
 * SharedPreferencesManager. Both come from providers stored by the constructor or by create. get()
 * fetches them and hands them, api first, to newInstance, which invokes the view model
 * constructor.
 */
package com.melvirel.claroshop.ui.miCuenta.historial;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HistorialUltimoVistoViewModel_Factory implements Factory<HistorialUltimoVistoViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public HistorialUltimoVistoViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public HistorialUltimoVistoViewModel get() {
    // Both providers are queried anew on each call, and each call returns a separate view model.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static HistorialUltimoVistoViewModel_Factory create(
      Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new HistorialUltimoVistoViewModel_Factory(apiProvider, preferenceProvider);
  }

  // Argument order follows the view model constructor: the repository comes first, then the
  // preferences manager.
  public static HistorialUltimoVistoViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preferenceManager) {
    return new HistorialUltimoVistoViewModel(api, preferenceManager);
  }
}

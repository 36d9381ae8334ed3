/*
 * Builds CheckoutViewModel instances from three providers: ApiRepository, SavedStateHandle and
 * SharedPreferencesManager. get resolves all three providers and hands the results to the static
 * newInstance, which calls the view model constructor. create wraps the constructor so the factory
 * can be built from providers alone.
 */
package com.melvirel.claroshop.ui.credito.checkout.viewModels;

import androidx.lifecycle.SavedStateHandle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SavedStateHandle> handleStateProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public CheckoutViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.handleStateProvider = handleStateProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Each get resolves every provider again and returns a new view model, so two calls never
    // yield the same CheckoutViewModel object.
    return newInstance(apiProvider.get(), handleStateProvider.get(), preferenceProvider.get());
  }

  public static CheckoutViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new CheckoutViewModel_Factory(apiProvider, handleStateProvider, preferenceProvider);
  }

  /**
   * The argument order here must match CheckoutViewModel's constructor: api, then handleState,
   * then preference. If that constructor changes, this call stops compiling.
   */
  public static CheckoutViewModel newInstance(ApiRepository api, SavedStateHandle handleState,
      SharedPreferencesManager preference) {
    return new CheckoutViewModel(api, handleState, preference);
  }
}

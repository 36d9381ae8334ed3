/*
 * Builds OtpViewModel instances from three providers. The get method resolves an ApiRepository, a
 * SavedStateHandle and a SharedPreferencesManager, and newInstance passes them to the constructor
 * in that order. The create method only records the providers.
 */
package com.melvirel.claroshop.ui.otp;

import androidx.lifecycle.SavedStateHandle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<ApiRepository> apiProvider;

  /**
   * Supplies the view model's SavedStateHandle, the key-value store from the Lifecycle library
   * that holds state kept across process recreation.
   */
  private final Provider<SavedStateHandle> handleStateProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public OtpViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.handleStateProvider = handleStateProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public OtpViewModel get() {
    return newInstance(apiProvider.get(), handleStateProvider.get(), preferenceProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SavedStateHandle> handleStateProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new OtpViewModel_Factory(apiProvider, handleStateProvider, preferenceProvider);
  }

  /**
   * The argument order api, handleState, preference must match the OtpViewModel constructor, since
   * all three parameters go through unchanged.
   */
  public static OtpViewModel newInstance(ApiRepository api, SavedStateHandle handleState,
      SharedPreferencesManager preference) {
    return new OtpViewModel(api, handleState, preference);
  }
}

/*
 * Constructs LocalizadorTiendasViewModel for Dagger by passing an ApiRepository from the provider
 * to its constructor. get() fetches a repository on every call, and newInstance() does the plain
 * construction. No fields are assigned afterwards, so the view model receives everything through
 * its constructor.
 */
package com.melvirel.claroshop.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizadorTiendasViewModel_Factory implements Factory<LocalizadorTiendasViewModel> {
  private final Provider<ApiRepository> apiProvider;

  public LocalizadorTiendasViewModel_Factory(Provider<ApiRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LocalizadorTiendasViewModel get() {
    return newInstance(apiProvider.get());
  }

  public static LocalizadorTiendasViewModel_Factory create(Provider<ApiRepository> apiProvider) {
    return new LocalizadorTiendasViewModel_Factory(apiProvider);
  }

  public static LocalizadorTiendasViewModel newInstance(ApiRepository api) {
    return new LocalizadorTiendasViewModel(api);
  }
}

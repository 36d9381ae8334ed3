/*
 * Creates WishListViewModel objects. The get method resolves an ApiRepository and a
 * SharedPreferencesManager from the stored providers and passes them to newInstance, which calls
 * the constructor in that order. The create method only stores the providers, so nothing is
 * resolved until get runs.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListViewModel_Factory implements Factory<WishListViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public WishListViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public WishListViewModel get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static WishListViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new WishListViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Can be called without providers when both dependencies are already at hand, and the argument
   * order must match the WishListViewModel constructor, API first.
   */
  public static WishListViewModel newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new WishListViewModel(api, sharedPreferencesManager);
  }
}

/*
 * Fills the two injected fields of a WishListActivity. The injectMembers method resolves a
 * SharedPreferencesManager and an ApiRepository from the stored providers and writes each one
 * through its own static setter. The setters assign the fields directly, and they can also be
 * called alone with ready instances, without the providers.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public WishListActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<WishListActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new WishListActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(WishListActivity instance) {
    // Both providers are resolved again on every call, so injecting the same activity a second
    // time may replace both references.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(WishListActivity instance,
      SharedPreferencesManager preferencesManager) {
    // A direct field write requires preferencesManager to be non-private and visible from this
    // package, and the same holds for apiRepository below.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(WishListActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

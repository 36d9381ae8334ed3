/*
 * Injects a HomeActivity's SharedPreferencesManager and ApiRepository fields for Dagger. create
 * stores the two providers. injectMembers resolves preferences first, then the repository, and
 * passes each to a static setter that assigns the package-visible field.
 */
package com.melvirel.claroshop.ui.home;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public HomeActivity_MembersInjector(Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new HomeActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Values are fetched on every injection call rather than cached here, so a recreated activity
    // gets whatever the bindings' scopes yield.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(HomeActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Can also be called directly when the repository is already in hand, with no injector needed.
   */
  public static void injectApiRepository(HomeActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

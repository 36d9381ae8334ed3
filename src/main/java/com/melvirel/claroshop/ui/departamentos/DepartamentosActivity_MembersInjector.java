/*
 * Fills the injectable fields of an existing DepartamentosActivity, which Dagger cannot construct
 * itself. injectMembers resolves a SharedPreferencesManager and then an ApiRepository from the
 * stored providers and writes each through a static helper. Those helpers also let callers set one
 * field alone. create only wraps the providers, so nothing is resolved until injectMembers runs.
 */
package com.melvirel.claroshop.ui.departamentos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartamentosActivity_MembersInjector implements MembersInjector<DepartamentosActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public DepartamentosActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<DepartamentosActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new DepartamentosActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(DepartamentosActivity instance) {
    // Each injectMembers call resolves both providers again; calling it twice on one activity
    // overwrites both fields.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(DepartamentosActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Direct field assignment, so preferencesManager must stay non-private and visible from this
    // package or this line stops compiling.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(DepartamentosActivity instance,
      ApiRepository apiRepository) {
    // Same rule as above: apiRepository must stay non-private and package-visible.
    instance.apiRepository = apiRepository;
  }
}

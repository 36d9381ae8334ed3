/*
 * Fills the preferencesManager and apiRepository fields of a ResultadosAlgoliaFragment through
 * Dagger's MembersInjector contract. The two Providers are held from construction. injectMembers
 * pulls one value from each and routes it through the static setters, which write the fields
 * directly. Those fields must therefore be visible from this package, and they stay unset until
 * injection runs.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultadosAlgoliaFragment_MembersInjector implements MembersInjector<ResultadosAlgoliaFragment> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public ResultadosAlgoliaFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<ResultadosAlgoliaFragment> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ResultadosAlgoliaFragment_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(ResultadosAlgoliaFragment instance) {
    // Preferences are set before the repository. Each call asks its Provider anew, so whether the
    // fragment gets a shared or a new object depends on how the binding is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(ResultadosAlgoliaFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(ResultadosAlgoliaFragment instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

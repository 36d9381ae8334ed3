/*
 * Dagger member injector for BuscadorResultadosAlgoliaActivity. It holds two providers, one for
 * the shared preferences manager and one for the API repository. Each injectMembers call takes one
 * value from each provider and writes it into the matching activity field. The two static helpers
 * each write a single field, so callers holding ready instances can set them separately.
 */
package com.melvirel.claroshop.ui.buscador.algolia;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuscadorResultadosAlgoliaActivity_MembersInjector implements MembersInjector<BuscadorResultadosAlgoliaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public BuscadorResultadosAlgoliaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<BuscadorResultadosAlgoliaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new BuscadorResultadosAlgoliaActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(BuscadorResultadosAlgoliaActivity instance) {
    // The preferences manager is set first and the repository second, with each provider asked
    // once per call. Neither field is set until its own step runs, so a failure in the first
    // provider leaves both fields unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(BuscadorResultadosAlgoliaActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The repository field is written directly, so it must be visible to this package and stays null
   * until this runs.
   */
  public static void injectApiRepository(BuscadorResultadosAlgoliaActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

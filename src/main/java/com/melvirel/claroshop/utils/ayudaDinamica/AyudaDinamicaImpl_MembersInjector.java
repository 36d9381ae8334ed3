/*
 * Fills the apiRepository and preferencesManager fields of an AyudaDinamicaImpl that already
 * exists. injectMembers reads one value from each provider and hands it to a static setter.
 * AyudaDinamicaImpl_Factory calls the same setters right after it constructs an instance. The
 * setters write the fields directly, so those fields must be visible within this package.
 */
package com.melvirel.claroshop.utils.ayudaDinamica;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AyudaDinamicaImpl_MembersInjector implements MembersInjector<AyudaDinamicaImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaImpl_MembersInjector(Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AyudaDinamicaImpl> create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaImpl_MembersInjector(apiRepositoryProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AyudaDinamicaImpl instance) {
    // The repository is set before the preferences manager, so if the second provider throws, the
    // object is left with only apiRepository assigned.
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectApiRepository(AyudaDinamicaImpl instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectPreferencesManager(AyudaDinamicaImpl instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

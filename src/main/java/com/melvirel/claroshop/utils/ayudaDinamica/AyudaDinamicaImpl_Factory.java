/*
 * Builds AyudaDinamicaImpl objects for Dagger in two steps: newInstance() calls the no-argument
 * constructor, then get() sets the repository and preferences fields through the static setters of
 * AyudaDinamicaImpl_MembersInjector. Each get() call asks both providers again, so whether
 * instances share dependencies depends on what those providers return.
 */
package com.melvirel.claroshop.utils.ayudaDinamica;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AyudaDinamicaImpl_Factory implements Factory<AyudaDinamicaImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AyudaDinamicaImpl_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AyudaDinamicaImpl get() {
    // The fields are filled only after the constructor returns, so the constructor of
    // AyudaDinamicaImpl cannot use apiRepository or preferencesManager.
    AyudaDinamicaImpl instance = newInstance();
    AyudaDinamicaImpl_MembersInjector.injectApiRepository(instance, apiRepositoryProvider.get());
    AyudaDinamicaImpl_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    return instance;
  }

  public static AyudaDinamicaImpl_Factory create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AyudaDinamicaImpl_Factory(apiRepositoryProvider, preferencesManagerProvider);
  }

  public static AyudaDinamicaImpl newInstance() {
    return new AyudaDinamicaImpl();
  }
}

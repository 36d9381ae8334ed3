/*
 * Creates CreditUtilsImpl objects for Dagger in two steps: newInstance() calls the no-argument
 * constructor, then get() assigns the repository and preferences manager through the static
 * setters of CreditUtilsImpl_MembersInjector. Both providers are queried on every get(), so
 * whether instances share dependencies is decided by those providers.
 */
package com.melvirel.claroshop.utils.creditUtils;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditUtilsImpl_Factory implements Factory<CreditUtilsImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditUtilsImpl_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CreditUtilsImpl get() {
    // Injection happens only after the constructor returns, so the constructor cannot yet use
    // either injected field.
    CreditUtilsImpl instance = newInstance();
    CreditUtilsImpl_MembersInjector.injectApiRepository(instance, apiRepositoryProvider.get());
    CreditUtilsImpl_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    return instance;
  }

  public static CreditUtilsImpl_Factory create(Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditUtilsImpl_Factory(apiRepositoryProvider, preferencesManagerProvider);
  }

  public static CreditUtilsImpl newInstance() {
    return new CreditUtilsImpl();
  }
}

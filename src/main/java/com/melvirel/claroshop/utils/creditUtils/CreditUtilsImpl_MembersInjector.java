/*
 * Assigns the apiRepository and preferencesManager fields of a CreditUtilsImpl that is already
 * built. injectMembers pulls a value from each provider and passes it to a static setter.
 * CreditUtilsImpl_Factory reuses the same setters after it constructs an instance, so both paths
 * set the fields the same way. The setters write the fields directly, so CreditUtilsImpl must
 * expose them within this package.
 */
package com.melvirel.claroshop.utils.creditUtils;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditUtilsImpl_MembersInjector implements MembersInjector<CreditUtilsImpl> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditUtilsImpl_MembersInjector(Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreditUtilsImpl> create(
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditUtilsImpl_MembersInjector(apiRepositoryProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreditUtilsImpl instance) {
    // Order matters on failure: if the preferences provider throws, apiRepository has already been
    // assigned and preferencesManager keeps its earlier value.
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectApiRepository(CreditUtilsImpl instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectPreferencesManager(CreditUtilsImpl instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

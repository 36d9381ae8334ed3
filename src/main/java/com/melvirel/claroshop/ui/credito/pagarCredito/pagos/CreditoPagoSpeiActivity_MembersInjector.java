/*
 * Fills the preferencesManager and apiRepository fields of a CreditoPagoSpeiActivity. The
 * constructor or create stores one Provider per field. injectMembers resolves both providers and
 * passes the values to the two static setters, which assign the fields directly.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditoPagoSpeiActivity_MembersInjector implements MembersInjector<CreditoPagoSpeiActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public CreditoPagoSpeiActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<CreditoPagoSpeiActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CreditoPagoSpeiActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(CreditoPagoSpeiActivity instance) {
    // Preferences are injected before the repository. If the repository provider throws,
    // preferencesManager is already set but apiRepository is not.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * These setters write package-visible activity fields from outside the class. Making either
   * field private breaks compilation here, and each setter can also be called alone.
   */
  public static void injectPreferencesManager(CreditoPagoSpeiActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(CreditoPagoSpeiActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

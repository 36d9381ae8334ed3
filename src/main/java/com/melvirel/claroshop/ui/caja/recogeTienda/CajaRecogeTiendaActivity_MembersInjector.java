/*
 * Fills the preferencesManager and apiRepository fields of a CajaRecogeTiendaActivity from two
 * providers. injectMembers reads the preferences provider first and the API provider second, and
 * hands each value to a static method that assigns one field directly. Those static methods can
 * also be called on their own to set a single field with a value already in hand. Because the
 * fields are assigned directly, they must stay visible to this package.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaRecogeTiendaActivity_MembersInjector implements MembersInjector<CajaRecogeTiendaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public CajaRecogeTiendaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<CajaRecogeTiendaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CajaRecogeTiendaActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(CajaRecogeTiendaActivity instance) {
    // Each get() runs on every injection, so the activity receives whatever instances the
    // providers' scopes yield at that moment.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Independent of the previous line; neither field's value depends on the other.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(CajaRecogeTiendaActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Replaces any value already in the field.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(CajaRecogeTiendaActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

/*
 * Fills the two dependency fields of a HistorialUltimoVistoActivity, preferencesManager and
 * apiRepository. Each has its own stored Provider. injectMembers asks each provider once and
 * passes the results to two static setters, which assign the fields directly. Either setter can
 * also be called alone with an object already in hand.
 */
package com.melvirel.claroshop.ui.miCuenta.historial;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HistorialUltimoVistoActivity_MembersInjector implements MembersInjector<HistorialUltimoVistoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public HistorialUltimoVistoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<HistorialUltimoVistoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new HistorialUltimoVistoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(HistorialUltimoVistoActivity instance) {
    // Fields are set in this order, preferences first and then the repository. A failing get() on
    // the first provider leaves both fields unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(HistorialUltimoVistoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(HistorialUltimoVistoActivity instance,
      ApiRepository apiRepository) {
    // Direct assignment, so apiRepository must not be private in the activity.
    instance.apiRepository = apiRepository;
  }
}

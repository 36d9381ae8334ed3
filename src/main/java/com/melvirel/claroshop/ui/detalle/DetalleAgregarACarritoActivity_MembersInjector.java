/*
 * Supplies an already created DetalleAgregarACarritoActivity with a SharedPreferencesManager and
 * an ApiRepository. The two providers are kept from construction onward. Each injectMembers call
 * pulls one value from each provider and passes it to a static setter, which writes the activity's
 * field directly.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleAgregarACarritoActivity_MembersInjector implements MembersInjector<DetalleAgregarACarritoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public DetalleAgregarACarritoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * A factory that does the same as the constructor, behind the MembersInjector interface type.
   */
  public static MembersInjector<DetalleAgregarACarritoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new DetalleAgregarACarritoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(DetalleAgregarACarritoActivity instance) {
    // Each call asks both providers again, so injecting the same activity twice fetches two values
    // apiece; preferencesManager is set before apiRepository.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Static so one field can be set on its own without an injector object; the field is written
   * from this package, so it cannot be private.
   */
  public static void injectPreferencesManager(DetalleAgregarACarritoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(DetalleAgregarACarritoActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

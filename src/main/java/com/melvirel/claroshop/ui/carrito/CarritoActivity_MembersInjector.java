/*
 * Fills the preferencesManager and apiRepository fields of a CarritoActivity that already exists,
 * instead of passing them through a constructor. create wraps two providers, and injectMembers
 * reads each provider once per call and writes the values through the static setters. Those
 * setters can also be called alone with ready values. The target fields cannot be private, because
 * the setters assign them directly.
 */
package com.melvirel.claroshop.ui.carrito;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarritoActivity_MembersInjector implements MembersInjector<CarritoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public CarritoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<CarritoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new CarritoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(CarritoActivity instance) {
    // The preferences manager is set before the API repository. A second call on the same activity
    // overwrites both fields with whatever the providers return at that time.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(CarritoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(CarritoActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

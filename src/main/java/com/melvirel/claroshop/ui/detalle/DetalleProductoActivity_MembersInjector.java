/*
 * Gives a DetalleProductoActivity that already exists its SharedPreferencesManager and
 * ApiRepository. The constructor stores one provider per dependency. injectMembers takes a fresh
 * value from each provider on every call and routes it through a static setter that assigns the
 * matching field on the activity.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleProductoActivity_MembersInjector implements MembersInjector<DetalleProductoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public DetalleProductoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as MembersInjector.
   */
  public static MembersInjector<DetalleProductoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new DetalleProductoActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(DetalleProductoActivity instance) {
    // The order is fixed, preferences first and repository second, and both providers are queried
    // anew on every call.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(DetalleProductoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Assigns the field directly, so it must be visible to this package; also usable by itself to
   * replace only the repository.
   */
  public static void injectApiRepository(DetalleProductoActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

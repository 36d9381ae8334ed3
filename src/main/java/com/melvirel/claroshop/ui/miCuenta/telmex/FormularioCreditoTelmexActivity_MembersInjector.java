/*
 * Fills two fields of a FormularioCreditoTelmexActivity for Dagger: preferencesManager and
 * apiRepository. The constructor or create keeps one provider for each. Each injectMembers call
 * takes a value from both providers and passes each value to its matching static method, which
 * writes the field directly. The static methods can also be called one at a time to set a single
 * field.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormularioCreditoTelmexActivity_MembersInjector implements MembersInjector<FormularioCreditoTelmexActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public FormularioCreditoTelmexActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<FormularioCreditoTelmexActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new FormularioCreditoTelmexActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(FormularioCreditoTelmexActivity instance) {
    // Preferences are set before the repository. If the repository provider's get() throws,
    // preferencesManager has already been assigned and apiRepository keeps its earlier value.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(FormularioCreditoTelmexActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(FormularioCreditoTelmexActivity instance,
      ApiRepository apiRepository) {
    // This is a direct field assignment, so apiRepository must stay accessible from this package
    // and must not be private.
    instance.apiRepository = apiRepository;
  }
}

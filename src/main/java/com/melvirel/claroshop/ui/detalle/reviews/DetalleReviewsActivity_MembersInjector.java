/*
 * Injects three fields of a DetalleReviewsActivity for Dagger: the preferences manager, the API
 * repository and a DetalleViewModel.ViewModelFactory. Providers are captured once at construction.
 * injectMembers resolves them in that fixed order and routes each value through a static setter
 * that writes the field directly. Callers that already hold a value can use the setters alone.
 */
package com.melvirel.claroshop.ui.detalle.reviews;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleReviewsActivity_MembersInjector implements MembersInjector<DetalleReviewsActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  /**
   * Supplies the factory, not a DetalleViewModel, because building the view model needs a context
   * string passed to ViewModelFactory.create at call time.
   */
  private final Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider;

  public DetalleReviewsActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetalleReviewsActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider) {
    return new DetalleReviewsActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetalleReviewsActivity instance) {
    // Each provider's get is called once per injection. If one throws, the fields after it in this
    // sequence stay unassigned.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferencesManager(DetalleReviewsActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(DetalleReviewsActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectViewModelFactory(DetalleReviewsActivity instance,
      DetalleViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

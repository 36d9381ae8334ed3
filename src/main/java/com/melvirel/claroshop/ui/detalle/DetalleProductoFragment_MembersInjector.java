/*
 * Injects four dependencies into a DetalleProductoFragment that already exists: a
 * SharedPreferencesManager, an ApiRepository, a DetalleViewModel.ViewModelFactory and an
 * ICreditUtils. One provider per dependency is captured at construction. injectMembers draws a
 * value from every provider in a fixed sequence and hands each to its own static setter, and each
 * setter writes one fragment field. The setters can also be called individually to set a single
 * field.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleProductoFragment_MembersInjector implements MembersInjector<DetalleProductoFragment> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  /**
   * Supplies the nested ViewModelFactory type declared inside DetalleViewModel, not a view model
   * itself.
   */
  private final Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider;

  /**
   * Typed by the ICreditUtils interface, so the fragment receives whatever implementation this
   * provider returns.
   */
  private final Provider<ICreditUtils> creditUtilsProvider;

  public DetalleProductoFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  /**
   * Same parameters and order as the constructor, which it simply calls.
   */
  public static MembersInjector<DetalleProductoFragment> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    return new DetalleProductoFragment_MembersInjector(preferencesManagerProvider, apiRepositoryProvider, viewModelFactoryProvider, creditUtilsProvider);
  }

  @Override
  public void injectMembers(DetalleProductoFragment instance) {
    // The four fields are set in declaration order, and each provider's get runs once per
    // injectMembers call, so repeated injection fetches new values each time.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  public static void injectPreferencesManager(DetalleProductoFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(DetalleProductoFragment instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  /**
   * Writes viewModelFactory straight onto the fragment; the field therefore needs package
   * visibility rather than private.
   */
  public static void injectViewModelFactory(DetalleProductoFragment instance,
      DetalleViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The interface-typed creditUtils field is assigned as given, with no conversion.
   */
  public static void injectCreditUtils(DetalleProductoFragment instance, ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

/*
 * Fills three fields of a WebChatClaraActivity in the same way as the ChatClaraActivity injector:
 * the preferences manager, a DetalleViewModel.ViewModelFactory and the API repository.
 * injectMembers resolves each provider once per call and passes the value to a static setter that
 * writes the field directly, so those fields must be visible from this package.
 */
package com.melvirel.claroshop.ui.chatClara;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebChatClaraActivity_MembersInjector implements MembersInjector<WebChatClaraActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public WebChatClaraActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Creates an injector over the three providers; the parameters must be given in the same order
   * as the constructor's.
   */
  public static MembersInjector<WebChatClaraActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new WebChatClaraActivity_MembersInjector(preferencesManagerProvider, viewModelFactoryProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(WebChatClaraActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    // Each call gets fresh values from the providers, in the order preferences, factory,
    // repository, and no field is skipped even if it was already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectPreferencesManager(WebChatClaraActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectViewModelFactory(WebChatClaraActivity instance,
      DetalleViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given repository on the activity unchanged; no checks are done, so a null argument
   * is stored as null.
   */
  public static void injectApiRepository(WebChatClaraActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

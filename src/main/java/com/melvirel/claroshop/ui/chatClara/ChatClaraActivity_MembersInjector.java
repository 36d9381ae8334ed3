/*
 * Fills three fields of a ChatClaraActivity: the preferences manager, a
 * DetalleViewModel.ViewModelFactory and the API repository. injectMembers draws one value from
 * each stored provider and hands it to a static setter that assigns the field directly. Because of
 * that, the fields cannot be private, and this class sets them only when injectMembers runs.
 */
package com.melvirel.claroshop.ui.chatClara;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatClaraActivity_MembersInjector implements MembersInjector<ChatClaraActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public ChatClaraActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  /**
   * Wraps the three providers in a new injector; the argument order must match the constructor.
   */
  public static MembersInjector<ChatClaraActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<DetalleViewModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ChatClaraActivity_MembersInjector(preferencesManagerProvider, viewModelFactoryProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatClaraActivity instance) {
    // The providers are read in field order on each call, so injecting the same activity twice
    // overwrites all three fields with whatever the providers return at that moment.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field from a value that is already resolved, skipping the
   * providers, so other injection code can reuse it.
   */
  public static void injectPreferencesManager(ChatClaraActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectViewModelFactory(ChatClaraActivity instance,
      DetalleViewModel.ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectApiRepository(ChatClaraActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

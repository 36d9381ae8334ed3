/*
 * Builds ChatClaraViewModel instances for Dagger. get() resolves the API repository provider and
 * the preferences provider and forwards both values, in that order, to the constructor through
 * newInstance.
 */
package com.melvirel.claroshop.ui.chatClara.viewmodel;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatClaraViewModel_Factory implements Factory<ChatClaraViewModel> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> preferenceProvider;

  public ChatClaraViewModel_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public ChatClaraViewModel get() {
    // Both providers are resolved on every call, so each view model gets whatever instances the
    // providers' scoping yields.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static ChatClaraViewModel_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> preferenceProvider) {
    return new ChatClaraViewModel_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Creates the view model from dependencies already in hand; despite its name, the second
   * parameter is the resolved manager, not a provider.
   */
  public static ChatClaraViewModel newInstance(ApiRepository api,
      SharedPreferencesManager preferenceProvider) {
    return new ChatClaraViewModel(api, preferenceProvider);
  }
}

/*
 * Builds ViewModelRetrocompatibilidad instances from an API repository provider and a preferences
 * manager provider. get pulls a value from each provider and passes both to newInstance, which
 * calls the constructor. create is the static way to build the factory itself.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelRetrocompatibilidad_Factory implements Factory<ViewModelRetrocompatibilidad> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ViewModelRetrocompatibilidad_Factory(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  // Each call constructs a new view model and queries both providers again, the API provider first
  // and then the preferences provider.
  @Override
  public ViewModelRetrocompatibilidad get() {
    return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ViewModelRetrocompatibilidad_Factory create(Provider<ApiRepository> apiProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ViewModelRetrocompatibilidad_Factory(apiProvider, sharedPreferencesManagerProvider);
  }

  // Lets callers that already hold both dependencies build the view model without going through
  // providers.
  public static ViewModelRetrocompatibilidad newInstance(ApiRepository api,
      SharedPreferencesManager sharedPreferencesManager) {
    return new ViewModelRetrocompatibilidad(api, sharedPreferencesManager);
  }
}

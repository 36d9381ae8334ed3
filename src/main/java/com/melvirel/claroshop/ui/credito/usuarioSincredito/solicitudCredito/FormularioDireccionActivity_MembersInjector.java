/*
 * Gives a FormularioDireccionActivity its ApiRepository. The provider is kept from construction.
 * Each injectMembers call resolves it with get() and hands the result to the static setter, which
 * assigns the activity's apiRepository field.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormularioDireccionActivity_MembersInjector implements MembersInjector<FormularioDireccionActivity> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  public FormularioDireccionActivity_MembersInjector(
      Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<FormularioDireccionActivity> create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new FormularioDireccionActivity_MembersInjector(apiRepositoryProvider);
  }

  @Override
  public void injectMembers(FormularioDireccionActivity instance) {
    // Only the repository is injected; this injector sets no preferences manager or credit utils
    // on the activity.
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  public static void injectApiRepository(FormularioDireccionActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}

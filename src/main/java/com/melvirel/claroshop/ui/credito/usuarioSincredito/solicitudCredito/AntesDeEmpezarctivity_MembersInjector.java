/*
 * Injects the preferences manager into an AntesDeEmpezarctivity. The provider is stored at
 * construction. Each injectMembers call fetches a value with get() and passes it to the static
 * setter, which writes the activity's field directly.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AntesDeEmpezarctivity_MembersInjector implements MembersInjector<AntesDeEmpezarctivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AntesDeEmpezarctivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<AntesDeEmpezarctivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AntesDeEmpezarctivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(AntesDeEmpezarctivity instance) {
    // Resolution happens per call, so injecting twice asks the provider twice and overwrites the
    // field with the second result.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(AntesDeEmpezarctivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

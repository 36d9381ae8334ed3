/*
 * Fills the preferencesManager field of a CrearDireccionActivity from a Provider. The constructor
 * or create stores the provider, and each injectMembers call takes one SharedPreferencesManager
 * from it and writes it in through the static setter.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CrearDireccionActivity_MembersInjector implements MembersInjector<CrearDireccionActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CrearDireccionActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CrearDireccionActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CrearDireccionActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CrearDireccionActivity instance) {
    // get() runs on every injection, so whether screens share one manager depends on how the
    // provider is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CrearDireccionActivity instance,
      SharedPreferencesManager preferencesManager) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Supplies the preferencesManager field of an EliminarCuentaSuccessActivity. create or the
 * constructor captures a Provider, and injectMembers fetches one SharedPreferencesManager from it
 * per call and passes it to the static setter, which assigns it straight onto the activity.
 */
package com.melvirel.claroshop.ui.miCuenta.eliminarCuenta;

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
public final class EliminarCuentaSuccessActivity_MembersInjector implements MembersInjector<EliminarCuentaSuccessActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public EliminarCuentaSuccessActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<EliminarCuentaSuccessActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new EliminarCuentaSuccessActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(EliminarCuentaSuccessActivity instance) {
    // The provider is consulted on each injection instead of once at construction.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(EliminarCuentaSuccessActivity instance,
      SharedPreferencesManager preferencesManager) {
    // The field is set with no null check, so a null from the provider ends up in the activity as
    // null.
    instance.preferencesManager = preferencesManager;
  }
}

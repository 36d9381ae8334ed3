/*
 * Fills the preferencesManager field of a DevolucionesLandingActivity with a
 * SharedPreferencesManager taken from a Dagger provider. injectMembers asks the provider for one
 * value per call and passes it to the static injectPreferencesManager, which writes the field.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevolucionesLandingActivity_MembersInjector implements MembersInjector<DevolucionesLandingActivity> {
  /**
   * The provider is asked once for each injectMembers call. Whether repeated calls share one
   * instance depends on the scope the provider was bound with.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DevolucionesLandingActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DevolucionesLandingActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DevolucionesLandingActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DevolucionesLandingActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(DevolucionesLandingActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This assignment reaches the field from outside the activity, so the field must stay visible
    // within this package and cannot be made private.
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Sets the single dependency of an existing DetalleRecogeTiendaActivity, a
 * SharedPreferencesManager. The provider is held from construction, and each injectMembers call
 * fetches one value from it and stores that value through the static setter.
 */
package com.melvirel.claroshop.ui.detalle;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalleRecogeTiendaActivity_MembersInjector implements MembersInjector<DetalleRecogeTiendaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DetalleRecogeTiendaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DetalleRecogeTiendaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DetalleRecogeTiendaActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DetalleRecogeTiendaActivity instance) {
    // The provider is asked again on every call, so a repeated injection may store a different
    // object.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Writes the activity's field directly, so it must be visible from this package.
   */
  public static void injectPreferencesManager(DetalleRecogeTiendaActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Sets the preferencesManager field of a DireccionesEntregaActivity. The stored Provider is asked
 * for a SharedPreferencesManager each time injectMembers runs, and the result is handed to the
 * static injectPreferencesManager, which other code can also call with a manager it already holds.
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
public final class DireccionesEntregaActivity_MembersInjector implements MembersInjector<DireccionesEntregaActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DireccionesEntregaActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DireccionesEntregaActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DireccionesEntregaActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DireccionesEntregaActivity instance) {
    // One provider lookup per injected activity. Nothing is cached in this class.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(DireccionesEntregaActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Direct field write, so the activity's field must not be private.
    instance.preferencesManager = preferencesManager;
  }
}

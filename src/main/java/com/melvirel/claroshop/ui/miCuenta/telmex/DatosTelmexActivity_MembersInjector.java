/*
 * Fills the preferencesManager field of a DatosTelmexActivity for Dagger. The constructor or
 * create keeps one provider. injectMembers takes a value from it on every call and passes it to
 * the static injectPreferencesManager, which assigns the field.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatosTelmexActivity_MembersInjector implements MembersInjector<DatosTelmexActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DatosTelmexActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DatosTelmexActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DatosTelmexActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DatosTelmexActivity instance) {
    // The provider is asked again on each injection, so its scoping alone decides whether
    // instances are shared.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(DatosTelmexActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This is a plain field write, so the activity's field must not be private.
    instance.preferencesManager = preferencesManager;
  }
}

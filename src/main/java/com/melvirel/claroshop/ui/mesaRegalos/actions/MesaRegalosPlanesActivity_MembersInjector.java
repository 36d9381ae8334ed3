/*
 * Fills the preferencesManager field of a MesaRegalosPlanesActivity with a
 * SharedPreferencesManager taken from a Provider. The provider is captured once at construction.
 * injectMembers asks it for a value on every call and hands that value to the static
 * injectPreferencesManager, which performs the assignment. Because the setter is static, a
 * component can set the field without building an injector.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesaRegalosPlanesActivity_MembersInjector implements MembersInjector<MesaRegalosPlanesActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MesaRegalosPlanesActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<MesaRegalosPlanesActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MesaRegalosPlanesActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(MesaRegalosPlanesActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(MesaRegalosPlanesActivity instance,
      SharedPreferencesManager preferencesManager) {
    // This is a direct field write, so the activity's preferencesManager must be visible from this
    // package for this line to compile.
    instance.preferencesManager = preferencesManager;
  }
}

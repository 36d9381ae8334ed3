/*
 * Fills the preferencesManager field of a MesaRegalosInvitadoActivity with a
 * SharedPreferencesManager. injectMembers takes one value from the stored provider and hands it to
 * the static injectPreferencesManager, which writes the field directly.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesaRegalosInvitadoActivity_MembersInjector implements MembersInjector<MesaRegalosInvitadoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MesaRegalosInvitadoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<MesaRegalosInvitadoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MesaRegalosInvitadoActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(MesaRegalosInvitadoActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so the field must not be private. Callers that already
   * hold a manager can use this method and skip the provider.
   */
  public static void injectPreferencesManager(MesaRegalosInvitadoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

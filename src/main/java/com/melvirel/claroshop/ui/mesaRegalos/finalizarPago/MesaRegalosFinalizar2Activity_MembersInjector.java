/*
 * Sets the preferencesManager field of a MesaRegalosFinalizar2Activity from a Provider of
 * SharedPreferencesManager. The constructor and create only store the Provider, and nothing is
 * fetched until injectMembers runs. injectMembers then passes whatever the Provider returns to the
 * static injectPreferencesManager, which assigns the field.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MesaRegalosFinalizar2Activity_MembersInjector implements MembersInjector<MesaRegalosFinalizar2Activity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MesaRegalosFinalizar2Activity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<MesaRegalosFinalizar2Activity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MesaRegalosFinalizar2Activity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(MesaRegalosFinalizar2Activity instance) {
    // The Provider is queried on every call, so the binding's scope decides whether activities
    // share one SharedPreferencesManager.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * This is static, so a caller holding an instance can set the field without a Provider. It
   * assigns the field directly, so preferencesManager cannot be private in the activity.
   */
  public static void injectPreferencesManager(MesaRegalosFinalizar2Activity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

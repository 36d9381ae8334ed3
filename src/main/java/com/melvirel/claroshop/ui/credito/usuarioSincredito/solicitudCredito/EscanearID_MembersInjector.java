/*
 * Injects a SharedPreferencesManager into an EscanearID instance. The constructor stores one
 * provider. injectMembers pulls a value from it on every call and assigns it through
 * injectPreferencesManager.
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
public final class EscanearID_MembersInjector implements MembersInjector<EscanearID> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public EscanearID_MembersInjector(Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<EscanearID> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new EscanearID_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(EscanearID instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  // Writes the field straight onto the instance, so the field must not be private. A null instance
  // throws NullPointerException here.
  public static void injectPreferencesManager(EscanearID instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

/*
 * Sets preferencesManager on a CreditoVencidoActivity. injectMembers resolves the single stored
 * provider and passes the result to a static setter, which writes it onto the field.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditoVencidoActivity_MembersInjector implements MembersInjector<CreditoVencidoActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditoVencidoActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreditoVencidoActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditoVencidoActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreditoVencidoActivity instance) {
    // Resolved anew on every call; no value is cached in this injector.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(CreditoVencidoActivity instance,
      SharedPreferencesManager preferencesManager) {
    // Assignment after construction, so the field stays unset until injection runs.
    instance.preferencesManager = preferencesManager;
  }
}

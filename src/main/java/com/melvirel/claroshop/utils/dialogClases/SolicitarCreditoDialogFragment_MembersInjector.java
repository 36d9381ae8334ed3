/*
 * Supplies the preferencesManager field of a SolicitarCreditoDialogFragment that must already
 * exist, because nothing here constructs one. injectMembers reads one value from the provider and
 * writes it through the static setter. The setter assigns the field directly, so the field must be
 * visible within this package.
 */
package com.melvirel.claroshop.utils.dialogClases;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolicitarCreditoDialogFragment_MembersInjector implements MembersInjector<SolicitarCreditoDialogFragment> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public SolicitarCreditoDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SolicitarCreditoDialogFragment> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new SolicitarCreditoDialogFragment_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SolicitarCreditoDialogFragment instance) {
    // Each call asks the provider again, so injecting twice may replace the field with a different
    // object unless the provider returns a shared one.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(SolicitarCreditoDialogFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

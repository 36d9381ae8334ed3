/*
 * Injects an ICreditUtils and a SharedPreferencesManager into a CreditoActivity. Both providers
 * are kept from construction. On each injectMembers call, each provider is resolved in turn, and
 * its value goes through a static setter to the matching field of the activity.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditoActivity_MembersInjector implements MembersInjector<CreditoActivity> {
  private final Provider<ICreditUtils> creditUtilsProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreditoActivity_MembersInjector(Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.creditUtilsProvider = creditUtilsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreditoActivity> create(
      Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreditoActivity_MembersInjector(creditUtilsProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreditoActivity instance) {
    // Order is fixed: creditUtils first, then preferencesManager, each from a fresh get() call on
    // its provider.
    injectCreditUtils(instance, creditUtilsProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectCreditUtils(CreditoActivity instance, ICreditUtils creditUtils) {
    // Both setters assign fields directly, so those fields must be visible to this package.
    instance.creditUtils = creditUtils;
  }

  public static void injectPreferencesManager(CreditoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

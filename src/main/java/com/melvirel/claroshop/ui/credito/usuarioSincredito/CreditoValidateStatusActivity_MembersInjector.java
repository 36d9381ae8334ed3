/*
 * Injects a CreditoValidateStatusActivity's preferences manager and credit utils fields. The
 * providers are stored at construction. Each injectMembers call resolves both through get() and
 * passes the results to static setters. Those setters assign the activity's fields directly, so
 * the fields must be reachable from this package.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditoValidateStatusActivity_MembersInjector implements MembersInjector<CreditoValidateStatusActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ICreditUtils> creditUtilsProvider;

  public CreditoValidateStatusActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<CreditoValidateStatusActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    return new CreditoValidateStatusActivity_MembersInjector(preferencesManagerProvider, creditUtilsProvider);
  }

  @Override
  public void injectMembers(CreditoValidateStatusActivity instance) {
    // The preferences manager is set first, then credit utils. A provider that throws on get()
    // ends the call and leaves the later field unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  public static void injectPreferencesManager(CreditoValidateStatusActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  // Assigns without a null check, so a null argument leaves the field null.
  public static void injectCreditUtils(CreditoValidateStatusActivity instance,
      ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

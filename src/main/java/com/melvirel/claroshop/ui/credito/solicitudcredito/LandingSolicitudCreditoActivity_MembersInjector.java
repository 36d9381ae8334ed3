/*
 * Fills two fields of a LandingSolicitudCreditoActivity, creditUtils and preferencesManager, from
 * two stored providers. injectMembers resolves each provider and passes the value to a static
 * setter that writes the field onto the instance. The setters can also be called on their own when
 * the values are already available.
 */
package com.melvirel.claroshop.ui.credito.solicitudcredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingSolicitudCreditoActivity_MembersInjector implements MembersInjector<LandingSolicitudCreditoActivity> {
  private final Provider<ICreditUtils> creditUtilsProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public LandingSolicitudCreditoActivity_MembersInjector(
      Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.creditUtilsProvider = creditUtilsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<LandingSolicitudCreditoActivity> create(
      Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new LandingSolicitudCreditoActivity_MembersInjector(creditUtilsProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(LandingSolicitudCreditoActivity instance) {
    // creditUtils is resolved and assigned before preferencesManager; if the second provider
    // throws, creditUtils stays set and preferencesManager does not.
    injectCreditUtils(instance, creditUtilsProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectCreditUtils(LandingSolicitudCreditoActivity instance,
      ICreditUtils creditUtils) {
    // Plain field assignment, so a null argument is stored as is.
    instance.creditUtils = creditUtils;
  }

  public static void injectPreferencesManager(LandingSolicitudCreditoActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}

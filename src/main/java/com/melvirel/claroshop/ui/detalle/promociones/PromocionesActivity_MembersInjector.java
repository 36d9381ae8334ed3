/*
 * Injects two fields of a PromocionesActivity for Dagger: a SharedPreferencesManager and an
 * ICreditUtils. The two providers are held from construction. injectMembers resolves each provider
 * and passes the value to its static setter, which assigns the package-visible field directly.
 */
package com.melvirel.claroshop.ui.detalle.promociones;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromocionesActivity_MembersInjector implements MembersInjector<PromocionesActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ICreditUtils> creditUtilsProvider;

  public PromocionesActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<PromocionesActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ICreditUtils> creditUtilsProvider) {
    return new PromocionesActivity_MembersInjector(preferencesManagerProvider, creditUtilsProvider);
  }

  @Override
  public void injectMembers(PromocionesActivity instance) {
    // Preferences are resolved and assigned before credit utilities. If a provider throws, the
    // fields after it stay unset, so the activity would be only partly injected.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  public static void injectPreferencesManager(PromocionesActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Static setters let a component inject one member with a value it already holds, without
   * creating the injector.
   */
  public static void injectCreditUtils(PromocionesActivity instance, ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

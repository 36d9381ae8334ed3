/*
 * Sets the creditUtils field of a CajaPromocionesSearsActivity from an ICreditUtils provider.
 * injectMembers draws one value from the provider on each call and passes it to the static
 * injectCreditUtils, which assigns the field directly. Because of that direct assignment, the
 * field must stay visible to this package.
 */
package com.melvirel.claroshop.ui.caja.promocionesSears;

import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaPromocionesSearsActivity_MembersInjector implements MembersInjector<CajaPromocionesSearsActivity> {
  private final Provider<ICreditUtils> creditUtilsProvider;

  public CajaPromocionesSearsActivity_MembersInjector(
      Provider<ICreditUtils> creditUtilsProvider) {
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<CajaPromocionesSearsActivity> create(
      Provider<ICreditUtils> creditUtilsProvider) {
    return new CajaPromocionesSearsActivity_MembersInjector(creditUtilsProvider);
  }

  @Override
  public void injectMembers(CajaPromocionesSearsActivity instance) {
    // The provider is read on every injection, so the activity gets whatever instance the
    // provider's scope yields at that moment.
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  public static void injectCreditUtils(CajaPromocionesSearsActivity instance,
      ICreditUtils creditUtils) {
    // Overwrites any earlier value, so running the injection again replaces the field.
    instance.creditUtils = creditUtils;
  }
}

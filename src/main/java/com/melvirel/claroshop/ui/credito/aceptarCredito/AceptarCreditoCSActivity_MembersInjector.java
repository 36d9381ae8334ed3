/*
 * Fills the creditUtils field of an AceptarCreditoCSActivity from a Provider of ICreditUtils.
 * create only wraps the constructor. injectMembers asks the provider for a value on each call and
 * passes it to the static injectCreditUtils, which writes the field directly.
 */
package com.melvirel.claroshop.ui.credito.aceptarCredito;

import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AceptarCreditoCSActivity_MembersInjector implements MembersInjector<AceptarCreditoCSActivity> {
  private final Provider<ICreditUtils> creditUtilsProvider;

  public AceptarCreditoCSActivity_MembersInjector(Provider<ICreditUtils> creditUtilsProvider) {
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<AceptarCreditoCSActivity> create(
      Provider<ICreditUtils> creditUtilsProvider) {
    return new AceptarCreditoCSActivity_MembersInjector(creditUtilsProvider);
  }

  @Override
  public void injectMembers(AceptarCreditoCSActivity instance) {
    // The provider is queried per activity, so whether activities share one ICreditUtils depends
    // on how that binding is scoped.
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  /**
   * This assigns the field directly from another class in the same package, so the activity's
   * creditUtils cannot be private; making it private stops this line compiling.
   */
  public static void injectCreditUtils(AceptarCreditoCSActivity instance, ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}

/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CheckoutCodeConfirmationActivity.
 */
package com.melvirel.claroshop.ui.credito.checkout.otpCheckout;

public interface CheckoutCodeConfirmationActivity_GeneratedInjector {
  void injectCheckoutCodeConfirmationActivity(
      CheckoutCodeConfirmationActivity checkoutCodeConfirmationActivity);
}

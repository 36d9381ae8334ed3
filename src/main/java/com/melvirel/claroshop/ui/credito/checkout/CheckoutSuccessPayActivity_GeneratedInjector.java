/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CheckoutSuccessPayActivity.
 */
package com.melvirel.claroshop.ui.credito.checkout;

public interface CheckoutSuccessPayActivity_GeneratedInjector {
  void injectCheckoutSuccessPayActivity(CheckoutSuccessPayActivity checkoutSuccessPayActivity);
}

/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CheckoutMensualidadesActivity.
 */
package com.melvirel.claroshop.ui.credito.checkout;

public interface CheckoutMensualidadesActivity_GeneratedInjector {
  void injectCheckoutMensualidadesActivity(
      CheckoutMensualidadesActivity checkoutMensualidadesActivity);
}

/*
 * Declares the hook that fills injected fields of a CajaPaypalMesesActivity.
 */
package com.melvirel.claroshop.ui.caja.paypal;

public interface CajaPaypalMesesActivity_GeneratedInjector {
  void injectCajaPaypalMesesActivity(CajaPaypalMesesActivity unused);
}

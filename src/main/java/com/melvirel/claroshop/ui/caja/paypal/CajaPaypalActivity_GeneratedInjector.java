/*
 * Declares the hook that fills injected fields of a CajaPaypalActivity.
 */
package com.melvirel.claroshop.ui.caja.paypal;

public interface CajaPaypalActivity_GeneratedInjector {
  void injectCajaPaypalActivity(CajaPaypalActivity unused);
}

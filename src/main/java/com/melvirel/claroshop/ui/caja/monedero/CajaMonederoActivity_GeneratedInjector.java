/*
 * Declares the hook that fills injected fields of a CajaMonederoActivity.
 */
package com.melvirel.claroshop.ui.caja.monedero;

public interface CajaMonederoActivity_GeneratedInjector {
  void injectCajaMonederoActivity(CajaMonederoActivity unused);
}

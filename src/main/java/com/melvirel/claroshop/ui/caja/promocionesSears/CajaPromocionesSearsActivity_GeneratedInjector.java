/*
 * Declares the hook that fills injected fields of a CajaPromocionesSearsActivity.
 */
package com.melvirel.claroshop.ui.caja.promocionesSears;

public interface CajaPromocionesSearsActivity_GeneratedInjector {
  void injectCajaPromocionesSearsActivity(CajaPromocionesSearsActivity unused);
}

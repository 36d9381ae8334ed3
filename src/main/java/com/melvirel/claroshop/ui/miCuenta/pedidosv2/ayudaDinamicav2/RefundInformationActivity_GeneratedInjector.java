/*
 * Declares a single-method contract for injecting dependencies into a RefundInformationActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface RefundInformationActivity_GeneratedInjector {
  void injectRefundInformationActivity(RefundInformationActivity activity);
}

/*
 * Declares a single-method contract for injecting dependencies into a RefundDetailActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface RefundDetailActivity_GeneratedInjector {
  void injectRefundDetailActivity(RefundDetailActivity activity);
}

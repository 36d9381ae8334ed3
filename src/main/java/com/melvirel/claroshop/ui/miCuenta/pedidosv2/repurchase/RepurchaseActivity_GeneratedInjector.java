/*
 * Declares a single-method contract for injecting dependencies into a RepurchaseActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.repurchase;

public interface RepurchaseActivity_GeneratedInjector {
  void injectRepurchaseActivity(RepurchaseActivity activity);
}

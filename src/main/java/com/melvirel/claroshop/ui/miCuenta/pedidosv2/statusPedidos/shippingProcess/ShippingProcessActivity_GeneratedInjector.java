/*
 * Declares a single injection entry point that accepts a ShippingProcessActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.shippingProcess;

public interface ShippingProcessActivity_GeneratedInjector {
  void injectShippingProcessActivity(ShippingProcessActivity shippingProcessActivity);
}

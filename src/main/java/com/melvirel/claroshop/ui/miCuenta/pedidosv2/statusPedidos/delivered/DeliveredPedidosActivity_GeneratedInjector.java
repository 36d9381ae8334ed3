/*
 * Declares a single-method contract for injecting dependencies into a DeliveredPedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered;

public interface DeliveredPedidosActivity_GeneratedInjector {
  void injectDeliveredPedidosActivity(DeliveredPedidosActivity activity);
}

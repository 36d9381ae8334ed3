/*
 * Declares a single injection entry point taking a RefundPedidosActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn;

public interface RefundPedidosActivity_GeneratedInjector {
  void injectRefundPedidosActivity(RefundPedidosActivity refundPedidosActivity);
}

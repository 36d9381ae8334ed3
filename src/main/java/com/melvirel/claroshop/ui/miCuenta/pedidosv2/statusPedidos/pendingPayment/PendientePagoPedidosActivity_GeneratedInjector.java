/*
 * Declares a single injection entry point that accepts a PendientePagoPedidosActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment;

public interface PendientePagoPedidosActivity_GeneratedInjector {
  void injectPendientePagoPedidosActivity(PendientePagoPedidosActivity pendientePagoPedidosActivity);
}

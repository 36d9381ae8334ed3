/*
 * Declares a single-method contract for injecting dependencies into a StatusPedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos;

public interface StatusPedidosActivity_GeneratedInjector {
  void injectStatusPedidosActivity(StatusPedidosActivity activity);
}

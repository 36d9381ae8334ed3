/*
 * Declares a single-method contract for injecting dependencies into a DetailPedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos;

public interface DetailPedidosActivity_GeneratedInjector {
  void injectDetailPedidosActivity(DetailPedidosActivity activity);
}

/*
 * Declares a single-method contract for injecting dependencies into a ListProductsPedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos;

public interface ListProductsPedidosActivity_GeneratedInjector {
  void injectListProductsPedidosActivity(ListProductsPedidosActivity activity);
}

/*
 * Declares a single-method contract for injecting dependencies into a HomePedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2;

public interface HomePedidosActivity_GeneratedInjector {
  void injectHomePedidosActivity(HomePedidosActivity activity);
}

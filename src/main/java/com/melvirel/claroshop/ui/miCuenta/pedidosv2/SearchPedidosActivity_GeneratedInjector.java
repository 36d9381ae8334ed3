/*
 * Declares a single-method contract for injecting dependencies into a SearchPedidosActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2;

public interface SearchPedidosActivity_GeneratedInjector {
  void injectSearchPedidosActivity(SearchPedidosActivity activity);
}

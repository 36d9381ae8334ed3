/*
 * Declares one void entry point that takes a PedidosActivity, so any injection can only land on
 * that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

public interface PedidosActivity_GeneratedInjector {
  void injectPedidosActivity(PedidosActivity pedidosActivity);
}

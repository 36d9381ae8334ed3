/*
 * Declares one void entry point that takes a PedidosDetalleActivity, so any injection can only
 * land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

public interface PedidosDetalleActivity_GeneratedInjector {
  void injectPedidosDetalleActivity(PedidosDetalleActivity pedidosDetalleActivity);
}

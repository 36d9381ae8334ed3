/*
 * Declares the one call that fills an existing DetalleProductoActivity's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleProductoActivity_GeneratedInjector {
  void injectDetalleProductoActivity(DetalleProductoActivity detalleProductoActivity);
}

/*
 * Declares the one call that fills an existing DetalleProductoFragment's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleProductoFragment_GeneratedInjector {
  void injectDetalleProductoFragment(DetalleProductoFragment detalleProductoFragment);
}

/*
 * Declares the one call that fills an existing DetalleZoomActivity's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleZoomActivity_GeneratedInjector {
  void injectDetalleZoomActivity(DetalleZoomActivity detalleZoomActivity);
}

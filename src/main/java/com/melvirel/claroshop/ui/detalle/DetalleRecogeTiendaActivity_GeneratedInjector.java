/*
 * Declares the one call that fills an existing DetalleRecogeTiendaActivity's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleRecogeTiendaActivity_GeneratedInjector {
  void injectDetalleRecogeTiendaActivity(DetalleRecogeTiendaActivity detalleRecogeTiendaActivity);
}

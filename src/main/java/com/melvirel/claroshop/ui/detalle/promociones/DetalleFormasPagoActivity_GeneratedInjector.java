/*
 * Single-method contract a Dagger component implements to inject a DetalleFormasPagoActivity.
 */
package com.melvirel.claroshop.ui.detalle.promociones;

public interface DetalleFormasPagoActivity_GeneratedInjector {
  void injectDetalleFormasPagoActivity(
      DetalleFormasPagoActivity detalleFormasPagoActivity);
}

/*
 * Declares the one call that fills an existing DetalleAgregarACarritoActivity's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleAgregarACarritoActivity_GeneratedInjector {
  void injectDetalleAgregarACarritoActivity(DetalleAgregarACarritoActivity detalleAgregarACarritoActivity);
}

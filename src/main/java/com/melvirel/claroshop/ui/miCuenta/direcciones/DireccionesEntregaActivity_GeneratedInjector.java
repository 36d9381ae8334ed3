/*
 * Hook a component implements to fill in the injected fields of a DireccionesEntregaActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones;

public interface DireccionesEntregaActivity_GeneratedInjector {
  void injectDireccionesEntregaActivity(DireccionesEntregaActivity direccionesEntregaActivity);
}

/*
 * Hook a component implements to fill in the injected fields of a CrearDireccionActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones;

public interface CrearDireccionActivity_GeneratedInjector {
  void injectCrearDireccionActivity(CrearDireccionActivity crearDireccionActivity);
}

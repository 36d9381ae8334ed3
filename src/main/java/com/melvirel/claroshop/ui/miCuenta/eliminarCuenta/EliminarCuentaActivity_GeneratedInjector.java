/*
 * Hook a component implements to fill in the injected fields of an EliminarCuentaActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.eliminarCuenta;

public interface EliminarCuentaActivity_GeneratedInjector {
  void injectEliminarCuentaActivity(EliminarCuentaActivity eliminarCuentaActivity);
}

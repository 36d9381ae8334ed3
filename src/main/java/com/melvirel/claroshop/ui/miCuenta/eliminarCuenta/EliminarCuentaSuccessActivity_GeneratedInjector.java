/*
 * Hook a component implements to fill in the injected fields of an EliminarCuentaSuccessActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.eliminarCuenta;

public interface EliminarCuentaSuccessActivity_GeneratedInjector {
  void injectEliminarCuentaSuccessActivity(
      EliminarCuentaSuccessActivity eliminarCuentaSuccessActivity);
}

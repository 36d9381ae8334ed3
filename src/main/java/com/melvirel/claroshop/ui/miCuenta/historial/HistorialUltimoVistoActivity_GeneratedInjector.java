/*
 * Hook a component implements to fill in the injected fields of a HistorialUltimoVistoActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.historial;

public interface HistorialUltimoVistoActivity_GeneratedInjector {
  void injectHistorialUltimoVistoActivity(
      HistorialUltimoVistoActivity historialUltimoVistoActivity);
}

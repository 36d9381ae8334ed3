/*
 * Declares a single injection entry point taking a DatosTelmexActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

public interface DatosTelmexActivity_GeneratedInjector {
  void injectDatosTelmexActivity(DatosTelmexActivity datosTelmexActivity);
}

/*
 * Lets a component inject fields into a MiCuentaActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta;

public interface MiCuentaActivity_GeneratedInjector {
  void injectMiCuentaActivity(MiCuentaActivity miCuentaActivity);
}

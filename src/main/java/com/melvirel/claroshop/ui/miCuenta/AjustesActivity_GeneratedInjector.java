/*
 * Lets a component inject fields into an AjustesActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta;

public interface AjustesActivity_GeneratedInjector {
  void injectAjustesActivity(AjustesActivity ajustesActivity);
}

/*
 * Declares a single-method contract for injecting dependencies into a StoresLocationActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface StoresLocationActivity_GeneratedInjector {
  void injectStoresLocationActivity(StoresLocationActivity activity);
}

/*
 * Declares a single-method contract for injecting dependencies into a ReturnOptionsActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface ReturnOptionsActivity_GeneratedInjector {
  void injectReturnOptionsActivity(ReturnOptionsActivity activity);
}

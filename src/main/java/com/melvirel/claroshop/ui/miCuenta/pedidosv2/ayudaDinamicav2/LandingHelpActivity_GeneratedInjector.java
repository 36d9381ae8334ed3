/*
 * Declares a single-method contract for injecting dependencies into a LandingHelpActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface LandingHelpActivity_GeneratedInjector {
  void injectLandingHelpActivity(LandingHelpActivity activity);
}

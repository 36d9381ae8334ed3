/*
 * Declares a single-method contract for injecting dependencies into a SendEvidenceActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2;

public interface SendEvidenceActivity_GeneratedInjector {
  void injectSendEvidenceActivity(SendEvidenceActivity activity);
}

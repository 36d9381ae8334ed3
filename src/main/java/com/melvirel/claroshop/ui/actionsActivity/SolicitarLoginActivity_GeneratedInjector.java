/*
 * Declares the call through which Hilt fills a SolicitarLoginActivity's injected members.
 */
package com.melvirel.claroshop.ui.actionsActivity;

public interface SolicitarLoginActivity_GeneratedInjector {
  void injectSolicitarLoginActivity(SolicitarLoginActivity solicitarLoginActivity);
}

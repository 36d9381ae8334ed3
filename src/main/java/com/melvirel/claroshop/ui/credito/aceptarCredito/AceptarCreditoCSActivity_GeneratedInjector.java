/*
 * Declares the one method a DI component calls to fill the injected fields of
 * AceptarCreditoCSActivity.
 */
package com.melvirel.claroshop.ui.credito.aceptarCredito;

public interface AceptarCreditoCSActivity_GeneratedInjector {
  void injectAceptarCreditoCSActivity(AceptarCreditoCSActivity aceptarCreditoCSActivity);
}

/*
 * Declares the one method through which a SeleccionarMontoPagarActivity receives its injected
 * dependencies.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto;

public interface SeleccionarMontoPagarActivity_GeneratedInjector {
  void injectSeleccionarMontoPagarActivity(
      SeleccionarMontoPagarActivity seleccionarMontoPagarActivity);
}

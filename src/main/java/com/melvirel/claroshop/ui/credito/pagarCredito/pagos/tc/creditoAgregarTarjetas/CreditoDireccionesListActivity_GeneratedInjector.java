/*
 * Declares the one method through which a CreditoDireccionesListActivity receives its injected
 * dependencies.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas;

public interface CreditoDireccionesListActivity_GeneratedInjector {
  void injectCreditoDireccionesListActivity(CreditoDireccionesListActivity creditoDireccionesListActivity);
}

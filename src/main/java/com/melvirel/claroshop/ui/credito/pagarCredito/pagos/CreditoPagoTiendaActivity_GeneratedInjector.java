/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CreditoPagoTiendaActivity.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos;

public interface CreditoPagoTiendaActivity_GeneratedInjector {
  void injectCreditoPagoTiendaActivity(CreditoPagoTiendaActivity creditoPagoTiendaActivity);
}

/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CreditoPagoSpeiActivity.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos;

public interface CreditoPagoSpeiActivity_GeneratedInjector {
  void injectCreditoPagoSpeiActivity(CreditoPagoSpeiActivity creditoPagoSpeiActivity);
}

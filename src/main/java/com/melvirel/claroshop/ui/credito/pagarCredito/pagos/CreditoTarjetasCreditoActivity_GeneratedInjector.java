/*
 * Declares the one method a DI component calls to fill the injected fields of
 * CreditoTarjetasCreditoActivity.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos;

public interface CreditoTarjetasCreditoActivity_GeneratedInjector {
  void injectCreditoTarjetasCreditoActivity(
      CreditoTarjetasCreditoActivity creditoTarjetasCreditoActivity);
}

/*
 * Declares the one method through which a PagarTarjetaCreditoActivity receives its injected
 * dependencies.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas;

public interface PagarTarjetaCreditoActivity_GeneratedInjector {
  void injectPagarTarjetaCreditoActivity(PagarTarjetaCreditoActivity pagarTarjetaCreditoActivity);
}

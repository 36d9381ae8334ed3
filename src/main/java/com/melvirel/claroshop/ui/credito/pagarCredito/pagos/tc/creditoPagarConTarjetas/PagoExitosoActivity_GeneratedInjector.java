/*
 * Declares the method used to inject dependencies into a PagoExitosoActivity.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas;

public interface PagoExitosoActivity_GeneratedInjector {
  void injectPagoExitosoActivity(PagoExitosoActivity pagoExitosoActivity);
}

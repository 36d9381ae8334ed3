/*
 * Declares the method used to inject dependencies into a CreditoVencidoActivity.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

public interface CreditoVencidoActivity_GeneratedInjector {
  void injectCreditoVencidoActivity(CreditoVencidoActivity creditoVencidoActivity);
}

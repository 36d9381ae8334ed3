/*
 * Declares the one method through which a CreditoActivity receives its injected dependencies.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

public interface CreditoActivity_GeneratedInjector {
  void injectCreditoActivity(CreditoActivity creditoActivity);
}

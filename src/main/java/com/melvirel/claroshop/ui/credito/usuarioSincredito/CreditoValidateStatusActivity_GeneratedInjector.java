/*
 * Declares the one method an implementing component uses to inject a
 * CreditoValidateStatusActivity.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito;

public interface CreditoValidateStatusActivity_GeneratedInjector {
  void injectCreditoValidateStatusActivity(CreditoValidateStatusActivity creditoValidateStatusActivity);
}

/*
 * Declares the one method an implementing component uses to inject an AccountStatementsActivity.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen;

public interface AccountStatementsActivity_GeneratedInjector {
  void injectAccountStatementsActivity(AccountStatementsActivity accountStatementsActivity);
}

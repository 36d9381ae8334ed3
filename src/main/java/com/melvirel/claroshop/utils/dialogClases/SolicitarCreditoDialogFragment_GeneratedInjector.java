/*
 * Declares one method that injects members into a SolicitarCreditoDialogFragment.
 */
package com.melvirel.claroshop.utils.dialogClases;

public interface SolicitarCreditoDialogFragment_GeneratedInjector {
  void injectSolicitarCreditoDialogFragment(SolicitarCreditoDialogFragment mainDialog);
}

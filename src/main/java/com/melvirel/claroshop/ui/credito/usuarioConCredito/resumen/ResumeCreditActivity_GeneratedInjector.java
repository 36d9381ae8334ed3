/*
 * Declares the one method an implementing component uses to inject a ResumeCreditActivity.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen;

public interface ResumeCreditActivity_GeneratedInjector {
  void injectResumeCreditActivity(ResumeCreditActivity resumeCreditActivity);
}

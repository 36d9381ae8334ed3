/*
 * Declares the one method through which a LandingSolicitudCreditoActivity receives its injected
 * dependencies.
 */
package com.melvirel.claroshop.ui.credito.solicitudcredito;

public interface LandingSolicitudCreditoActivity_GeneratedInjector {
  void injectLandingSolicitudCreditoActivity(
      LandingSolicitudCreditoActivity landingSolicitudCreditoActivity);
}

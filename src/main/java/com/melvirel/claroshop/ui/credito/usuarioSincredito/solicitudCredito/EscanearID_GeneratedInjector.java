/*
 * Declares the one method an implementing component uses to inject an EscanearID.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

public interface EscanearID_GeneratedInjector {
  void injectEscanearID(EscanearID escanearID);
}

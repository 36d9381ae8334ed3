/*
 * Declares the one method an implementing component uses to inject a SolicitudCredito3Activity.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

public interface SolicitudCredito3Activity_GeneratedInjector {
  void injectSolicitudCredito3Activity(SolicitudCredito3Activity solicitudCredito3Activity);
}

/*
 * Declares the method a Dagger component implements to inject a MesaRegalosAgregarRegaloActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

public interface MesaRegalosAgregarRegaloActivity_GeneratedInjector {
  void injectMesaRegalosAgregarRegaloActivity(
      MesaRegalosAgregarRegaloActivity mesaRegalosAgregarRegaloActivity);
}

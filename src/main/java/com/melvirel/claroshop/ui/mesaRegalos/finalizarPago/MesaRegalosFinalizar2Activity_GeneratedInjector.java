/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosFinalizar2Activity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago;

public interface MesaRegalosFinalizar2Activity_GeneratedInjector {
  void injectMesaRegalosFinalizar2Activity(
      MesaRegalosFinalizar2Activity mesaRegalosFinalizar2Activity);
}

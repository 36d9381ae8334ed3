/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosFinalizar1Activity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago;

public interface MesaRegalosFinalizar1Activity_GeneratedInjector {
  void injectMesaRegalosFinalizar1Activity(
      MesaRegalosFinalizar1Activity mesaRegalosFinalizar1Activity);
}

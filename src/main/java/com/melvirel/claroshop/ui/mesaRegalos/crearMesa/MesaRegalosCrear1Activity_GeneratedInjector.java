/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosCrear1Activity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa;

public interface MesaRegalosCrear1Activity_GeneratedInjector {
  void injectMesaRegalosCrear1Activity(MesaRegalosCrear1Activity mesaRegalosCrear1Activity);
}

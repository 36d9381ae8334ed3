/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosCrear6Activity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa;

public interface MesaRegalosCrear6Activity_GeneratedInjector {
  void injectMesaRegalosCrear6Activity(MesaRegalosCrear6Activity mesaRegalosCrear6Activity);
}

/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosCrear4Activity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa;

public interface MesaRegalosCrear4Activity_GeneratedInjector {
  void injectMesaRegalosCrear4Activity(MesaRegalosCrear4Activity mesaRegalosCrear4Activity);
}

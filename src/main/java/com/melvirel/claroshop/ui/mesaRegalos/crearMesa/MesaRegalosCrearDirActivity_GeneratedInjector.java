/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosCrearDirActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa;

public interface MesaRegalosCrearDirActivity_GeneratedInjector {
  void injectMesaRegalosCrearDirActivity(MesaRegalosCrearDirActivity mesaRegalosCrearDirActivity);
}

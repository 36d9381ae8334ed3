/*
 * Declares the method a Dagger component implements to inject a MesaRegalosBuscadorActivity
 * instance.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa;

public interface MesaRegalosBuscadorActivity_GeneratedInjector {
  void injectMesaRegalosBuscadorActivity(MesaRegalosBuscadorActivity mesaRegalosBuscadorActivity);
}

/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * MesaRegalosBusquedaResultadosActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa;

public interface MesaRegalosBusquedaResultadosActivity_GeneratedInjector {
  void injectMesaRegalosBusquedaResultadosActivity(
      MesaRegalosBusquedaResultadosActivity mesaRegalosBusquedaResultadosActivity);
}

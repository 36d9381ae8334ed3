/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosHomeMesasActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home;

public interface MesaRegalosHomeMesasActivity_GeneratedInjector {
  void injectMesaRegalosHomeMesasActivity(
      MesaRegalosHomeMesasActivity mesaRegalosHomeMesasActivity);
}

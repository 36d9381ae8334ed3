/*
 * Declares the single method a dependency component implements to inject a
 * MesaRegalosMisRegalosActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home.misRegalos;

public interface MesaRegalosMisRegalosActivity_GeneratedInjector {
  void injectMesaRegalosMisRegalosActivity(
      MesaRegalosMisRegalosActivity mesaRegalosMisRegalosActivity);
}

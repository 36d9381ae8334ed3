/*
 * Declares the single method through which a Dagger component injects a MesaRegalosPlanesActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions;

public interface MesaRegalosPlanesActivity_GeneratedInjector {
  void injectMesaRegalosPlanesActivity(MesaRegalosPlanesActivity mesaRegalosPlanesActivity);
}

/*
 * Lets a component inject fields into a MesaRegalosMisMesasActivity instance.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas;

public interface MesaRegalosMisMesasActivity_GeneratedInjector {
  void injectMesaRegalosMisMesasActivity(MesaRegalosMisMesasActivity mesaRegalosMisMesasActivity);
}

/*
 * Lets a component inject fields into a MesaRegalosMonederoActivity instance.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos;

public interface MesaRegalosMonederoActivity_GeneratedInjector {
  void injectMesaRegalosMonederoActivity(MesaRegalosMonederoActivity mesaRegalosMonederoActivity);
}

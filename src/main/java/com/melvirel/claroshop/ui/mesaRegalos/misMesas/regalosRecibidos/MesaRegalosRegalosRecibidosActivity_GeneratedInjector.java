/*
 * Lets a component inject fields into a MesaRegalosRegalosRecibidosActivity instance, one instance
 * per call.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos;

public interface MesaRegalosRegalosRecibidosActivity_GeneratedInjector {
  void injectMesaRegalosRegalosRecibidosActivity(
      MesaRegalosRegalosRecibidosActivity mesaRegalosRegalosRecibidosActivity);
}

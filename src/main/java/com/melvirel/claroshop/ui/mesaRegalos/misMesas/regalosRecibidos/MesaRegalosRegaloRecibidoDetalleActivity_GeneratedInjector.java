/*
 * Lets a component inject fields into a MesaRegalosRegaloRecibidoDetalleActivity instance, one
 * instance per call.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos;

public interface MesaRegalosRegaloRecibidoDetalleActivity_GeneratedInjector {
  void injectMesaRegalosRegaloRecibidoDetalleActivity(
      MesaRegalosRegaloRecibidoDetalleActivity mesaRegalosRegaloRecibidoDetalleActivity);
}

/*
 * Declares the hook that fills injected fields of a CajaRecogeTiendaActivity.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda;

public interface CajaRecogeTiendaActivity_GeneratedInjector {
  void injectCajaRecogeTiendaActivity(CajaRecogeTiendaActivity unused);
}

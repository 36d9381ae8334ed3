/*
 * Declares the hook through which Hilt injects MesaRegalosCarritoActivity's dependencies.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito;

public interface MesaRegalosCarritoActivity_GeneratedInjector {
  void injectMesaRegalosCarritoActivity(MesaRegalosCarritoActivity mesaRegalosCarritoActivity);
}

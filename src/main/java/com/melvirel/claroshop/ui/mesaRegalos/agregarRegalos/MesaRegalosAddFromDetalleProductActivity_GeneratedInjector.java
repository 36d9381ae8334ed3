/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * MesaRegalosAddFromDetalleProductActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

public interface MesaRegalosAddFromDetalleProductActivity_GeneratedInjector {
  void injectMesaRegalosAddFromDetalleProductActivity(
      MesaRegalosAddFromDetalleProductActivity mesaRegalosAddFromDetalleProductActivity);
}

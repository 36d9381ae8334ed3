/*
 * Declares the method a Dagger component implements to inject a MesaRegalosAddProductSizeActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

public interface MesaRegalosAddProductSizeActivity_GeneratedInjector {
  void injectMesaRegalosAddProductSizeActivity(
      MesaRegalosAddProductSizeActivity mesaRegalosAddProductSizeActivity);
}

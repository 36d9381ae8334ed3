/*
 * Declares one void entry point that takes an AyudaDinamicaDetailActivity, so any injection can
 * only land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaDetailActivity_GeneratedInjector {
  void injectAyudaDinamicaDetailActivity(AyudaDinamicaDetailActivity ayudaDinamicaDetailActivity);
}

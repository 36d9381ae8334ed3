/*
 * Declares one void entry point that takes an AyudaDinamicaFinishActivity, so any injection can
 * only land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaFinishActivity_GeneratedInjector {
  void injectAyudaDinamicaFinishActivity(AyudaDinamicaFinishActivity ayudaDinamicaFinishActivity);
}

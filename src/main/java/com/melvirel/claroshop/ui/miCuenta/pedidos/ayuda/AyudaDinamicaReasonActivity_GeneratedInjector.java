/*
 * Declares one void entry point that takes an AyudaDinamicaReasonActivity, so any injection can
 * only land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaReasonActivity_GeneratedInjector {
  void injectAyudaDinamicaReasonActivity(AyudaDinamicaReasonActivity ayudaDinamicaReasonActivity);
}

/*
 * Declares one void entry point that takes an AyudaDinamicaReasonDetailActivity, so any injection
 * can only land on that activity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaReasonDetailActivity_GeneratedInjector {
  void injectAyudaDinamicaReasonDetailActivity(
      AyudaDinamicaReasonDetailActivity ayudaDinamicaReasonDetailActivity);
}

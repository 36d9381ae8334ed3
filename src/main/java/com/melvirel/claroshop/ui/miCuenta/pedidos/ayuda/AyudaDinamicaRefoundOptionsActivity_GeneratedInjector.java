/*
 * Declares one void entry point that takes an AyudaDinamicaRefoundOptionsActivity, so any
 * injection can only land on that activity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaRefoundOptionsActivity_GeneratedInjector {
  void injectAyudaDinamicaRefoundOptionsActivity(
      AyudaDinamicaRefoundOptionsActivity ayudaDinamicaRefoundOptionsActivity);
}

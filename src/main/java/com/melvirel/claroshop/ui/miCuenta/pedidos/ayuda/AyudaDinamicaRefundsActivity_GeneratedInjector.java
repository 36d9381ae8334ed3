/*
 * Declares one void entry point that takes an AyudaDinamicaRefundsActivity, so any injection can
 * only land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaRefundsActivity_GeneratedInjector {
  void injectAyudaDinamicaRefundsActivity(AyudaDinamicaRefundsActivity ayudaDinamicaRefundsActivity);
}

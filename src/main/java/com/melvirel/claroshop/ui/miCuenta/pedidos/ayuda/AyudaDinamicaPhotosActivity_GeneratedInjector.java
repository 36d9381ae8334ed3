/*
 * Declares one void entry point that takes an AyudaDinamicaPhotosActivity, so any injection can
 * only land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaPhotosActivity_GeneratedInjector {
  void injectAyudaDinamicaPhotosActivity(AyudaDinamicaPhotosActivity ayudaDinamicaPhotosActivity);
}

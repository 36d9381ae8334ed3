/*
 * Declares the method Hilt calls to inject dependencies into AyudaDinamicaStoresActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda;

public interface AyudaDinamicaStoresActivity_GeneratedInjector {
  void injectAyudaDinamicaStoresActivity(AyudaDinamicaStoresActivity ayudaDinamicaStoresActivity);
}

/*
 * Declares one void entry point that takes a LocalizadorTiendasActivity, so any injection can only
 * land on that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas;

public interface LocalizadorTiendasActivity_GeneratedInjector {
  void injectLocalizadorTiendasActivity(LocalizadorTiendasActivity localizadorTiendasActivity);
}

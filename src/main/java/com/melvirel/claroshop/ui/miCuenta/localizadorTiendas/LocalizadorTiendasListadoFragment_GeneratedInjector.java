/*
 * Declares one void entry point that takes a LocalizadorTiendasListadoFragment, so any injection
 * can only land on that fragment.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas;

public interface LocalizadorTiendasListadoFragment_GeneratedInjector {
  void injectLocalizadorTiendasListadoFragment(
      LocalizadorTiendasListadoFragment localizadorTiendasListadoFragment);
}

/*
 * Declares one void entry point that takes a LocalizadorTiendasCercanasFragment, so any injection
 * can only land on that fragment.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas;

public interface LocalizadorTiendasCercanasFragment_GeneratedInjector {
  void injectLocalizadorTiendasCercanasFragment(
      LocalizadorTiendasCercanasFragment localizadorTiendasCercanasFragment);
}

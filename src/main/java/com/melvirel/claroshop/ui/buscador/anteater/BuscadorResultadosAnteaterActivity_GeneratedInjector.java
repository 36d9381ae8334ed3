/*
 * Declares one method that accepts a BuscadorResultadosAnteaterActivity so its dependencies can be
 * injected into it.
 */
package com.melvirel.claroshop.ui.buscador.anteater;

public interface BuscadorResultadosAnteaterActivity_GeneratedInjector {
  void injectBuscadorResultadosAnteaterActivity(
      BuscadorResultadosAnteaterActivity buscadorResultadosAnteaterActivity);
}

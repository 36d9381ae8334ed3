/*
 * Declares one method that takes a BuscadorFiltrosAnteaterActivity so its dependencies can be
 * injected.
 */
package com.melvirel.claroshop.ui.buscador.anteater.filtros;

public interface BuscadorFiltrosAnteaterActivity_GeneratedInjector {
  void injectBuscadorFiltrosAnteaterActivity(
      BuscadorFiltrosAnteaterActivity buscadorFiltrosAnteaterActivity);
}

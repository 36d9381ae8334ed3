/*
 * Declares one method that takes a FiltrosCheckBoxAlgoliaFragment so its dependencies can be
 * injected into it.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos;

public interface FiltrosCheckBoxAlgoliaFragment_GeneratedInjector {
  void injectFiltrosCheckBoxAlgoliaFragment(
      FiltrosCheckBoxAlgoliaFragment filtrosCheckBoxAlgoliaFragment);
}

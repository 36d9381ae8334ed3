/*
 * Declares one method that receives a FiltrosAlgoliaFragment so its dependencies can be injected.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos;

public interface FiltrosAlgoliaFragment_GeneratedInjector {
  void injectFiltrosAlgoliaFragment(FiltrosAlgoliaFragment filtrosAlgoliaFragment);
}

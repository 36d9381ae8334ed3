/*
 * Declares one method that receives a ResultadosAlgoliaFragment so its dependencies can be
 * injected.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos;

public interface ResultadosAlgoliaFragment_GeneratedInjector {
  void injectResultadosAlgoliaFragment(ResultadosAlgoliaFragment resultadosAlgoliaFragment);
}

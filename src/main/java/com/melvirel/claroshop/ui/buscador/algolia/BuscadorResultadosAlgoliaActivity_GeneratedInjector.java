/*
 * Declares the call through which Hilt fills a BuscadorResultadosAlgoliaActivity's injected
 * members.
 */
package com.melvirel.claroshop.ui.buscador.algolia;

public interface BuscadorResultadosAlgoliaActivity_GeneratedInjector {
  void injectBuscadorResultadosAlgoliaActivity(
      BuscadorResultadosAlgoliaActivity buscadorResultadosAlgoliaActivity);
}

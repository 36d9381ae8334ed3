/*
 * Declares the call through which Hilt fills a BuscadorAlgoliaActivity's injected members.
 */
package com.melvirel.claroshop.ui.buscador.algolia;

public interface BuscadorAlgoliaActivity_GeneratedInjector {
  void injectBuscadorAlgoliaActivity(BuscadorAlgoliaActivity buscadorAlgoliaActivity);
}

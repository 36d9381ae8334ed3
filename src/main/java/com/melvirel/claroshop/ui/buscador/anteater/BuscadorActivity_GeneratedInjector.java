/*
 * Declares one method that receives a BuscadorActivity so its dependencies can be injected.
 */
package com.melvirel.claroshop.ui.buscador.anteater;

public interface BuscadorActivity_GeneratedInjector {
  void injectBuscadorActivity(BuscadorActivity buscadorActivity);
}

/*
 * Supplies KeyModule's true marker as a Dagger Factory of Boolean by forwarding to
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewModels;

import dagger.internal.Factory;

public final class BuscadorResultadosAlgoliaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuscadorResultadosAlgoliaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuscadorResultadosAlgoliaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating that single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final BuscadorResultadosAlgoliaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuscadorResultadosAlgoliaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

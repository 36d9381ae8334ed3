/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean by forwarding to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels;

import dagger.internal.Factory;

public final class BuscadorResultadosAnteaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuscadorResultadosAnteaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuscadorResultadosAnteaterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates that single instance lazily, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final BuscadorResultadosAnteaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuscadorResultadosAnteaterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

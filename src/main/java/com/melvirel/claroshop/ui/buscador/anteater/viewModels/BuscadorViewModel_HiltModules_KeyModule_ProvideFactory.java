/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean by forwarding to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels;

import dagger.internal.Factory;

public final class BuscadorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuscadorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuscadorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * That instance is built lazily when create() first reads the holder.
   */
  private static final class InstanceHolder {
    private static final BuscadorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuscadorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Hands Dagger the boolean from KeyModule.provide. The factory holds no state, so every caller
 * gets one shared instance.
 */
package com.melvirel.claroshop.ui.carrito.viewModels;

import dagger.internal.Factory;

public final class CarritoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CarritoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CarritoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class lets the JVM create INSTANCE lazily and thread-safely on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final CarritoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarritoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

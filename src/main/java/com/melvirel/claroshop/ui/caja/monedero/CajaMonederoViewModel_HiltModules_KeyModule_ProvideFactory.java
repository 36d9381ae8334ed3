/*
 * Wraps KeyModule.provide as a Dagger factory. The factory holds no state and always returns true,
 * so create() hands back one shared instance from InstanceHolder.
 */
package com.melvirel.claroshop.ui.caja.monedero;

import dagger.internal.Factory;

public final class CajaMonederoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CajaMonederoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CajaMonederoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first create() call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CajaMonederoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CajaMonederoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

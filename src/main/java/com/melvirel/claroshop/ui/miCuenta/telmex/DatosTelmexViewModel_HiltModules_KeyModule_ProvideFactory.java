/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean>. create hands out one shared instance that
 * is created lazily.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

import dagger.internal.Factory;

public final class DatosTelmexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DatosTelmexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DatosTelmexViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, on the first create() call. JVM class initialization then
   * yields a single INSTANCE even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final DatosTelmexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DatosTelmexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

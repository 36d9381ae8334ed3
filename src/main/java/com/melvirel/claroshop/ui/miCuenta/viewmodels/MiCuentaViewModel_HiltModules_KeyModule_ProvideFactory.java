/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. The get method boxes the result of the
 * static provide, which forwards to the module method, and create returns one shared instance.
 */
package com.melvirel.claroshop.ui.miCuenta.viewmodels;

import dagger.internal.Factory;

public final class MiCuentaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiCuentaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiCuentaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this holder class, and class initialization runs
   * that creation only once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final MiCuentaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiCuentaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

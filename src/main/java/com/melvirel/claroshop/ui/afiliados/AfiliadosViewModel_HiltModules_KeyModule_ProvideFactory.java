/*
 * Returns KeyModule's constant true for the AfiliadosViewModel key set, using a single factory
 * object shared by every create() call.
 */
package com.melvirel.claroshop.ui.afiliados;

import dagger.internal.Factory;

public final class AfiliadosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AfiliadosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AfiliadosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, once, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AfiliadosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AfiliadosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

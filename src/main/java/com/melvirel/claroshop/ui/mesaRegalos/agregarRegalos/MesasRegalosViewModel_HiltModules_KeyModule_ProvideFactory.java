/*
 * Exposes the constant from KeyModule.provide as a Dagger Factory<Boolean>, and get() boxes it.
 * create returns one shared instance held in InstanceHolder. The JVM initializes that holder
 * lazily, on first use.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

import dagger.internal.Factory;

public final class MesasRegalosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MesasRegalosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MesasRegalosViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MesasRegalosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MesasRegalosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

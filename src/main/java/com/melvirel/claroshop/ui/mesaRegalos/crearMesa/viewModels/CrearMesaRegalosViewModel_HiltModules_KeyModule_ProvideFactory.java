/*
 * Exposes KeyModule.provide as a Factory of Boolean. The class keeps no state, so create hands
 * every caller the same single instance.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels;

import dagger.internal.Factory;

public final class CrearMesaRegalosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrearMesaRegalosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrearMesaRegalosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE on the first create call, and class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CrearMesaRegalosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrearMesaRegalosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies KeyModule's constant true as a Dagger Factory of Boolean. Both get() and the static
 * provide() delegate to KeyModule.provide(), so the value never varies.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels;

import dagger.internal.Factory;

public final class MesaRegalosAddProductSizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MesaRegalosAddProductSizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MesaRegalosAddProductSizeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create() call, so one instance is built then and
   * shared by all later calls.
   */
  private static final class InstanceHolder {
    private static final MesaRegalosAddProductSizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MesaRegalosAddProductSizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

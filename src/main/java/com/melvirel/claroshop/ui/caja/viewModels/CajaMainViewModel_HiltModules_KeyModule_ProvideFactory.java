/*
 * Supplies the Boolean key-set entry for CajaMainViewModel by delegating to KeyModule.provide,
 * which returns true. create returns one shared instance, built on first use of the nested holder
 * class.
 */
package com.melvirel.claroshop.ui.caja.viewModels;

import dagger.internal.Factory;

public final class CajaMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CajaMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CajaMainViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CajaMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CajaMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

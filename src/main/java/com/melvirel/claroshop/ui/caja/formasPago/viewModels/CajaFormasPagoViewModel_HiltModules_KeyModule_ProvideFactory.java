/*
 * Supplies the KeyModule's constant true to Dagger as a Boolean factory. Having no state, it
 * shares one instance, created by the holder class on the first create() call; get() boxes the
 * result of provide().
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels;

import dagger.internal.Factory;

public final class CajaFormasPagoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CajaFormasPagoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CajaFormasPagoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CajaFormasPagoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CajaFormasPagoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

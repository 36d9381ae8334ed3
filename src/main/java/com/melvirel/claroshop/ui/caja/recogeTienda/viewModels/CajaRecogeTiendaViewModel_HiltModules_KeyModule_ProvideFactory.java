/*
 * Exposes KeyModule.provide as a Dagger factory. It keeps no state and always returns true, so
 * create() hands out one shared instance held in InstanceHolder.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda.viewModels;

import dagger.internal.Factory;

public final class CajaRecogeTiendaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CajaRecogeTiendaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CajaRecogeTiendaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on the first create() call, so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CajaRecogeTiendaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CajaRecogeTiendaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

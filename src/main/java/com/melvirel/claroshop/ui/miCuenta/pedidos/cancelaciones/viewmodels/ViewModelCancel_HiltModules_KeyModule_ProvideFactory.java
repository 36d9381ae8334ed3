/*
 * Wraps KeyModule.provide as a Dagger factory. create hands out one shared instance kept in a
 * holder class, and get boxes the result of provide, which forwards to KeyModule.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels;

import dagger.internal.Factory;

public final class ViewModelCancel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewModelCancel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelCancel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays construction until create is first called. Class initialization then
   * guarantees that a single instance is made across threads.
   */
  private static final class InstanceHolder {
    private static final ViewModelCancel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelCancel_HiltModules_KeyModule_ProvideFactory();
  }
}

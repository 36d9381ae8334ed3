/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. create always returns one shared
 * instance, which is built lazily.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels;

import dagger.internal.Factory;

public final class Pedidosv2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Pedidosv2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Pedidosv2ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches this holder. JVM class initialization runs only
   * once, so concurrent first calls still get the same object.
   */
  private static final class InstanceHolder {
    private static final Pedidosv2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Pedidosv2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

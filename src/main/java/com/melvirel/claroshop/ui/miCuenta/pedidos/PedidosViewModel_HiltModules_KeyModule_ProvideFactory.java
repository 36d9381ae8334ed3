/*
 * Dagger factory for the KeyModule boolean entry; it delegates to KeyModule.provide and shares one
 * stateless instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

import dagger.internal.Factory;

public final class PedidosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PedidosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PedidosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PedidosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PedidosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

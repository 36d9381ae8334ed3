/*
 * Wraps KeyModule.provide as a Boolean factory. create returns one shared instance, which a nested
 * holder class builds on first use.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

import dagger.internal.Factory;

public final class CreditoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, that is, on the first create() call.
     */
    private static final CreditoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean from KeyModule.provide through one shared factory instance, which a nested
 * holder class creates lazily.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.viewModels;

import dagger.internal.Factory;

public final class CreditoPagarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditoPagarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreditoPagarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access to INSTANCE, so create() yields the same factory
   * object every time.
   */
  private static final class InstanceHolder {
    private static final CreditoPagarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditoPagarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

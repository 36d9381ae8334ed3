/*
 * Exposes CreditoViewModel_HiltModules.KeyModule's true marker to Dagger as a Boolean factory. get
 * and provide both delegate to that module method; create returns one shared instance.
 */
package com.melvirel.claroshop.ui.credito.viewModels;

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

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first access.
   */
  private static final class InstanceHolder {
    private static final CreditoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

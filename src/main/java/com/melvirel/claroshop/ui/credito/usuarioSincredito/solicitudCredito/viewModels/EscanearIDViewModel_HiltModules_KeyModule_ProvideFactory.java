/*
 * Exposes KeyModule's true marker to Dagger as a Boolean factory. get and provide both delegate to
 * EscanearIDViewModel_HiltModules.KeyModule.provide, and create hands out one shared instance.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels;

import dagger.internal.Factory;

public final class EscanearIDViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EscanearIDViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EscanearIDViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE lazily and thread-safely the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final EscanearIDViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EscanearIDViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

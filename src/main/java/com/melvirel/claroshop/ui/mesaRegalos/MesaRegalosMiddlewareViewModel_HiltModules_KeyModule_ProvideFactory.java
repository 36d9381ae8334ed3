/*
 * Supplies Dagger with the Boolean from KeyModule.provide(), which is always true. Because the
 * factory holds no state, create() returns a single shared instance that the nested InstanceHolder
 * class creates lazily on first access.
 */
package com.melvirel.claroshop.ui.mesaRegalos;

import dagger.internal.Factory;

public final class MesaRegalosMiddlewareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MesaRegalosMiddlewareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MesaRegalosMiddlewareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MesaRegalosMiddlewareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MesaRegalosMiddlewareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

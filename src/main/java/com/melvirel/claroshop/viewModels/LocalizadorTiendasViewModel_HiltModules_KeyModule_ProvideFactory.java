/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance,
 * which is held in a nested holder class and built on first use. get() returns the result of
 * provide(), which the key module sets to true.
 */
package com.melvirel.claroshop.viewModels;

import dagger.internal.Factory;

public final class LocalizadorTiendasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalizadorTiendasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalizadorTiendasViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LocalizadorTiendasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalizadorTiendasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps KeyModule's fixed true value in the Factory interface. A single instance, created lazily
 * by the nested InstanceHolder on first access, is shared by every create call.
 */
package com.melvirel.claroshop.ui.miCuenta.historial;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HistorialUltimoVistoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide is autoboxed to Boolean here.
    return provide();
  }

  public static HistorialUltimoVistoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to KeyModule, so the value lives in one place.
    return HistorialUltimoVistoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HistorialUltimoVistoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistorialUltimoVistoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the constant true from KeyModule.provide as a Boolean factory, sharing one instance
 * among all callers of create.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelRetrocompatibilidad_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ViewModelRetrocompatibilidad_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ViewModelRetrocompatibilidad_HiltModules.KeyModule.provide();
  }

  // The holder class loads only on first access to INSTANCE, so the shared factory is created
  // lazily and once, without explicit locking.
  private static final class InstanceHolder {
    private static final ViewModelRetrocompatibilidad_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModelRetrocompatibilidad_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the Boolean entry for the key set that KeyModule contributes. create() returns one
 * shared instance held by a lazily loaded nested holder class. get() boxes the value from
 * KeyModule.provide, which is always true.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreditoValidateStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreditoValidateStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static boolean provide() {
    return CreditoValidateStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreditoValidateStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditoValidateStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

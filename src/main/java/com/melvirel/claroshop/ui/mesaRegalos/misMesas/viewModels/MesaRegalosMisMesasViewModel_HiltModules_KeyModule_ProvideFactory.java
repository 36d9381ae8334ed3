/*
 * Supplies KeyModule's boolean key-set entry through a stateless factory whose get simply
 * delegates to KeyModule.provide.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels;

import dagger.internal.Factory;

public final class MesaRegalosMisMesasViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MesaRegalosMisMesasViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held by the nested holder class, which is created the first time
    // the holder is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide(
      ) {
    return MesaRegalosMisMesasViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MesaRegalosMisMesasViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MesaRegalosMisMesasViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

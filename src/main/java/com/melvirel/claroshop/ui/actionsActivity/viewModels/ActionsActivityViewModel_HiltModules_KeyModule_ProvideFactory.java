/*
 * Supplies KeyModule's constant true for the view model key set, handing out one shared factory
 * object from create().
 */
package com.melvirel.claroshop.ui.actionsActivity.viewModels;

import dagger.internal.Factory;

public final class ActionsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActionsActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActionsActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization makes sure that object is built only once.
   */
  private static final class InstanceHolder {
    private static final ActionsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

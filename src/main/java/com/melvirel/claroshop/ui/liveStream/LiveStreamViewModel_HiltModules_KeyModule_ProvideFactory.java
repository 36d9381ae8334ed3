/*
 * Hands Dagger the Boolean from KeyModule.provide(), which is always true and carries no state, so
 * create() returns one shared instance that the InstanceHolder class builds lazily the first time
 * it is touched.
 */
package com.melvirel.claroshop.ui.liveStream;

import dagger.internal.Factory;

public final class LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

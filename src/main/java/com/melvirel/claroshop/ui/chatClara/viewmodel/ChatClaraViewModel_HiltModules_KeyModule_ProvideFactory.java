/*
 * Supplies KeyModule's constant boolean to Dagger through one shared, stateless factory instance.
 */
package com.melvirel.claroshop.ui.chatClara.viewmodel;

import dagger.internal.Factory;

public final class ChatClaraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatClaraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatClaraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder defers creating INSTANCE until create() first touches it, and the JVM makes that
   * creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChatClaraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatClaraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

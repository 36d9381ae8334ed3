/*
 * Wraps the boolean from the WishListViewModel key module as a Dagger Factory. The get method
 * boxes the result of the static provide, which forwards to KeyModule.provide.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist;

import dagger.internal.Factory;

public final class WishListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WishListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WishListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, when create first touches the holder class, and every later create
   * call returns that same object.
   */
  private static final class InstanceHolder {
    private static final WishListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WishListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the selfie view from a SelfiePresenterModule. get() goes through getSelfieView() to the
 * static provideSelfieView, which asks the module for the view and rejects a null result.
 * DaggerSelfieComponent calls the static method directly, without creating a factory.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Factory {
  // Counters that drive the parity checks guarding each method's exit.
  private static int branchParity;

  private static int branchIndex = 1;

  private final SelfiePresenterModule module;

  public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
    this.module = module;
  }

  /**
   * Returns Object because the class implements the raw Factory type; callers cast the result to
   * SelfieContract.View.
   */
  @Override
  public Object get() {
    int i = branchIndex + 71;
    branchParity = i % 128;
    int r0 = i % 2;
    if (r0 == 0) {
      return getSelfieView();
    }
    getSelfieView();
    throw null;
  }

  public SelfieContract.View getSelfieView() {
    int i = branchParity + 39;
    branchIndex = i % 128;
    int r0 = i % 2;
    SelfieContract.View view = provideSelfieView(module);
    if (r0 == 0) {
      throw null;
    }
    int i3 = branchParity + 123;
    branchIndex = i3 % 128;
    int i4 = i3 % 2;
    if (i4 != 0) {
      return view;
    }
    throw null;
  }

  public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
    SelfiePresenterModule_ProvideSelfieViewFactory selfiePresenterModule_ProvideSelfieViewFactory = new SelfiePresenterModule_ProvideSelfieViewFactory(module);
    int i3 = branchIndex + 35;
    branchParity = i3 % 128;
    int i4 = i3 % 2;
    if (i4 == 0) {
      return selfiePresenterModule_ProvideSelfieViewFactory;
    }
    throw null;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module's provideSelfieView
   * returns null, so a null view never reaches a presenter.
   */
  public static SelfieContract.View provideSelfieView(SelfiePresenterModule instance) {
    int i = branchParity + 45;
    branchIndex = i % 128;
    int r0 = i % 2;
    SelfieContract.View view = Preconditions.checkNotNullFromProvides(instance.provideSelfieView());
    if (!(!(r0 != 0))) {
      return view;
    }
    throw null;
  }
}

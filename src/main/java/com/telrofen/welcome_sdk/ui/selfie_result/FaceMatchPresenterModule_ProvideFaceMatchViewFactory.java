/*
 * Exposes the FaceMatchContract.View held by a FaceMatchPresenterModule, either as a Factory whose
 * get reads the stored module or through a static method the component calls directly.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceMatchPresenterModule_ProvideFaceMatchViewFactory implements Factory<FaceMatchContract.View> {
  private final FaceMatchPresenterModule module;

  public FaceMatchPresenterModule_ProvideFaceMatchViewFactory(FaceMatchPresenterModule module) {
    this.module = module;
  }

  @Override
  public FaceMatchContract.View get() {
    return provideFaceMatchView(module);
  }

  public static FaceMatchPresenterModule_ProvideFaceMatchViewFactory create(FaceMatchPresenterModule module) {
    return new FaceMatchPresenterModule_ProvideFaceMatchViewFactory(module);
  }

  public static FaceMatchContract.View provideFaceMatchView(FaceMatchPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null View.
    return Preconditions.checkNotNullFromProvides(instance.provideFaceMatchView());
  }
}

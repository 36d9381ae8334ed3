/*
 * Exposes the signature form View held by a BaseSignatureFormPresenterModule as a Factory, so it
 * can serve as the View provider for BaseSignatureFormPresenter_Factory.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory implements Factory<BaseSignatureFormContract.View> {
  private final BaseSignatureFormPresenterModule module;

  public BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(
      BaseSignatureFormPresenterModule module) {
    this.module = module;
  }

  @Override
  public BaseSignatureFormContract.View get() {
    // Each call asks the module again, and the module returns its final field, so every get()
    // yields the same View instance.
    return provideSignatureFormView(module);
  }

  public static BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory create(
      BaseSignatureFormPresenterModule module) {
    return new BaseSignatureFormPresenterModule_ProvideSignatureFormViewFactory(module);
  }

  public static BaseSignatureFormContract.View provideSignatureFormView(
      BaseSignatureFormPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // module built with a null View fails here rather than later in the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSignatureFormView());
  }
}

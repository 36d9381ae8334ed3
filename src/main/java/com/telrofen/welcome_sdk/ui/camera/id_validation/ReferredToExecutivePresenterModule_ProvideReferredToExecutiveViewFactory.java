/*
 * Supplies the contract's View to a Dagger graph from a module instance held since construction;
 * get() and the static provide method both call the module's provideReferredToExecutiveView and
 * reject a null result.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory implements Factory<ReferredToExecutiveContract.View> {
  private final ReferredToExecutivePresenterModule module;

  public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(
      ReferredToExecutivePresenterModule module) {
    this.module = module;
  }

  @Override
  public ReferredToExecutiveContract.View get() {
    return provideReferredToExecutiveView(module);
  }

  public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(
      ReferredToExecutivePresenterModule module) {
    return new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(module);
  }

  public static ReferredToExecutiveContract.View provideReferredToExecutiveView(
      ReferredToExecutivePresenterModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing view fails
    // when it is provided rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideReferredToExecutiveView());
  }
}

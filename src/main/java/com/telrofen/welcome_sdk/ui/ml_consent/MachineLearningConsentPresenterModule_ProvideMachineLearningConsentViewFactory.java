/*
 * Dagger factory that supplies the consent screen's View by delegating to the module's
 * provideMachineLearningConsentView method. get() and the static helper share one path: the module
 * call is wrapped in checkNotNullFromProvides, so a null from the module fails when the view is
 * provided rather than later when the presenter uses it.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory<MachineLearningConsentContract.View> {
  /**
   * The module that actually returns the view; this factory caches nothing, so each get() asks the
   * module again.
   */
  private final MachineLearningConsentPresenterModule module;

  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(
      MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  @Override
  public MachineLearningConsentContract.View get() {
    MachineLearningConsentContract.View view = provideMachineLearningConsentView(this.module);
    return view;
  }

  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule module) {
    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory factory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(module);
    return factory;
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule module) {
    MachineLearningConsentContract.View provideMachineLearningConsentView = Preconditions.checkNotNullFromProvides(module.provideMachineLearningConsentView());
    return provideMachineLearningConsentView;
  }
}

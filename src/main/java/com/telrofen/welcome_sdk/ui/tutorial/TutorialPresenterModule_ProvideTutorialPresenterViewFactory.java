/*
 * Supplies the TutorialContract.View for Dagger by calling provideTutorialPresenterView on a
 * stored TutorialPresenterModule. Both get and createView reach the static
 * provideTutorialPresenterView, which calls the module and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory<TutorialContract.View> {
  private final TutorialPresenterModule module;

  public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(
      TutorialPresenterModule module) {
    this.module = module;
  }

  @Override
  public TutorialContract.View get() {
    return createView();
  }

  public final TutorialContract.View createView() {
    return provideTutorialPresenterView(module);
  }

  public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(
      TutorialPresenterModule module) {
    return new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(module);
  }

  public static TutorialContract.View provideTutorialPresenterView(
      TutorialPresenterModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so a missing view fails here
    // instead of later inside a presenter built with it.
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialPresenterView());
  }
}

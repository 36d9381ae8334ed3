/*
 * Supplies the validation screen's view to the Dagger graph. get delegates to getView, which
 * passes the held module to the static provideBaseValidationView. That method asks the module for
 * its view and rejects null through Preconditions.checkNotNullFromProvides. Every method also
 * advances the two static counters, so their values depend on the order of calls across all
 * instances.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory {
  /**
   * Both counters are static and shared by every instance. Each update reduces them modulo 128, so
   * after any update they stay in 0..127.
   */
  private static int facing;
  private static int seed = 1;
  private final BaseValidationPresenterModule module;

  public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // If get runs before any other method, seed is still its initial 1, so facing becomes 80.
    int apple = seed + 79;
    facing = apple % 128;

    int i = apple % 2;
    BaseValidationContract.View view = getView();

    int papa = facing + 29;
    seed = papa % 128;
    int i2 = papa % 2;
    return view;
  }

  public final BaseValidationContract.View getView() {
    int apple = facing + 91;
    seed = apple % 128;

    int i = apple % 2;
    BaseValidationContract.View n = provideBaseValidationView(module);

    int papa = seed + 115;
    facing = papa % 128;

    if (papa % 2 == 0) {
      return n;
    }

    try {
      throw null;
    } catch (Throwable th)
    {

      throw th;
    }
  }

  public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(BaseValidationPresenterModule module) {
    BaseValidationPresenterModule_ProvideBaseValidationViewFactory factory = new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(module);
    int apple = facing + 35;
    seed = apple % 128;
    int i = apple % 2;
    return factory;
  }

  public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule instance) {
    int papa = facing + 67;
    seed = papa % 128;
    boolean z = papa % 2 == 0;

    BaseValidationContract.View view = instance.provideBaseValidationView();
    // A null from the module fails here instead of entering the graph.
    BaseValidationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(view);

    if (!z) {
      return checkNotNullFromProvides;
    }

    try {
      throw null;
    } catch (Throwable th) {

      throw th;
    }
  }
}

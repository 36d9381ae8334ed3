/*
 * Obtains the government validation screen's GovernmentValidationContract.View from the module's
 * provideLoginView() and rejects null. get() goes through createView() to the static
 * provideLoginView(). Each step advances two static counters, and an odd or even sum chooses
 * between returning the view and throwing NullPointerException or ArithmeticException.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory {
  // Rolling counters; some parities deliberately end in a thrown exception.
  private static int counterA = 1;
  private static int counterB;
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
    this.module = governmentValidationPresenterModule;
  }

  @Override
  public final Object get() {
    // From the start values, create() sets counterB to 14, and here i is 8, which is even.
    // createView() sees 79 and provideLoginView() sees 101, both odd, so the view comes back, and
    // i4 is 25, which is odd and returns it.
    int i = counterA + 7;
    counterB = i % 128;
    if ((i % 2 != 0 ? 0 : 1) != 0) {
      GovernmentValidationContract.View createView = createView();
      int i4 = counterB + 17;
      counterA = i4 % 128;
      if ((i4 % 2 == 0 ? 43 : 59) != 59) {
        try {
          int i5 = 70 / 0;
          return createView;
        } catch (Throwable th) {
          throw th;
        }
      }
      return createView;
    }
    createView();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final GovernmentValidationContract.View createView() {
    int i = counterB + 71;
    counterA = i % 128;
    if ((i % 2 == 0 ? 61 : 35) == 35) {
      return provideLoginView(this.module);
    }
    provideLoginView(this.module);
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
    GovernmentValidationPresenterModule_ProvideLoginViewFactory governmentValidationPresenterModule_ProvideLoginViewFactory = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(governmentValidationPresenterModule);
    int i = counterA + 13;
    counterB = i % 128;
    int i4 = i % 2;
    return governmentValidationPresenterModule_ProvideLoginViewFactory;
  }

  public static GovernmentValidationContract.View provideLoginView(GovernmentValidationPresenterModule governmentValidationPresenterModule) {
    int i = counterB + 93;
    counterA = i % 128;
    int i1 = i % 2 == 0 ? 0 : 1;
    // checkNotNullFromProvides throws NullPointerException if the module yields null. The parity
    // in i1 is taken before this call, but the division by zero below fires only after the view
    // was obtained.
    GovernmentValidationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(governmentValidationPresenterModule.provideLoginView());
    if (i1 == 0) {
      try {
        int i2 = 21 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return checkNotNullFromProvides;
  }
}

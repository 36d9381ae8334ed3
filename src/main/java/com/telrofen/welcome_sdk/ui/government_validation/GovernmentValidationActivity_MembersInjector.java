/*
 * Sets the presenter field of a GovernmentValidationActivity from a Provider. The untyped
 * injectMembers casts its argument and calls the typed overload, which fetches one presenter and
 * passes it to the static injectMPresenter(). Every method also advances two static counters
 * shared by all instances, and their parity picks between returning and throwing.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  // Rolling counters; some parities deliberately end in a thrown exception.
  private static int counterA = 1;
  private static int counterB;
  private final Provider<GovernmentValidationPresenter> mPresenterProvider;

  public GovernmentValidationActivity_MembersInjector(Provider<GovernmentValidationPresenter> provider) {
    this.mPresenterProvider = provider;
  }

  @Override
  public final void injectMembers(Object o) {
    int i = counterA + 51;
    counterB = i % 128;
    int i1 = i % 2 != 0 ? 81 : 67;
    // The cast throws ClassCastException for an object that is not a GovernmentValidationActivity.
    // i1 is taken from the counters before this call, because the typed overload rewrites both of
    // them.
    injectMembers((GovernmentValidationActivity) o);
    if (i1 == 67) {
      int i2 = counterB + 5;
      counterA = i2 % 128;
      if ((i2 % 2 == 0 ? 77 : 83) == 83) {
        return;
      }
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static MembersInjector<GovernmentValidationActivity> create(Provider<GovernmentValidationPresenter> provider) {
    GovernmentValidationActivity_MembersInjector governmentValidationActivity_MembersInjector = new GovernmentValidationActivity_MembersInjector(provider);
    int i = counterA + 69;
    counterB = i % 128;
    if ((i % 2 != 0 ? 89 : 93) != 89) {
      return governmentValidationActivity_MembersInjector;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final void injectMembers(GovernmentValidationActivity governmentValidationActivity) {
    int i = counterB + 39;
    counterA = i % 128;
    if ((i % 2 == 0 ? 0 : 1) == 1) {
      // Traced from the start values: create() sets counterB to 70 and the untyped call sets it to
      // 52, so i here is 91, which is odd, and this branch runs. injectMPresenter() then sees 87
      // and 206, both of which return, and the outer check sees 33, which is odd, and returns.
      injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
      int i5 = counterA + 69;
      counterB = i5 % 128;
      int i7 = i5 % 2;
      return;
    }
    injectMPresenter(governmentValidationActivity, this.mPresenterProvider.get());
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static void injectMPresenter(GovernmentValidationActivity governmentValidationActivity, GovernmentValidationPresenter governmentValidationPresenter) {
    int i = counterB + 35;
    counterA = i % 128;
    int i1 = i % 2 == 0 ? 47 : 29;
    // The field is assigned before any parity check, so the activity holds the presenter even on
    // paths that then throw.
    governmentValidationActivity.presenter = governmentValidationPresenter;
    if (i1 != 47) {
      int i2 = counterA + 119;
      counterB = i2 % 128;
      if ((i2 % 2 != 0 ? 6 : 4) != 6) {
        return;
      }
      try {
        ((Object) null).hashCode();
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }
}

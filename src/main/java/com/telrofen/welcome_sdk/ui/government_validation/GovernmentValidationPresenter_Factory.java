/*
 * Creates a GovernmentValidationPresenter for Dagger from a repository provider and a view
 * provider. get() calls createPresenter(), which reads both providers and hands the values to the
 * static newInstance(). Every method updates the two static counters, and the parity of the sums
 * decides whether the presenter is returned or an exception follows its construction.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentValidationPresenter_Factory implements Factory {
  // Rolling counters; some parities deliberately end in a thrown exception.
  private static int counterA;
  private static int counterB = 1;
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
  private final Provider<GovernmentValidationContract.View> viewProvider;

  public GovernmentValidationPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<GovernmentValidationContract.View> provider2) {
    this.incodeWelcomeRepositoryProvider = provider;
    this.viewProvider = provider2;
  }

  @Override
  public final Object get() {
    // With the start values, create() leaves counterB at 21, so i is 138, which is even, and this
    // branch runs; an odd sum builds the presenter and then throws.
    int i = counterB + 117;
    counterA = i % 128;
    if ((i % 2 != 0 ? 20 : 7) == 7) {
      GovernmentValidationPresenter createPresenter = createPresenter();
      int i7 = counterB + 73;
      counterA = i7 % 128;
      int i8 = i7 % 2;
      return createPresenter;
    }
    createPresenter();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final GovernmentValidationPresenter createPresenter() {
    int i = counterA + 77;
    counterB = i % 128;
    int i4 = i % 2;
    int i2 = 1;
    // i2 is 1, so the inner test returns when i6 is even. In the trace, i is 87, newInstance()
    // sets counterA to 20, and i6 is 158, so the presenter is returned.
    if ((i4 == 0 ? 1 : 0) == 0) {
      GovernmentValidationPresenter newInstance = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
      int i6 = counterB + 71;
      counterA = i6 % 128;
      if ((i6 % 2 != 0 ? 0 : i2) != 0) {
        return newInstance;
      }
      try {
        ((Object) null).hashCode();
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    // Both providers are still queried and a presenter built before the NullPointerException, so
    // their side effects happen on this path too.
    newInstance(this.incodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GovernmentValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<GovernmentValidationContract.View> provider2) {
    GovernmentValidationPresenter_Factory governmentValidationPresenter_Factory = new GovernmentValidationPresenter_Factory(provider, provider2);
    int i = counterA + 21;
    counterB = i % 128;
    if ((i % 2 == 0 ? 1 : 0) == 0) {
      return governmentValidationPresenter_Factory;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GovernmentValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GovernmentValidationContract.View view) {
    GovernmentValidationPresenter presenter = new GovernmentValidationPresenter(incodeWelcomeRepository, view);
    int i = counterB + 61;
    counterA = i % 128;
    int i1 = i % 2;
    return presenter;
  }
}

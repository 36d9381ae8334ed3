/*
 * Builds a GeolocationPresenter for Dagger from a repository provider and a view provider. get()
 * calls createPresenter(), which pulls one value from each provider and passes them to the static
 * newInstance(). Along the way each method advances the two static counters, and the parity of
 * each sum decides whether the presenter is returned or an exception is thrown after it was built.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeolocationPresenter_Factory implements Factory {
  // Rolling counters; some parities deliberately end in a thrown exception.
  private static int counterA;
  private static int counterB = 1;
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
  private final Provider<GeolocationContract.View> viewProvider;

  public GeolocationPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<GeolocationContract.View> provider2) {
    this.mIncodeWelcomeRepositoryProvider = provider;
    this.viewProvider = provider2;
  }

  @Override
  public final Object get() {
    // Worked from the start values: create() sets counterA to 106, so i is 155. createPresenter()
    // takes its odd branch, newInstance() sees 125 and returns, and counterA becomes 112. Here i5
    // is then 230, which is even, so the presenter is returned.
    int i = counterA + 49;
    counterB = i % 128;
    int i4 = i % 2;
    GeolocationPresenter createPresenter = createPresenter();
    int i5 = counterB + 105;
    counterA = i5 % 128;
    if ((i5 % 2 != 0 ? 44 : 77) != 44) {
      return createPresenter;
    }
    try {
      int i6 = 87 / 0;
      return createPresenter;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final GeolocationPresenter createPresenter() {
    int i = counterA + 123;
    counterB = i % 128;
    if ((i % 2 == 0 ? 34 : 49) != 34) {
      // Arguments are evaluated left to right, so the repository provider is queried before the
      // view provider.
      GeolocationPresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
      int i6 = counterB + 115;
      counterA = i6 % 128;
      if ((i6 % 2 != 0 ? 24 : 63) != 24) {
        return newInstance;
      }
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GeolocationPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<GeolocationContract.View> provider2) {
    GeolocationPresenter_Factory geolocationPresenter_Factory = new GeolocationPresenter_Factory(provider, provider2);
    int i = counterB + 105;
    counterA = i % 128;
    int i7 = i % 2;
    return geolocationPresenter_Factory;
  }

  public static GeolocationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, GeolocationContract.View view) {
    GeolocationPresenter presenter = new GeolocationPresenter(incodeWelcomeRepository, view);
    int i = counterA + 19;
    counterB = i % 128;
    if ((i % 2 == 0 ? 1 : 0) == 0) {
      return presenter;
    }
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }
}

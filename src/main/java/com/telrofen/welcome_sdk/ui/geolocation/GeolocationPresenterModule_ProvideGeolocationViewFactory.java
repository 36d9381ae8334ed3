/*
 * Hands Dagger the geolocation screen's GeolocationContract.View, taken from the module and
 * checked for null. get() calls createView(), which calls the static provideGeolocationView().
 * Each method adds a constant to one of two static counters shared by all instances, stores the
 * sum modulo 128 in the other, and lets the sum's parity choose between returning and throwing.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeolocationPresenterModule_ProvideGeolocationViewFactory implements Factory {
  // Rolling counters; some parities deliberately end in a thrown exception.
  private static int counterA;
  private static int counterB = 1;
  private final GeolocationPresenterModule module;

  public GeolocationPresenterModule_ProvideGeolocationViewFactory(GeolocationPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // With counterA at its start value 0, i is 93, which is odd, so the view is returned; on an
    // even sum the view is still requested before the exception.
    int i = counterA + 93;
    counterB = i % 128;
    if ((i % 2 == 0 ? 67 : 40) == 40) {
      return createView();
    }
    createView();
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public final GeolocationContract.View createView() {
    int i = counterA + 77;
    counterB = i % 128;
    int i4 = i % 2;
    // This call rewrites counterA, so i5 below uses the new value: after create() then get() from
    // the start values, counterA is 16 and i5 is 55, which is odd and returns the view.
    GeolocationContract.View provideGeolocationView = provideGeolocationView(this.module);
    int i5 = counterA + 39;
    counterB = i5 % 128;
    if ((i5 % 2 == 0 ? 1 : 0) != 1) {
      return provideGeolocationView;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GeolocationPresenterModule_ProvideGeolocationViewFactory create(GeolocationPresenterModule geolocationPresenterModule) {
    GeolocationPresenterModule_ProvideGeolocationViewFactory factory = new GeolocationPresenterModule_ProvideGeolocationViewFactory(geolocationPresenterModule);
    int i = counterB + 63;
    counterA = i % 128;
    if ((i % 2 != 0 ? 59 : 31) == 31) {
      return factory;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  public static GeolocationContract.View provideGeolocationView(GeolocationPresenterModule geolocationPresenterModule) {
    int i = counterB + 67;
    counterA = i % 128;
    int i5 = i % 2;
    GeolocationContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(geolocationPresenterModule.provideGeolocationView());
    int i7 = counterA + 5;
    counterB = i7 % 128;
    int i8 = i7 % 2;
    return checkNotNullFromProvides;
  }
}

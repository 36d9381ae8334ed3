/*
 * Supplies an Observable of RecogManager whose manager dependency is deferred: the RecogManager
 * provider is wrapped in a Lazy and passed to FaceRecogModule.providesRecogKitManagerObservable,
 * so the manager need not exist when the Observable is built.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerObservableFactory
    implements Factory<Observable<RecogManager>> {
  private final FaceRecogModule module;

  private final Provider<RecogManager> recogKitManagerLazyProvider;

  public FaceRecogModule_ProvidesRecogKitManagerObservableFactory(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    this.module = module;
    this.recogKitManagerLazyProvider = recogKitManagerLazyProvider;
  }

  /**
   * DoubleCheck.lazy gives a Lazy that calls the provider at most once and caches the result; a
   * provider that is already a Lazy is reused as is rather than wrapped again.
   */
  @Override
  public Observable<RecogManager> get() {
    return providesRecogKitManagerObservable(
        module, DoubleCheck.lazy(recogKitManagerLazyProvider));
  }

  public static FaceRecogModule_ProvidesRecogKitManagerObservableFactory create(FaceRecogModule module,
      Provider<RecogManager> recogKitManagerLazyProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerObservableFactory(
        module, recogKitManagerLazyProvider);
  }

  public static Observable<RecogManager> providesRecogKitManagerObservable(
      FaceRecogModule instance, Lazy<RecogManager> recogKitManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManagerObservable(recogKitManager));
  }
}

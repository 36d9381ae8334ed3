/*
 * Supplies an Observable of IdCaptureKitAndroid whose kit is not built up front: the kit provider
 * is turned into a Lazy and given to IdDetectorModule.providesIdCaptureKitObservable, which
 * decides when to call get() on it.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitObservableFactory
    implements Factory<Observable<IdCaptureKitAndroid>> {
  private final IdDetectorModule module;

  private final Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider;

  public IdDetectorModule_ProvidesIdCaptureKitObservableFactory(IdDetectorModule module,
      Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
    this.module = module;
    this.idCaptureKitAndroidLazyProvider = idCaptureKitAndroidLazyProvider;
  }

  /**
   * DoubleCheck.lazy returns a Lazy that invokes the provider at most once and caches the kit; a
   * provider that is already a Lazy is reused rather than wrapped again.
   */
  @Override
  public Observable<IdCaptureKitAndroid> get() {
    return providesIdCaptureKitObservable(
        module, DoubleCheck.lazy(idCaptureKitAndroidLazyProvider));
  }

  public static IdDetectorModule_ProvidesIdCaptureKitObservableFactory create(IdDetectorModule module,
      Provider<IdCaptureKitAndroid> idCaptureKitAndroidLazyProvider) {
    return new IdDetectorModule_ProvidesIdCaptureKitObservableFactory(
        module, idCaptureKitAndroidLazyProvider);
  }

  /**
   * A null Observable returned by the module raises NullPointerException.
   */
  public static Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(
      IdDetectorModule instance, Lazy<IdCaptureKitAndroid> idCaptureKit) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdCaptureKitObservable(idCaptureKit));
  }
}

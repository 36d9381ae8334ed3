/*
 * Supplies IdCaptureKitAndroid instances by resolving an Application and SharedPreferences and
 * passing both to IdDetectorModule.providesIdCaptureKit. The constructor and create() only capture
 * the module and the two providers; dependencies are resolved when get() is called.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdDetectorModule_ProvidesIdCaptureKitFactory
    implements Factory<IdCaptureKitAndroid> {
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final IdDetectorModule module;

  public IdDetectorModule_ProvidesIdCaptureKitFactory(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Looks up both providers on every call, so the kit is built anew each time unless those
   * providers or the module reuse an instance.
   */
  @Override
  public IdCaptureKitAndroid get() {
    return providesIdCaptureKit(module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static IdDetectorModule_ProvidesIdCaptureKitFactory create(IdDetectorModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IdDetectorModule_ProvidesIdCaptureKitFactory(
        module, applicationProvider, sharedPreferencesProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module hands back null, so
   * callers never receive a null kit.
   */
  public static IdCaptureKitAndroid providesIdCaptureKit(
      IdDetectorModule instance, Application application, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesIdCaptureKit(application, sharedPreferences));
  }
}

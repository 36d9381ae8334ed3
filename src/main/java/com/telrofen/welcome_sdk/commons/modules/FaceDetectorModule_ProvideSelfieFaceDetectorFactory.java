/*
 * Supplies IncodeSelfieFaceDetector instances by resolving an Application and a RecogManager from
 * their providers and handing both to FaceDetectorModule.provideSelfieFaceDetector. The
 * constructor and create() only store the module and the providers, so no dependency is resolved
 * until get() runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceDetectorModule_ProvideSelfieFaceDetectorFactory
    implements Factory<IncodeSelfieFaceDetector> {
  private final FaceDetectorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RecogManager> recogManagerProvider;

  public FaceDetectorModule_ProvideSelfieFaceDetectorFactory(FaceDetectorModule module,
      Provider<Application> applicationProvider, Provider<RecogManager> recogManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.recogManagerProvider = recogManagerProvider;
  }

  /**
   * Calls both providers on every invocation, so each get() may yield a new detector unless the
   * supplied providers cache their values.
   */
  @Override
  public IncodeSelfieFaceDetector get() {
    return provideSelfieFaceDetector(
        module, applicationProvider.get(), recogManagerProvider.get());
  }

  public static FaceDetectorModule_ProvideSelfieFaceDetectorFactory create(FaceDetectorModule module,
      Provider<Application> applicationProvider, Provider<RecogManager> recogManagerProvider) {
    return new FaceDetectorModule_ProvideSelfieFaceDetectorFactory(
        module, applicationProvider, recogManagerProvider);
  }

  /**
   * A null return from the module method makes checkNotNullFromProvides throw NullPointerException
   * instead of handing null on.
   */
  public static IncodeSelfieFaceDetector provideSelfieFaceDetector(
      FaceDetectorModule instance, Application application, RecogManager recogManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelfieFaceDetector(application, recogManager));
  }
}

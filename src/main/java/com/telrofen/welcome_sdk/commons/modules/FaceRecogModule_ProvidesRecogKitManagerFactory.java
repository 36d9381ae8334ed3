/*
 * Supplies RecogManager instances by resolving an Application and SharedPreferences and passing
 * both to FaceRecogModule.providesRecogKitManager. The constructor and create() only store the
 * module and the two providers; nothing is resolved until get() is called.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceRecogModule_ProvidesRecogKitManagerFactory
    implements Factory<RecogManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final FaceRecogModule module;

  public FaceRecogModule_ProvidesRecogKitManagerFactory(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Resolves the Application provider before the SharedPreferences provider, then delegates to the
   * static helper; repeated calls repeat both lookups and the module call.
   */
  @Override
  public RecogManager get() {
    return providesRecogKitManager(
        module, applicationProvider.get(), sharedPreferencesProvider.get());
  }

  public static FaceRecogModule_ProvidesRecogKitManagerFactory create(FaceRecogModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FaceRecogModule_ProvidesRecogKitManagerFactory(
        module, applicationProvider, sharedPreferencesProvider);
  }

  /**
   * Can be used without a factory instance when the caller already holds resolved values; a null
   * manager from the module triggers a NullPointerException.
   */
  public static RecogManager providesRecogKitManager(
      FaceRecogModule instance,
      Application application,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesRecogKitManager(application, sharedPreferences));
  }
}

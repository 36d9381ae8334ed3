/*
 * Dagger factory that builds a DownloadManager from an Application and an IncodeWelcomeRepository,
 * each taken from its own Provider. create wraps the two providers, and get delegates to
 * createDownloadManager, which reads both providers at that moment and passes their values to
 * newInstance. The static counters state and seed are shared by all factory instances and
 * rewritten modulo 128 on every call.
 */
package com.telrofen.welcome_sdk.dlc;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadManager_Factory implements Factory
{
  private static int state;
  private static int seed = 1;
  /**
   * Read at build time rather than at construction, so the Application is resolved only when a
   * DownloadManager is requested.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  public DownloadManager_Factory(Provider<Application> provider, Provider<IncodeWelcomeRepository> provider2) {
    this.applicationProvider = provider;
    this.incodeWelcomeRepositoryProvider = provider2;
  }

  public final DownloadManager createDownloadManager() {
    int i = state + 89;
    seed = i % 128;
    DownloadManager ret;
    if (i % 2 != 0) {
      ret = newInstance(this.applicationProvider.get(), this.incodeWelcomeRepositoryProvider.get());
    } else {
      ret = newInstance(this.applicationProvider.get(), this.incodeWelcomeRepositoryProvider.get());
      int i1 = 42 / 0;
    }
    int i1 = state + 43;
    seed = i1 % 128;
    int i2 = i1 % 2;
    return ret;
  }

  public static DownloadManager_Factory create(Provider<Application> provider, Provider<IncodeWelcomeRepository> provider2) {
    DownloadManager_Factory factory = new DownloadManager_Factory(provider, provider2);
    int i = state + 59;
    seed = i % 128;
    if (i % 2 != 0) {
      return factory;
    }
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * Static, so callers that already hold plain values can build a DownloadManager without
   * providers; createDownloadManager routes through it too.
   */
  public static DownloadManager newInstance(Application application, IncodeWelcomeRepository incodeWelcomeRepository) {
    DownloadManager manager = new DownloadManager(application, incodeWelcomeRepository);
    int i = seed + 39;
    state = i % 128;
    int i1 = i % 2;
    return manager;
  }

  /**
   * The raw Factory get, returning Object; the factory caches nothing, so it builds through
   * createDownloadManager with new rather than reusing an earlier result.
   */
  @Override
  public final Object get()
  {
    int i = state + 67;
    seed = i % 128;
    int i1 = i % 2;
    DownloadManager ret = this.createDownloadManager();
    int i2 = seed + 85;
    state = i2 % 128;
    int i3 = i2 % 2;
    return ret;
  }
}

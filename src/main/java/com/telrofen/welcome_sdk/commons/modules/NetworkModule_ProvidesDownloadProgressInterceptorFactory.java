/*
 * Supplies DownloadProgressInterceptor instances by first resolving the DownloadProgress
 * PublishSubject from its provider and then passing it to
 * NetworkModule.providesDownloadProgressInterceptor. The interceptor and any other holder of that
 * subject are linked only if the bus provider returns the same instance to each of them. A null
 * from the module fails with a NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.interceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link DownloadProgressInterceptor}.
 */
public final class NetworkModule_ProvidesDownloadProgressInterceptorFactory implements Factory<DownloadProgressInterceptor> {
  private final NetworkModule module;

  /**
   * This provider is queried on each get(), not at construction, so every interceptor built
   * triggers a fresh lookup.
   */
  private final Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider;

  public NetworkModule_ProvidesDownloadProgressInterceptorFactory(NetworkModule module,
      Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider) {
    this.module = module;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
  }

  @Override
  public DownloadProgressInterceptor get() {
    return providesDownloadProgressInterceptor(module, downloadProgressBusProvider.get());
  }

  public static NetworkModule_ProvidesDownloadProgressInterceptorFactory create(NetworkModule module,
      Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider) {
    return new NetworkModule_ProvidesDownloadProgressInterceptorFactory(module, downloadProgressBusProvider);
  }

  public static DownloadProgressInterceptor providesDownloadProgressInterceptor(NetworkModule instance,
      PublishSubject<DownloadProgress> downloadProgressBus) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressInterceptor(downloadProgressBus));
  }
}

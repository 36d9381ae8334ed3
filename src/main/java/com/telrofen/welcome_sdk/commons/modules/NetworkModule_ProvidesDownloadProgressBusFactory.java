/*
 * Supplies the PublishSubject of DownloadProgress by calling
 * NetworkModule.providesDownloadProgressBus. This factory holds no subject of its own, so whether
 * consumers share one bus depends on how its provider is wrapped in the graph. A null from the
 * module fails with a NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.remote.DownloadProgress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

/**
 * A creation functor for instances of {@link PublishSubject}.
 */
public final class NetworkModule_ProvidesDownloadProgressBusFactory implements Factory<PublishSubject<DownloadProgress>> {
  private final NetworkModule module;

  public NetworkModule_ProvidesDownloadProgressBusFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<DownloadProgress> get() {
    // Each call runs the module method again.
    return providesDownloadProgressBus(module);
  }

  public static NetworkModule_ProvidesDownloadProgressBusFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesDownloadProgressBusFactory(module);
  }

  public static PublishSubject<DownloadProgress> providesDownloadProgressBus(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadProgressBus());
  }
}

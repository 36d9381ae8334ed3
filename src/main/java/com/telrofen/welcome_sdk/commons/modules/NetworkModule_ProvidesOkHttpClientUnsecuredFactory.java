/*
 * Builds a second OkHttpClient through NetworkModule.providesOkHttpClientUnsecured from the
 * download-progress, logging, authentication and connectivity interceptors, plus the SSLConfig. It
 * mirrors the OkHttpClient factory step for step, and which client a consumer receives depends on
 * which factory the graph binds to it. Each get() resolves every provider and calls the module
 * method again. A null client fails with a NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.interceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.DownloadProgressInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A creation functor for instances of {@link OkHttpClient}.
 */
public final class NetworkModule_ProvidesOkHttpClientUnsecuredFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved first on each get(), so its own dependencies are built before the others.
   */
  private final Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  /**
   * Queried just before SSLConfig.
   */
  private final Provider<ConnectivityInterceptor> connectivityInterceptorProvider;

  /**
   * This takes SSLConfig like the other client factory but has no SSLPinningErrorInterceptor
   * provider, so the module method receives five dependencies instead of six.
   */
  private final Provider<IncodeWelcome.SSLConfig> sslConfigProvider;

  /**
   * Only stores the providers, and no dependency is resolved until get().
   */
  public NetworkModule_ProvidesOkHttpClientUnsecuredFactory(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider) {
    this.module = module;
    this.downloadProgressInterceptorProvider = downloadProgressInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider;
    this.sslConfigProvider = sslConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: download progress, logging, auth, connectivity, then
    // SSLConfig. An exception from any provider stops the rest and skips the module call.
    return providesOkHttpClientUnsecured(module, downloadProgressInterceptorProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), connectivityInterceptorProvider.get(), sslConfigProvider.get());
  }

  /**
   * Same as the constructor, so keep its parameter order aligned with the constructor and with the
   * static provider method.
   */
  public static NetworkModule_ProvidesOkHttpClientUnsecuredFactory create(NetworkModule module,
      Provider<DownloadProgressInterceptor> downloadProgressInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<ConnectivityInterceptor> connectivityInterceptorProvider,
      Provider<IncodeWelcome.SSLConfig> sslConfigProvider) {
    return new NetworkModule_ProvidesOkHttpClientUnsecuredFactory(module, downloadProgressInterceptorProvider, loggingInterceptorProvider, authInterceptorProvider, connectivityInterceptorProvider, sslConfigProvider);
  }

  /**
   * Usable with instances that are already resolved. A null instance throws before the module
   * runs, and a null returned client throws inside checkNotNullFromProvides.
   */
  public static OkHttpClient providesOkHttpClientUnsecured(NetworkModule instance,
      DownloadProgressInterceptor downloadProgressInterceptor, HttpLoggingInterceptor loggingInterceptor,
      AuthenticationInterceptor authInterceptor, ConnectivityInterceptor connectivityInterceptor, IncodeWelcome.SSLConfig sslConfig) {
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientUnsecured(downloadProgressInterceptor, loggingInterceptor, authInterceptor, connectivityInterceptor, sslConfig));
  }
}

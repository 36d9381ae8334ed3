/*
 * Supplies the IncodeWelcome.SSLConfig held by a NetworkModule to Dagger object graphs. get()
 * defers to provideSSLConfig(), which hands the module captured at construction to the static
 * providesSSLConfig(), and that method asks the module for its config. Instances come from the
 * constructor or the static create(), and the two static int fields are shared by every instance
 * and rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesSSLConfigFactory implements Factory {
  /**
   * Static, so the whole class has one value; each write stores a sum modulo 128, which keeps it
   * in 0..127.
   */
  private static int index;

  private static int counter = 1;

  private final NetworkModule module;

  public NetworkModule_ProvidesSSLConfigFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    int i = counter + 21;
    index = i % 128;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig sSLConfig = provideSSLConfig();
    int i3 = counter + 99;
    index = i3 % 128;
    if (!(i3 % 2 != 0)) {
      return sSLConfig;
    }
    throw null;
  }

  public final IncodeWelcome.SSLConfig provideSSLConfig() {
    int i = counter + 83;
    index = i % 128;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig providesSSLConfig = providesSSLConfig(this.module);
    int i3 = counter + 61;
    index = i3 % 128;
    int i4 = i3 % 2;
    return providesSSLConfig;
  }

  public static NetworkModule_ProvidesSSLConfigFactory create(NetworkModule module) {
    NetworkModule_ProvidesSSLConfigFactory networkModule_ProvidesSSLConfigFactory = new NetworkModule_ProvidesSSLConfigFactory(module);
    int i = counter + 93;
    index = i % 128;
    int i2 = i % 2;
    return networkModule_ProvidesSSLConfigFactory;
  }

  /**
   * Static entry point that needs no factory instance; the module's result is returned unchanged.
   */
  public static IncodeWelcome.SSLConfig providesSSLConfig(NetworkModule instance) {
    int i = index + 81;
    counter = i % 128;
    int i2 = i % 2;
    IncodeWelcome.SSLConfig providesSSLConfig = instance.providesSSLConfig();
    int i3 = counter + 25;
    index = i3 % 128;
    int i4 = i3 % 2;
    return providesSSLConfig;
  }
}

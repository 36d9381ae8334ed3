/*
 * Builds SelfieScanModuleRepository instances for Dagger. The factory holds a provider of the
 * onboarding database, and each request pulls a database from that provider and hands it to the
 * repository constructor. create wraps a provider in a factory, and newInstance does the
 * construction when a database is given directly.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieScanModuleRepository_Factory implements Factory<SelfieScanModuleRepository> {
  private static int counter = 1;
  private static int counterCopy;
  /**
   * This provider is asked for a database on every repository construction, so whether
   * repositories share one database depends on how the provider is scoped.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SelfieScanModuleRepository get() {
    int i2 = counter;
    int i3 = i2 + 7;
    counterCopy = i3 % 128;
    int i4 = i3 % 2;

    if (i4 == 0) {
      return provideRepository();
    }
    SelfieScanModuleRepository selfieScanModuleRepository = provideRepository();
    int i5 = 15 / 0;
    return selfieScanModuleRepository;
  }

  public SelfieScanModuleRepository provideRepository() {
    int i3 = counter;
    int i4 = i3 + 17;
    counterCopy = i4 % 128;
    int i5 = i4 % 2;
    // The database is resolved from the provider here, at construction time, not when the factory
    // is created.
    SelfieScanModuleRepository selfieScanModuleRepository = newInstance(dbProvider.get());
    int i6 = counter + 79;
    counterCopy = i6 % 128;
    int i7 = i6 % 2;
    if (i7 != 0) {
      throw null;
    }
    return selfieScanModuleRepository;
  }

  public static SelfieScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    SelfieScanModuleRepository_Factory selfieScanModuleRepository_Factory = new SelfieScanModuleRepository_Factory(dbProvider);
    int i = counter + 15;
    counterCopy = i % 128;
    int i2 = i % 2;
    return selfieScanModuleRepository_Factory;
  }

  /**
   * Static entry that skips the provider, for callers that already hold a database.
   */
  public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    SelfieScanModuleRepository selfieScanModuleRepository = new SelfieScanModuleRepository(db);
    int i = counter + 43;
    counterCopy = i % 128;
    int i2 = i % 2;
    return selfieScanModuleRepository;
  }
}

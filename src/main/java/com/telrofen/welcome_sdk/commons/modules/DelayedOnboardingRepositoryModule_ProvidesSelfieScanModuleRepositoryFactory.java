/*
 * Produces a SelfieScanModuleRepository for a Dagger graph from a
 * DelayedOnboardingRepositoryModule and a DelayedOnboardingDatabase provider. get delegates to
 * getInstance, which pulls a database on every call and passes it, with the module, to the static
 * providesSelfieScanModuleRepository. That method calls the module's provider method and throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the result is null. Only
 * getInstance contains a parity branch; the other methods step the shared counters around their
 * work and return their result.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        // create only steps the counters; it has no branch and returns the new factory.
        int step = primaryCounter + 71;
        secondaryCounter = step % 128;
        int parity = step % 2;
        return delayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
    }

    public final SelfieScanModuleRepository getInstance() {
        int step = secondaryCounter + 99;
        primaryCounter = step % 128;
        int parity = step % 2;
        SelfieScanModuleRepository selfieScanModuleRepository = providesSelfieScanModuleRepository(this.module, this.dbProvider.get());
        // This check reads primaryCounter as providesSelfieScanModuleRepository left it, and the
        // repository is returned when nextStep is even. For example, with secondaryCounter 0 on
        // entry, primaryCounter is left at 85 and nextStep is 94, which is even.
        int nextStep = primaryCounter + 9;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 31 : 63) != 31) {
            return selfieScanModuleRepository;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static SelfieScanModuleRepository providesSelfieScanModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int step = secondaryCounter + 85;
        primaryCounter = step % 128;
        int parity = step % 2;
        SelfieScanModuleRepository selfieScanModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesSelfieScanModuleRepository(delayedOnboardingDatabase));
        // secondaryCounter becomes (primaryCounter + 61) % 128. For example, 85 + 61 = 146, which
        // is stored as 18.
        int nextStep = primaryCounter + 61;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return selfieScanModuleRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // get delegates fully to getInstance; the counter updates around that call do not affect
        // the returned repository.
        int step = primaryCounter + 39;
        secondaryCounter = step % 128;
        int parity = step % 2;
        SelfieScanModuleRepository selfieScanModuleRepository = getInstance();
        int nextStep = primaryCounter + 17;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return selfieScanModuleRepository;
    }
}

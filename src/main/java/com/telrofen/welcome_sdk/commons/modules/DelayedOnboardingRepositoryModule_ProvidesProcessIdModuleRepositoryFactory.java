/*
 * Produces a ProcessIdModuleRepository for a Dagger graph. create stores a
 * DelayedOnboardingRepositoryModule and a DelayedOnboardingDatabase provider, and get delegates to
 * getInstance. getInstance pulls a database and passes it, with the module, to the static
 * providesProcessIdModuleRepository. That method calls the module's provider method and throws
 * NullPointerException via Preconditions.checkNotNullFromProvides on a null result. Each get call
 * fetches a database and calls the module again, with nothing cached. create and
 * providesProcessIdModuleRepository have no parity branch; getInstance and get do.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    public DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
    }

    public final ProcessIdModuleRepository getInstance() {
        // Both branches build the repository the same way. The else branch, which only builds it,
        // runs when step is even: for example, primaryCounter 1 gives step 122.
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        ProcessIdModuleRepository processIdModuleRepository;
        if ((step % 2 != 0 ? 91 : 14) != 14) {
            processIdModuleRepository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
            try {
                int trap = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            processIdModuleRepository = providesProcessIdModuleRepository(this.module, this.dbProvider.get());
        }
        // secondaryCounter still holds the value written at the top of this method, because
        // providesProcessIdModuleRepository writes only primaryCounter.
        int nextStep = secondaryCounter + 113;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return processIdModuleRepository;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider) {
        DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory delayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory(delayedOnboardingRepositoryModule, provider);
        int step = primaryCounter + 109;
        secondaryCounter = step % 128;
        int parity = step % 2;
        return delayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
    }

    public static ProcessIdModuleRepository providesProcessIdModuleRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase) {
        int step = secondaryCounter + 33;
        primaryCounter = step % 128;
        int parity = step % 2;
        ProcessIdModuleRepository processIdModuleRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesProcessIdModuleRepository(delayedOnboardingDatabase));
        // Both sums read the same secondaryCounter, so this assignment overwrites the one above
        // and primaryCounter ends at (secondaryCounter + 25) % 128. For example, 122 + 25 = 147,
        // which is stored as 19.
        int nextStep = secondaryCounter + 25;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return processIdModuleRepository;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // With secondaryCounter 0, step is 43, which is odd, so the flag is 0 and get returns
        // getInstance's result directly.
        int step = secondaryCounter + 43;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return getInstance();
        }
        getInstance();
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

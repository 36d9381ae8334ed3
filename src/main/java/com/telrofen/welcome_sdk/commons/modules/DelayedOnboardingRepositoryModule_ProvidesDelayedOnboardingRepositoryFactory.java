/*
 * Builds a DelayedOnboardingRepository for a Dagger graph from three inputs: the module, a
 * DelayedOnboardingDatabase provider and an Application provider. get calls getInstance, which
 * fetches the database first and the Application second. It hands both, with the module, to the
 * static providesDelayedOnboardingRepository. That method calls the module's own provider method
 * and rejects a null result with NullPointerException through
 * Preconditions.checkNotNullFromProvides. Nothing is cached, so each get queries both providers
 * and calls the module again.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory implements Factory {
    // Counters used by the opaque branch checks in the methods below.
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    private final Provider<Application> applicationProvider;
    private final Provider<DelayedOnboardingDatabase> dbProvider;
    private final DelayedOnboardingRepositoryModule module;

    /**
     * Arguments come in the order module, database provider, Application provider, matching create
     * and the static provider method even though the fields are declared in another order.
     * Swapping the two providers would not compile, since their type arguments differ.
     */
    public DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        this.module = delayedOnboardingRepositoryModule;
        this.dbProvider = provider;
        this.applicationProvider = provider2;
    }

    public static DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory create(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, Provider<DelayedOnboardingDatabase> provider, Provider<Application> provider2) {
        DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory delayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory = new DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory(delayedOnboardingRepositoryModule, provider, provider2);
        int step = secondaryCounter + 35;
        primaryCounter = step % 128;
        // With secondaryCounter 0, step is 35, which is odd, so the flag is 1 and the factory is
        // returned at once.
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return delayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static DelayedOnboardingRepository providesDelayedOnboardingRepository(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule, DelayedOnboardingDatabase delayedOnboardingDatabase, Application application) {
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        // parity is computed before the module call but tested after it, so the module's provider
        // method has already run whichever branch follows. For example, if primaryCounter is 35,
        // step is 156, which is even, so parity is 0 and the repository is returned.
        int parity = step % 2 != 0 ? 1 : 0;
        DelayedOnboardingRepository delayedOnboardingRepository = Preconditions.checkNotNullFromProvides(delayedOnboardingRepositoryModule.providesDelayedOnboardingRepository(delayedOnboardingDatabase, application));
        if (parity == 0) {
            int nextStep = primaryCounter + 41;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return delayedOnboardingRepository;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int step = secondaryCounter + 33;
        primaryCounter = step % 128;
        int parity = step % 2;
        DelayedOnboardingRepository delayedOnboardingRepository = getInstance();
        // nextStep reads secondaryCounter after getInstance, and
        // providesDelayedOnboardingRepository rewrites secondaryCounter during that call. The
        // repository is returned when this sum is odd.
        int nextStep = secondaryCounter + 27;
        primaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 27 : 35) != 27) {
            return delayedOnboardingRepository;
        }
        try {
            int trap = 10 / 0;
            return delayedOnboardingRepository;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final DelayedOnboardingRepository getInstance() {
        // Both branches fetch the database before the Application, because Java evaluates
        // arguments left to right. The returning branch is taken when step is odd, which makes the
        // ternary yield 19.
        int step = secondaryCounter + 31;
        primaryCounter = step % 128;
        if ((step % 2 == 0 ? 49 : 19) != 49) {
            return providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
        }
        providesDelayedOnboardingRepository(this.module, this.dbProvider.get(), this.applicationProvider.get());
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}

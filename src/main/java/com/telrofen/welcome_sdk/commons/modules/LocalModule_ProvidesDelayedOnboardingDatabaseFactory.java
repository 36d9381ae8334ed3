/*
 * Dagger factory for the DelayedOnboardingDatabase binding. It keeps the module and an Application
 * provider from create, and get runs getDatabase, which fetches the Application and calls the
 * static providesDelayedOnboardingDatabase. That static method invokes the module method and
 * passes its result through Preconditions.checkNotNullFromProvides. No database is cached here, so
 * each completed get builds a new Room instance; the static counters are shared by all instances
 * of the factory.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesDelayedOnboardingDatabaseFactory implements Factory {
    /**
     * seed and stateA are static, so every instance of this factory reads and rewrites the same
     * two values modulo 128.
     */
    private static int seed = 0;
    private static int stateA = 1;
    /**
     * Kept as a Provider so that the Application is resolved only when a database is requested.
     */
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    public static LocalModule_ProvidesDelayedOnboardingDatabaseFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesDelayedOnboardingDatabaseFactory localModule_ProvidesDelayedOnboardingDatabaseFactory = new LocalModule_ProvidesDelayedOnboardingDatabaseFactory(localModule, provider);
        int i = stateA + 1;
        seed = i % 128;
        if (!(i % 2 != 0)) {
            return localModule_ProvidesDelayedOnboardingDatabaseFactory;
        }
        int i2 = 73 / 0;
        return localModule_ProvidesDelayedOnboardingDatabaseFactory;
    }

    /**
     * Static path that needs no factory instance; a null result from the module method raises
     * NullPointerException through checkNotNullFromProvides.
     */
    public static DelayedOnboardingDatabase providesDelayedOnboardingDatabase(LocalModule localModule, Application application) {
        int i = seed + 89;
        stateA = i % 128;
        int i2 = i % 2;
        DelayedOnboardingDatabase checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(localModule.providesDelayedOnboardingDatabase(application));
        int i3 = stateA + 71;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return checkNotNullFromProvides;
    }

    public LocalModule_ProvidesDelayedOnboardingDatabaseFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    /**
     * Each branch asks the provider for the Application afresh and calls the static provision
     * method with the stored module.
     */
    public final DelayedOnboardingDatabase getDatabase() {
        int i = stateA + 69;
        seed = i % 128;
        DelayedOnboardingDatabase providesDelayedOnboardingDatabase;
        if (!(i % 2 != 0)) {
            providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
            int i2 = stateA + 111;
            seed = i2 % 128;
            if (i2 % 2 == 0) {
                return providesDelayedOnboardingDatabase;
            }
            throw null;
        }
        providesDelayedOnboardingDatabase = providesDelayedOnboardingDatabase(this.module, this.applicationProvider.get());
        Object obj = null;
        obj.hashCode();
        return providesDelayedOnboardingDatabase;
    }

    @Override
    public final Object get() {
        int i = stateA + 113;
        seed = i % 128;
        i %= 2;
        Object database = getDatabase();
        int i2 = seed + 13;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return database;
    }
}

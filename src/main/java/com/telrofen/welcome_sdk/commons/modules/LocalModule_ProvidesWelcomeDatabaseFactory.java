/*
 * Supplies a WelcomeDatabase for dependency injection: create wraps a LocalModule and an
 * Application provider, get delegates to getWelcomeDatabase, which fetches the Application and
 * passes both to the static providesWelcomeDatabase. Two static counters, shared by every
 * instance, are rewritten on each call, and the parity of a counter sum decides whether a method
 * returns or throws, so outcomes depend on the order of earlier calls.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesWelcomeDatabaseFactory implements Factory<WelcomeDatabase> {
    /**
     * Starting values matter: with counterB at 1, the first create computes 1 + 83 = 84, which is
     * even, so it returns.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    @Override // javax.inject.Provider
    public final WelcomeDatabase get() {
        int i = counterA + 27;
        counterB = i % 128;
        int i1 = i % 2;
        WelcomeDatabase welcomeDatabase = getWelcomeDatabase();
        int i2 = counterA + 61;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return welcomeDatabase;
    }

    public LocalModule_ProvidesWelcomeDatabaseFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    public final WelcomeDatabase getWelcomeDatabase() {
        int i = counterB + 87;
        counterA = i % 128;
        if (i % 2 == 0) {
            // Continuing that trace, get sets counterB to 111, then 111 + 87 = 198 is even, so
            // this branch runs.
            WelcomeDatabase providesWelcomeDatabase = providesWelcomeDatabase(this.module, this.applicationProvider.get());
            int i2 = counterB + 7;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return providesWelcomeDatabase;
        }
        providesWelcomeDatabase(this.module, this.applicationProvider.get());
        // This branch always fails with a NullPointerException
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public static LocalModule_ProvidesWelcomeDatabaseFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesWelcomeDatabaseFactory localModule_ProvidesWelcomeDatabaseFactory = new LocalModule_ProvidesWelcomeDatabaseFactory(localModule, provider);
        // Only an even sum returns the new factory.
        int i = counterB + 83;
        counterA = i % 128;
        if (i % 2 == 0) {
            return localModule_ProvidesWelcomeDatabaseFactory;
        }
        // This branch always fails with a NullPointerException
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public static WelcomeDatabase providesWelcomeDatabase(LocalModule localModule, Application application) {
        int i = counterA + 25;
        counterB = i % 128;
        // An even sum selects the form feed character, which later makes the method throw after
        // the module was already called.
        char c = i % 2 == 0 ? '\f' : (char) 24;
        // The module's result must be non-null or this call throws before any counter is updated
        // further.
        WelcomeDatabase welcomeDatabase = Preconditions.checkNotNullFromProvides(localModule.providesWelcomeDatabase(application));
        if (c == '\f') {
            throw null;
        }
        int i2 = counterB + 83;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return welcomeDatabase;
    }
}

/*
 * Dagger factory for the SharedPreferences binding. create pairs the module with an Application
 * provider, and get reaches the static providesUserSharedPreferences through getPreferences. That
 * static method calls the module method and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The factory keeps no reference to the preferences, so
 * reuse across calls is not handled here.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvidesUserSharedPreferencesFactory implements Factory {
    /**
     * Static counters rewritten modulo 128 and shared by every instance of this factory.
     */
    private static int seed = 0;
    private static int stateA = 1;
    /**
     * The Application is looked up through this provider on each request rather than stored.
     */
    private final Provider<Application> applicationProvider;
    private final LocalModule module;

    /**
     * Builds the factory and updates the shared counter; creating the factory does not touch the
     * Application.
     */
    public static LocalModule_ProvidesUserSharedPreferencesFactory create(LocalModule localModule, Provider<Application> provider) {
        LocalModule_ProvidesUserSharedPreferencesFactory localModule_ProvidesUserSharedPreferencesFactory = new LocalModule_ProvidesUserSharedPreferencesFactory(localModule, provider);
        int i = stateA + 7;
        seed = i % 128;
        int i2 = i % 2;
        return localModule_ProvidesUserSharedPreferencesFactory;
    }

    /**
     * Static entry that needs no factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module method returns null.
     */
    public static SharedPreferences providesUserSharedPreferences(LocalModule localModule, Application application) {
        int i = stateA + 99;
        seed = i % 128;
        int i2 = i % 2;
        SharedPreferences checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(localModule.providesUserSharedPreferences(application));
        int i3 = seed + 75;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return checkNotNullFromProvides;
    }

    public LocalModule_ProvidesUserSharedPreferencesFactory(LocalModule localModule, Provider<Application> provider) {
        this.module = localModule;
        this.applicationProvider = provider;
    }

    /**
     * Both branches take a fresh Application from the provider and pass it, with the stored
     * module, to the static provision method.
     */
    public final SharedPreferences getPreferences() {
        int i = stateA + 29;
        seed = i % 128;
        SharedPreferences providesUserSharedPreferences;
        if (!(i % 2 != 0)) {
            providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
            int i2 = stateA + 113;
            seed = i2 % 128;
            int i3 = i2 % 2;
            return providesUserSharedPreferences;
        }
        providesUserSharedPreferences = providesUserSharedPreferences(this.module, this.applicationProvider.get());
        Object obj = null;
        obj.hashCode();
        return providesUserSharedPreferences;
    }

    @Override
    public final Object get() {
        int i = seed + 71;
        stateA = i % 128;
        if (i % 2 != 0) {
            SharedPreferences preferences = getPreferences();
            int i2 = seed + 67;
            stateA = i2 % 128;
            if (i2 % 2 != 0) {
                return preferences;
            }
            throw null;
        }
        getPreferences();
        throw null;
    }
}

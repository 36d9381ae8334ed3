/*
 * Builds a LocalDataSource for Dagger by routing through the module's provider method. get() pulls
 * one value from each of the three providers, passes them with the module instance to the static
 * provideLocalDataSource, and rejects a null result. The class caches nothing, so each get() call
 * makes a new instance unless the caller applies scoping. Instances come from create(...) or the
 * constructor, which only store their arguments.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory implements Factory<LocalDataSource> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<WelcomeDatabase> databaseProvider;

    private final IncodeWelcomeRepositoryModule module;

    public IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory(IncodeWelcomeRepositoryModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LocalDataSource get() {
        // Resolves the providers in the order the module method lists its parameters, on every
        // call.
        return provideLocalDataSource(module, applicationProvider.get(), sharedPreferencesProvider.get(), databaseProvider.get());
    }

    /**
     * Only forwards to the constructor.
     */
    public static IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory create(IncodeWelcomeRepositoryModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<WelcomeDatabase> databaseProvider) {
        return new IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory(module, applicationProvider, sharedPreferencesProvider, databaseProvider);
    }

    /**
     * Static so the same module call and null check can run without a factory instance.
     */
    public static LocalDataSource provideLocalDataSource(IncodeWelcomeRepositoryModule instance, Application application, SharedPreferences sharedPreferences, WelcomeDatabase database) {
        // checkNotNullFromProvides throws when the module method returns null, so null never
        // enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(application, sharedPreferences, database));
    }
}

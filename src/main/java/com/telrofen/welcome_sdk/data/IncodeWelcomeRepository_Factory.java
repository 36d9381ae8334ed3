/*
 * Supplies IncodeWelcomeRepository instances for Dagger. create wraps two providers, and each get
 * call asks both providers for a fresh local and remote data source, then passes them to
 * newInstance, which calls the repository constructor. The static flowCounter and flowState are
 * shared by every instance and updated on each call, so branch outcomes depend on the order of
 * calls across the whole process.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncodeWelcomeRepository_Factory implements Factory {
    // Counters driving the obfuscated control-flow checks
    private static int flowCounter;
    private static int flowState = 1;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<RemoteDataSource> remoteDataSourceProvider;

    /**
     * Keeps the providers unresolved; nothing is fetched until get or createRepository runs.
     */
    public IncodeWelcomeRepository_Factory(Provider<LocalDataSource> provider, Provider<RemoteDataSource> provider2) {
        this.localDataSourceProvider = provider;
        this.remoteDataSourceProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // From the initial flowCounter of 0, i is 111, which is odd, so the repository is
        // returned; createRepository then sets flowCounter, which changes the next sum.
        int i = flowCounter + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
            return createRepository();
        }
        createRepository();
        ((Object) null).hashCode();
        throw null;
    }

    public final IncodeWelcomeRepository createRepository() {
        int i = flowCounter + 81;
        flowState = i % 128;
        int i2 = i % 2;
        IncodeWelcomeRepository repository = newInstance(this.localDataSourceProvider.get(), this.remoteDataSourceProvider.get());
        // Trace from fresh state: the line above left flowState at 81, so i3 is 112, which is
        // even, and the repository is returned.
        int i3 = flowState + 31;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return repository;
        }
        throw null;
    }

    public static IncodeWelcomeRepository_Factory create(Provider<LocalDataSource> provider, Provider<RemoteDataSource> provider2) {
        IncodeWelcomeRepository_Factory factory = new IncodeWelcomeRepository_Factory(provider, provider2);
        int i = flowCounter + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            return factory;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public static IncodeWelcomeRepository newInstance(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        IncodeWelcomeRepository incodeWelcomeRepository = new IncodeWelcomeRepository(localDataSource, remoteDataSource);
        int i = flowState + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
        return incodeWelcomeRepository;
    }
}

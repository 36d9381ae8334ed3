/*
 * Fills the SharedPreferencesManager and ApiRepository fields of a
 * CajaTarjetaCreditoDireccionAddActivity for Dagger. One provider is kept per dependency, and
 * injectMembers resolves each one and passes the value to a public static setter that assigns the
 * matching field. Those setters also let a component inject a single field with an instance it
 * already holds.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaTarjetaCreditoDireccionAddActivity_MembersInjector implements MembersInjector<CajaTarjetaCreditoDireccionAddActivity> {

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    private final Provider<ApiRepository> apiRepositoryProvider;

    public CajaTarjetaCreditoDireccionAddActivity_MembersInjector(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ApiRepository> apiRepositoryProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    public static MembersInjector<CajaTarjetaCreditoDireccionAddActivity> create(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ApiRepository> apiRepositoryProvider) {
        return new CajaTarjetaCreditoDireccionAddActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
    }

    @Override
    public void injectMembers(CajaTarjetaCreditoDireccionAddActivity instance) {
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectApiRepository(instance, apiRepositoryProvider.get());
    }

    public static void injectPreferencesManager(CajaTarjetaCreditoDireccionAddActivity instance,
            SharedPreferencesManager preferencesManager) {
        // A plain assignment, so the activity's field must be non-private and in this package.
        instance.preferencesManager = preferencesManager;
    }

    public static void injectApiRepository(CajaTarjetaCreditoDireccionAddActivity instance,
            ApiRepository apiRepository) {
        // Same rule for apiRepository: it must stay reachable from this package for the write to
        // compile.
        instance.apiRepository = apiRepository;
    }
}

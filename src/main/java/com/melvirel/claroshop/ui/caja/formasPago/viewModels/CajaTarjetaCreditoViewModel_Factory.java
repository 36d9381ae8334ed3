/*
 * Builds CajaTarjetaCreditoViewModel instances for Dagger from three providers: the API
 * repository, the T1 repository and the preferences manager. get() resolves all three and hands
 * them to newInstance, which calls the view model's constructor with them in the same order, so
 * every get() returns a new view model. create() wraps a set of providers in a new factory, and
 * newInstance lets a caller build the view model from instances it already holds.
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaTarjetaCreditoViewModel_Factory implements Factory<CajaTarjetaCreditoViewModel> {

    private final Provider<ApiRepository> apiProvider;

    private final Provider<ApiT1Repository> apiT1Provider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public CajaTarjetaCreditoViewModel_Factory(Provider<ApiRepository> apiProvider,
            Provider<ApiT1Repository> apiT1Provider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.apiProvider = apiProvider;
        this.apiT1Provider = apiT1Provider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public CajaTarjetaCreditoViewModel get() {
        // Each call asks all three providers again, so every view model gets whatever its
        // providers supply at that moment.
        return newInstance(apiProvider.get(), apiT1Provider.get(), sharedPreferencesManagerProvider.get());
    }

    /**
     * Returns a new factory on each call; no factory is cached.
     */
    public static CajaTarjetaCreditoViewModel_Factory create(
            Provider<ApiRepository> apiProvider, Provider<ApiT1Repository> apiT1Provider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new CajaTarjetaCreditoViewModel_Factory(apiProvider, apiT1Provider, sharedPreferencesManagerProvider);
    }

    public static CajaTarjetaCreditoViewModel newInstance(ApiRepository api, ApiT1Repository apiT1,
            SharedPreferencesManager sharedPreferencesManager) {
        return new CajaTarjetaCreditoViewModel(api, apiT1, sharedPreferencesManager);
    }
}

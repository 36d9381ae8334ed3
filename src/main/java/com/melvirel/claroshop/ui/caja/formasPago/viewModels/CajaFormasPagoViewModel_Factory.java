/*
 * Builds CajaFormasPagoViewModel instances for Dagger from an API repository provider and a
 * preferences manager provider. get() resolves both providers and passes them to newInstance,
 * which calls the view model's constructor in the same order, so each get() yields a new view
 * model. create() wraps providers in a new factory, and newInstance lets a caller construct the
 * view model from instances it already has.
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CajaFormasPagoViewModel_Factory implements Factory<CajaFormasPagoViewModel> {

    private final Provider<ApiRepository> apiProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public CajaFormasPagoViewModel_Factory(Provider<ApiRepository> apiProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.apiProvider = apiProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public CajaFormasPagoViewModel get() {
        // Both providers are resolved again on each call, so nothing is cached between view
        // models.
        return newInstance(apiProvider.get(), sharedPreferencesManagerProvider.get());
    }

    public static CajaFormasPagoViewModel_Factory create(Provider<ApiRepository> apiProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new CajaFormasPagoViewModel_Factory(apiProvider, sharedPreferencesManagerProvider);
    }

    public static CajaFormasPagoViewModel newInstance(ApiRepository api,
            SharedPreferencesManager sharedPreferencesManager) {
        return new CajaFormasPagoViewModel(api, sharedPreferencesManager);
    }
}

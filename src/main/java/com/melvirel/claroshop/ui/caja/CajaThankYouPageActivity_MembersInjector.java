/*
 * Fills the SharedPreferencesManager and ApiRepository fields of a CajaThankYouPageActivity for
 * Dagger. The injector keeps one provider per dependency, and injectMembers pulls a value from
 * each provider and passes it to a static setter that writes the activity's field. The setters are
 * public and static, so a component can inject a single field with an instance it already holds,
 * without going through the providers.
 */
package com.melvirel.claroshop.ui.caja;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaThankYouPageActivity_MembersInjector implements MembersInjector<CajaThankYouPageActivity> {

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    private final Provider<ApiRepository> apiRepositoryProvider;

    public CajaThankYouPageActivity_MembersInjector(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ApiRepository> apiRepositoryProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
    }

    public static MembersInjector<CajaThankYouPageActivity> create(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ApiRepository> apiRepositoryProvider) {
        return new CajaThankYouPageActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider);
    }

    @Override
    public void injectMembers(CajaThankYouPageActivity instance) {
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectApiRepository(instance, apiRepositoryProvider.get());
    }

    public static void injectPreferencesManager(CajaThankYouPageActivity instance,
            SharedPreferencesManager preferencesManager) {
        // A direct field write, so the activity's field must stay visible to this package and not
        // be private.
        instance.preferencesManager = preferencesManager;
    }

    public static void injectApiRepository(CajaThankYouPageActivity instance,
            ApiRepository apiRepository) {
        instance.apiRepository = apiRepository;
    }
}

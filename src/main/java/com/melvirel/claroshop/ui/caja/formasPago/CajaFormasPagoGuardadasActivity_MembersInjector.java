/*
 * Sets the SharedPreferencesManager field of a CajaFormasPagoGuardadasActivity for Dagger. The one
 * provider is resolved on each injectMembers call, and the result is written through a public
 * static setter that can also be called with an instance the caller already has.
 */
package com.melvirel.claroshop.ui.caja.formasPago;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaFormasPagoGuardadasActivity_MembersInjector implements MembersInjector<CajaFormasPagoGuardadasActivity> {

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    public CajaFormasPagoGuardadasActivity_MembersInjector(
            Provider<SharedPreferencesManager> preferencesManagerProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static MembersInjector<CajaFormasPagoGuardadasActivity> create(
            Provider<SharedPreferencesManager> preferencesManagerProvider) {
        return new CajaFormasPagoGuardadasActivity_MembersInjector(preferencesManagerProvider);
    }

    @Override
    public void injectMembers(CajaFormasPagoGuardadasActivity instance) {
        injectPreferencesManager(instance, preferencesManagerProvider.get());
    }

    public static void injectPreferencesManager(CajaFormasPagoGuardadasActivity instance,
            SharedPreferencesManager preferencesManager) {
        // Direct field write, so the activity's preferencesManager must not be private.
        instance.preferencesManager = preferencesManager;
    }
}

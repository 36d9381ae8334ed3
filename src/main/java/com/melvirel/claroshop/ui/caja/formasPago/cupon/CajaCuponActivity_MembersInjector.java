/*
 * Sets the SharedPreferencesManager field of a CajaCuponActivity for Dagger. injectMembers
 * resolves the held provider once per call and passes the value to a public static setter, which a
 * component can also call directly with an instance it already holds.
 */
package com.melvirel.claroshop.ui.caja.formasPago.cupon;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaCuponActivity_MembersInjector implements MembersInjector<CajaCuponActivity> {

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    public CajaCuponActivity_MembersInjector(
            Provider<SharedPreferencesManager> preferencesManagerProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static MembersInjector<CajaCuponActivity> create(
            Provider<SharedPreferencesManager> preferencesManagerProvider) {
        return new CajaCuponActivity_MembersInjector(preferencesManagerProvider);
    }

    @Override
    public void injectMembers(CajaCuponActivity instance) {
        injectPreferencesManager(instance, preferencesManagerProvider.get());
    }

    public static void injectPreferencesManager(CajaCuponActivity instance,
            SharedPreferencesManager preferencesManager) {
        // Writes the field directly, so it must stay non-private and visible to this package.
        instance.preferencesManager = preferencesManager;
    }
}

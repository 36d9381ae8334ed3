/*
 * Fills the SharedPreferencesManager and ICreditUtils fields of a CajaFormasPagoActivity for
 * Dagger. One provider is held per dependency; injectMembers resolves each provider and passes the
 * result to a static setter that assigns the field. Because the setters are public and static, a
 * component can set one field with an existing instance and skip the providers.
 */
package com.melvirel.claroshop.ui.caja.formasPago;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CajaFormasPagoActivity_MembersInjector implements MembersInjector<CajaFormasPagoActivity> {

    private final Provider<SharedPreferencesManager> preferencesManagerProvider;

    private final Provider<ICreditUtils> creditUtilsProvider;

    public CajaFormasPagoActivity_MembersInjector(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ICreditUtils> creditUtilsProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.creditUtilsProvider = creditUtilsProvider;
    }

    public static MembersInjector<CajaFormasPagoActivity> create(
            Provider<SharedPreferencesManager> preferencesManagerProvider,
            Provider<ICreditUtils> creditUtilsProvider) {
        return new CajaFormasPagoActivity_MembersInjector(preferencesManagerProvider, creditUtilsProvider);
    }

    @Override
    public void injectMembers(CajaFormasPagoActivity instance) {
        injectPreferencesManager(instance, preferencesManagerProvider.get());
        injectCreditUtils(instance, creditUtilsProvider.get());
    }

    public static void injectPreferencesManager(CajaFormasPagoActivity instance,
            SharedPreferencesManager preferencesManager) {
        // Assigns the field directly, which requires the activity's field to be non-private and in
        // this package.
        instance.preferencesManager = preferencesManager;
    }

    /**
     * Same direct write as above; the activity's creditUtils field must stay reachable from this
     * package.
     */
    public static void injectCreditUtils(CajaFormasPagoActivity instance, ICreditUtils creditUtils) {
        instance.creditUtils = creditUtils;
    }
}

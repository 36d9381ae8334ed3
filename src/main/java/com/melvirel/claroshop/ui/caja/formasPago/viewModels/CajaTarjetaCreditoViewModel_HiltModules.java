/*
 * Registers CajaTarjetaCreditoViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule, installed in the activity-retained component, adds the class to the HiltViewModelMap
 * key set with a constant true value. BindsModule, installed in the view model component, binds
 * the concrete view model as a ViewModel in a map keyed by the same class, so it can be looked up
 * by class. Both keys must name the same class for the entries to match.
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CajaTarjetaCreditoViewModel_HiltModules {
    private CajaTarjetaCreditoViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(CajaTarjetaCreditoViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(CajaTarjetaCreditoViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(CajaTarjetaCreditoViewModel vm);
    }
}

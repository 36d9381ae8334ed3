/*
 * Registers CajaRecogeTiendaViewModel with Hilt's view model lookup through two modules that share
 * one class key. KeyModule, in the activity-retained component, adds the class to the set of known
 * view model keys. BindsModule, in the view model component, maps the same key to the injected
 * view model. If either entry is missing, the view model cannot be resolved by class.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CajaRecogeTiendaViewModel_HiltModules {
  private CajaRecogeTiendaViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CajaRecogeTiendaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the true value is never inspected.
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
    @LazyClassKey(CajaRecogeTiendaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CajaRecogeTiendaViewModel vm);
  }
}

/*
 * Registers DireccionesViewModel for Hilt's view model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the view model into the ViewModel map under its class key
 * so it can be built on request. KeyModule, installed in ActivityRetainedComponent, adds the same
 * class key to the key set, which marks the view model as available.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DireccionesViewModel_HiltModules {
  private DireccionesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DireccionesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DireccionesViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DireccionesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

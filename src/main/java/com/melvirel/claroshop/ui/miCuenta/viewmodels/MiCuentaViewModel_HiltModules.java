/*
 * Registers MiCuentaViewModel with Hilt's view model lookup through two Dagger modules that share
 * one class key. KeyModule, installed in the activity-retained component, adds the class to the
 * key set. BindsModule, installed in the view model component, maps that same key to the concrete
 * instance.
 */
package com.melvirel.claroshop.ui.miCuenta.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiCuentaViewModel_HiltModules {
  private MiCuentaViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiCuentaViewModel.class)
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

    /**
     * Binds needs no method body, because Dagger reuses its own way of building MiCuentaViewModel
     * and exposes the result as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MiCuentaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MiCuentaViewModel vm);
  }
}

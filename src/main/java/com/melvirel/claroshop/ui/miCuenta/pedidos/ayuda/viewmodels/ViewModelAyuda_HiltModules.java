/*
 * Registers ViewModelAyuda with Hilt's view-model lookup in two parts. BindsModule, installed in
 * the ViewModelComponent, adds the instance to the ViewModel map keyed by its class. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key to the key set, which
 * records that Hilt can supply this view model.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelAyuda_HiltModules {
  /**
   * The private constructor blocks instantiation, because the outer class only groups the two
   * modules.
   */
  private ViewModelAyuda_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewModelAyuda.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewModelAyuda vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewModelAyuda.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information. Only the presence of the class key in the key set
      // matters.
      return true;
    }
  }
}

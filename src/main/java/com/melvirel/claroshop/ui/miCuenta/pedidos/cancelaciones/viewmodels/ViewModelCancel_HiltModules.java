/*
 * Registers ViewModelCancel with Hilt's view-model lookup. BindsModule, installed in the
 * ViewModelComponent, maps the ViewModelCancel class to the instance in the ViewModel map.
 * KeyModule, installed in the ActivityRetainedComponent, adds that class key to the key set, which
 * marks the view model as one Hilt can provide.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelCancel_HiltModules {
  /**
   * The outer class only holds the two nested modules, so its private constructor prevents
   * instantiation.
   */
  private ViewModelCancel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewModelCancel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewModelCancel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewModelCancel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used; the true value itself carries nothing.
      return true;
    }
  }
}

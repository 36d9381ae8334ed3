/*
 * Registers PedidosViewModel with Hilt's view model lookup through two Dagger modules in different
 * components. BindsModule, in ViewModelComponent, puts the view model into a map of ViewModel
 * instances keyed by its class. KeyModule, in ActivityRetainedComponent, adds the same class key
 * to a key set. The private constructors keep the outer class and both modules from being
 * instantiated.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PedidosViewModel_HiltModules {
  private PedidosViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PedidosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PedidosViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant true, so entries in this map differ only by their class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PedidosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelAyuda_HiltModules {
  private ViewModelAyuda_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ViewModelAyuda to the ViewModel map keyed by class; the lazy key defers loading the
     * class until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ViewModelAyuda.class)
    public abstract ViewModel binds(ViewModelAyuda vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key's presence marks ViewModelAyuda as a Hilt ViewModel; the boolean itself is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ViewModelAyuda.class)
    public static boolean provide() {
      return true;
    }
  }
}

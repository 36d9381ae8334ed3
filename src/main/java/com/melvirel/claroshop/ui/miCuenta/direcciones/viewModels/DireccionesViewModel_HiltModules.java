package com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DireccionesViewModel_HiltModules {
  private DireccionesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts DireccionesViewModel into the ViewModel map under its class key, so Hilt can create it
     * by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DireccionesViewModel.class)
    public abstract ViewModel binds(DireccionesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DireccionesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

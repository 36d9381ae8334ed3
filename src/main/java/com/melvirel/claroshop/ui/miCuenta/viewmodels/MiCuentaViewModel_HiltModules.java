package com.melvirel.claroshop.ui.miCuenta.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the two modules that register MiCuentaViewModel. The private constructor keeps it from
 * ever being instantiated.
 */
public final class MiCuentaViewModel_HiltModules {
  private MiCuentaViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker. The class key is what registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MiCuentaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MiCuentaViewModel.class)
    public abstract ViewModel binds(MiCuentaViewModel vm);
  }
}

package com.melvirel.claroshop.ui.miCuenta.telmex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder only; the private constructor keeps it from being instantiated.
 */
public final class DatosTelmexViewModel_HiltModules {
  private DatosTelmexViewModel_HiltModules() {
  }

  /**
   * Adds DatosTelmexViewModel.class as a key to a map whose values are a constant true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DatosTelmexViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds DatosTelmexViewModel as a ViewModel in a map under the same class key as KeyModule.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DatosTelmexViewModel.class)
    public abstract ViewModel binds(DatosTelmexViewModel vm);
  }
}

package com.melvirel.claroshop.ui.carrito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CarritoViewModel_HiltModules {
  private CarritoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds CarritoViewModel to the ViewModel map under its class key, with the key's class loaded
     * lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        CarritoViewModel.class
    )
    public abstract ViewModel binds(CarritoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as present in the key map. The boolean value itself carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        CarritoViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}

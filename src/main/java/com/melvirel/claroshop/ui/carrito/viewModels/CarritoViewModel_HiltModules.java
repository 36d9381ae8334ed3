/*
 * Registers CarritoViewModel with Hilt's view model lookup in two parts. A binding in
 * ViewModelComponent maps the class key to the instance, and a key-set entry in
 * ActivityRetainedComponent marks that class key as available.
 */
package com.melvirel.claroshop.ui.carrito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CarritoViewModel_HiltModules {
  private CarritoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the concrete view model into the HiltViewModelMap under its class key and exposes it
     * only as the base ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        CarritoViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(CarritoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        CarritoViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true, so the class key is what this key-set entry contributes.
      return true;
    }
  }
}

/*
 * Registers Pedidosv2ViewModel in Hilt's view-model map with two entries keyed by its class.
 * KeyModule adds the key in the activity-retained component. BindsModule binds the same key to the
 * view model, typed as ViewModel, in the view-model component. Both keys must name the same class.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Pedidosv2ViewModel_HiltModules {
  private Pedidosv2ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Pedidosv2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only the map value. The class key is what records the view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Pedidosv2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Pedidosv2ViewModel vm);
  }
}

/*
 * Registers DatosTelmexViewModel in Hilt's view-model map with two entries keyed by its class.
 * KeyModule adds the key in the activity-retained component. BindsModule maps the same key to the
 * view model as a ViewModel in the view-model component. The two keys must stay identical.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DatosTelmexViewModel_HiltModules {
  private DatosTelmexViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DatosTelmexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only what the map entry stores. The class key is what records the view
      // model.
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
    @LazyClassKey(DatosTelmexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DatosTelmexViewModel vm);
  }
}

/*
 * Registers MesaRegalosAddProductSizeViewModel with Hilt's ViewModel support through two modules.
 * KeyModule is installed in the activity-retained component and adds the class as a key, with the
 * value true, to the key set marking which ViewModels Hilt may build. BindsModule is installed in
 * the ViewModel component and maps the same key to the injected instance, returned as a ViewModel.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesaRegalosAddProductSizeViewModel_HiltModules {
  /**
   * The class only groups the two modules, so the private constructor keeps it from being
   * instantiated.
   */
  private MesaRegalosAddProductSizeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosAddProductSizeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(MesaRegalosAddProductSizeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MesaRegalosAddProductSizeViewModel vm);
  }
}

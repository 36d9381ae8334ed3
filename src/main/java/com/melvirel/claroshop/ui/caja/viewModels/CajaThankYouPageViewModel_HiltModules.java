/*
 * Registers CajaThankYouPageViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the same lazy class key. One module, in the view-model component, adds the instance to
 * the map. The other, in the activity-retained component, adds the key to the key set.
 */
package com.melvirel.claroshop.ui.caja.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CajaThankYouPageViewModel_HiltModules {
  private CajaThankYouPageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CajaThankYouPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CajaThankYouPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CajaThankYouPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

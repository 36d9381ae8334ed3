/*
 * Registers TelmexViewModel with Hilt's view model lookup using two Dagger modules keyed by the
 * same lazy class key. KeyModule, in the activity-retained component, marks the class as an
 * injectable view model. BindsModule, in the view model component, maps that key to the concrete
 * instance as a ViewModel, so both keys must match.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TelmexViewModel_HiltModules {
  /**
   * Private, so only this class could instantiate it; it serves as a holder for the nested
   * modules.
   */
  private TelmexViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TelmexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true holds no meaning itself; the map entry only records the key.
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
    @LazyClassKey(TelmexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TelmexViewModel vm);
  }
}

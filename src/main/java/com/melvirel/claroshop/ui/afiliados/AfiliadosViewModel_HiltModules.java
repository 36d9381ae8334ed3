/*
 * Makes AfiliadosViewModel reachable through Hilt's view model lookup. BindsModule, in the view
 * model component, binds the view model into a ViewModel map under a lazy class key. KeyModule, in
 * the activity-retained component, adds that same key to a key set, so the class is known to be
 * injectable before any instance exists.
 */
package com.melvirel.claroshop.ui.afiliados;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AfiliadosViewModel_HiltModules {
  private AfiliadosViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AfiliadosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AfiliadosViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AfiliadosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers ActionsActivityViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, installed in the view model component, puts the view model into a map of ViewModel
 * instances keyed lazily by its class. KeyModule, installed in the activity-retained component,
 * adds the same class key to a key set, so Hilt can tell the class is injectable before it builds
 * one.
 */
package com.melvirel.claroshop.ui.actionsActivity.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionsActivityViewModel_HiltModules {
  private ActionsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActionsActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActionsActivityViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActionsActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

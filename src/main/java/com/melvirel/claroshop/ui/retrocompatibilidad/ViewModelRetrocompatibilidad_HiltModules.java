/*
 * Holds the two modules that register ViewModelRetrocompatibilidad with Hilt's view model support;
 * the private constructor keeps the holder itself from being instantiated.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelRetrocompatibilidad_HiltModules {
  private ViewModelRetrocompatibilidad_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the class-keyed map in the view model component, so the view model
     * factory can create it by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ViewModelRetrocompatibilidad.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewModelRetrocompatibilidad viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class into the key set of the activity-retained component; the true value only
     * marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ViewModelRetrocompatibilidad.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

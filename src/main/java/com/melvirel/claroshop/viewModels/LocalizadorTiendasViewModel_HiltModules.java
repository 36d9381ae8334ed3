/*
 * Registers LocalizadorTiendasViewModel with Hilt's view model map in two parts. BindsModule,
 * installed in ViewModelComponent, maps the class key to the view model binding so that it can be
 * created as a ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same class
 * key with the value true to the key set that tells which view models are available.
 */
package com.melvirel.claroshop.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalizadorTiendasViewModel_HiltModules {
  private LocalizadorTiendasViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LocalizadorTiendasViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LocalizadorTiendasViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalizadorTiendasViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

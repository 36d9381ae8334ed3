/*
 * Registers MesasRegalosViewModel with Hilt's view-model lookup through two Dagger modules keyed
 * by the view model class. BindsModule tells Hilt how to create it. KeyModule records that the key
 * exists.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesasRegalosViewModel_HiltModules {
  private MesasRegalosViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * In the ViewModelComponent, this adds the view model, typed as ViewModel, to a map keyed by
     * its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MesasRegalosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MesasRegalosViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * In the ActivityRetainedComponent, only the key's presence is used, and the value is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MesasRegalosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

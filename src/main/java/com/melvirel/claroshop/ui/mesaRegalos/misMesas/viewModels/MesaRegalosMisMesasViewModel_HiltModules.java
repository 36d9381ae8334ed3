/*
 * Registers MesaRegalosMisMesasViewModel with Hilt's view model lookup in two parts. KeyModule
 * adds the class key to a key set in the activity-retained component. BindsModule maps the same
 * key to the view model binding in the view model component. Both use the same LazyClassKey, so
 * the key set and the map refer to one class.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesaRegalosMisMesasViewModel_HiltModules {
  private MesaRegalosMisMesasViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosMisMesasViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this map entry matters, and its value is always true.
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
    @LazyClassKey(MesaRegalosMisMesasViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MesaRegalosMisMesasViewModel vm);
  }
}

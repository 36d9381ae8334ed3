/*
 * Registers CrearMesaRegalosViewModel for Hilt's view model lookup in two halves. BindsModule maps
 * the class key to the view model inside the ViewModelComponent. KeyModule adds the same class key
 * to a key set in the ActivityRetainedComponent. Both halves must use the same LazyClassKey so
 * that they match.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CrearMesaRegalosViewModel_HiltModules {
  private CrearMesaRegalosViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound into the map under its class key, so the instance the map supplies
     * is the injected CrearMesaRegalosViewModel itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CrearMesaRegalosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CrearMesaRegalosViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrearMesaRegalosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks that the key is present in the key set.
      return true;
    }
  }
}

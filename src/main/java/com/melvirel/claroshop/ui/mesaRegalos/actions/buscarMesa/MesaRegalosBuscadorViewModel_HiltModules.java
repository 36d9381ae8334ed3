package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two map bindings Hilt uses to find MesaRegalosBuscadorViewModel. The private
 * constructor keeps the holder from being instantiated.
 */
public final class MesaRegalosBuscadorViewModel_HiltModules {
  private MesaRegalosBuscadorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is lazy, so the view model class is not loaded until the key is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MesaRegalosBuscadorViewModel.class)
    public abstract ViewModel binds(MesaRegalosBuscadorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value is always true and marks the view model as known.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosBuscadorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

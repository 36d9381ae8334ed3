package com.melvirel.claroshop.ui.buscador.anteater.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuscadorViewModel_HiltModules {
  private BuscadorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class. LazyClassKey keys by class name,
     * so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BuscadorViewModel.class)
    public abstract ViewModel binds(BuscadorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A true entry under the same key marks this class as an injectable view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BuscadorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

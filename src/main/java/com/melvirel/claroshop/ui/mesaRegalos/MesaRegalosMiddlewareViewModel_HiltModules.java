package com.melvirel.claroshop.ui.mesaRegalos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesaRegalosMiddlewareViewModel_HiltModules {
  private MesaRegalosMiddlewareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key. A lazy key avoids loading the
     * class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MesaRegalosMiddlewareViewModel.class)
    public abstract ViewModel binds(MesaRegalosMiddlewareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present. The value true carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosMiddlewareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

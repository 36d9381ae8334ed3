package com.melvirel.claroshop.ui.afiliados;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AfiliadosViewModel_HiltModules {
  private AfiliadosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the ViewModel to the class-keyed map. LazyClassKey defers loading the class until
     * lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AfiliadosViewModel.class)
    public abstract ViewModel binds(AfiliadosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers AfiliadosViewModel as a key. Only the entry's presence counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AfiliadosViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

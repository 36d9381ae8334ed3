package com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesaRegalosMisMesasViewModel_HiltModules {
  private MesaRegalosMisMesasViewModel_HiltModules() {
  }

  /**
   * Adds a map entry keyed by MesaRegalosMisMesasViewModel whose value is always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosMisMesasViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as KeyModule, so both maps hold an entry for this view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MesaRegalosMisMesasViewModel.class)
    public abstract ViewModel binds(MesaRegalosMisMesasViewModel vm);
  }
}

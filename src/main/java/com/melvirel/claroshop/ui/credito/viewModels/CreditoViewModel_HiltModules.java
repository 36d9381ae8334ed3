package com.melvirel.claroshop.ui.credito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditoViewModel_HiltModules {
  private CreditoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker. What matters is the entry under the CreditoViewModel class
     * key, not its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under the same class key as the marker entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    public abstract ViewModel binds(CreditoViewModel vm);
  }
}

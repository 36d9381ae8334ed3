package com.melvirel.claroshop.ui.credito.usuarioConCredito;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditoViewModel_HiltModules {
  private CreditoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places CreditoViewModel in the ViewModel map under a lazy class key, which defers loading
     * the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    public abstract ViewModel binds(CreditoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry merely marks the class as a known key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

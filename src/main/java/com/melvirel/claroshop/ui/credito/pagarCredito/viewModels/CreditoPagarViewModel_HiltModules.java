package com.melvirel.claroshop.ui.credito.pagarCredito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditoPagarViewModel_HiltModules {
  private CreditoPagarViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places CreditoPagarViewModel in the ViewModel map; the lazy class key postpones loading the
     * class until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreditoPagarViewModel.class)
    public abstract ViewModel binds(CreditoPagarViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only registers the class as a key; the value itself carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreditoPagarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

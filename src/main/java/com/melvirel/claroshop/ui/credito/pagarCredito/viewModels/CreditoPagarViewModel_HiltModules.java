/*
 * Registers CreditoPagarViewModel in two halves. BindsModule, installed in the ViewModelComponent,
 * puts the view model into a ViewModel map keyed by its class. KeyModule, installed in the
 * ActivityRetainedComponent, adds the same class key, with the value true, to the map marked as
 * the key set.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditoPagarViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and cannot be instantiated
   * from outside.
   */
  private CreditoPagarViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreditoPagarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreditoPagarViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditoPagarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the class key under which it is stored carries the information.
      return true;
    }
  }
}

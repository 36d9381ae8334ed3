/*
 * Makes CreditoViewModel available through two modules. BindsModule, in the ViewModelComponent,
 * maps the view model's class key to the instance. KeyModule, in the ActivityRetainedComponent,
 * records the same class key in the key set map with the value true.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito;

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

public final class CreditoViewModel_HiltModules {
  private CreditoViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreditoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value; only the presence of this class key in the key set matters.
      return true;
    }
  }
}

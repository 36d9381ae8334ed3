/*
 * Registers CreditoValidateStatusViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule, installed in the ViewModelComponent, adds the view model to a class-keyed
 * ViewModel map. KeyModule, installed in the ActivityRetainedComponent, adds the same class key,
 * with the value true, to a key set.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreditoValidateStatusViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated.
   */
  private CreditoValidateStatusViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CreditoValidateStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreditoValidateStatusViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CreditoValidateStatusViewModel.class)
    @SuppressWarnings("KotlinInternal")
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

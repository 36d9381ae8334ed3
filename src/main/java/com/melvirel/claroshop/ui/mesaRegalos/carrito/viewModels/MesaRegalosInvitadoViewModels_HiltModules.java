/*
 * Registers MesaRegalosInvitadoViewModels with Hilt's ViewModel support. KeyModule, in the
 * activity-retained component, contributes the class key with the value true to the key set Hilt
 * uses to recognise its injectable ViewModels. BindsModule, in the ViewModel component, maps the
 * same key to the injected instance as a ViewModel. Private constructors keep the outer class and
 * both modules from being instantiated.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MesaRegalosInvitadoViewModels_HiltModules {
  private MesaRegalosInvitadoViewModels_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MesaRegalosInvitadoViewModels.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MesaRegalosInvitadoViewModels.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MesaRegalosInvitadoViewModels vm);
  }
}

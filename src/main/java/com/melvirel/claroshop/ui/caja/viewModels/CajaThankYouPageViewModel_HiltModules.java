package com.melvirel.claroshop.ui.caja.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CajaThankYouPageViewModel_HiltModules {
  private CajaThankYouPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the ViewModel to Hilt's map under its class name, so the class loads only when it is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CajaThankYouPageViewModel.class)
    public abstract ViewModel binds(CajaThankYouPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true matters only as a key. Hilt treats its presence as marking this ViewModel
     * injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CajaThankYouPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

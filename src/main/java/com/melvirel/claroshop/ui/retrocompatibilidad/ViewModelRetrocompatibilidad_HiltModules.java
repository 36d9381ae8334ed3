package com.melvirel.claroshop.ui.retrocompatibilidad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewModelRetrocompatibilidad_HiltModules {
  private ViewModelRetrocompatibilidad_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ViewModelRetrocompatibilidad.class)
    public abstract ViewModel binds(ViewModelRetrocompatibilidad viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true entry marks this class as a Hilt view model in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ViewModelRetrocompatibilidad.class)
    public static boolean provide() {
      return true;
    }
  }
}

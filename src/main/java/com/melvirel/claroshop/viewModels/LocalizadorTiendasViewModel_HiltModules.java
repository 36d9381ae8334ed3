package com.melvirel.claroshop.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalizadorTiendasViewModel_HiltModules {
  private LocalizadorTiendasViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the ViewModel into the ViewModel map under its class key. The lazy key avoids loading
     * the class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LocalizadorTiendasViewModel.class)
    public abstract ViewModel binds(LocalizadorTiendasViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LocalizadorTiendasViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

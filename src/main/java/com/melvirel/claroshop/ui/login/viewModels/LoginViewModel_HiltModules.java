package com.melvirel.claroshop.ui.login.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key. A lazy key avoids loading the
     * class until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present. The value true carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

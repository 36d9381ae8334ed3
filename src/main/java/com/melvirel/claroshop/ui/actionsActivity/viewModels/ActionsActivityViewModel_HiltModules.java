package com.melvirel.claroshop.ui.actionsActivity.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActionsActivityViewModel_HiltModules {
  private ActionsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the ViewModel class is loaded only when it is
     * looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ActionsActivityViewModel.class)
    public abstract ViewModel binds(ActionsActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class as a known key. The entry's presence matters, not its true value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActionsActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

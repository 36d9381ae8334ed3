/*
 * Makes ChatClaraViewModel available to Hilt's view model lookup. BindsModule places the instance
 * in a class-keyed map inside ViewModelComponent, and KeyModule adds the same class key to the key
 * set held in ActivityRetainedComponent.
 */
package com.melvirel.claroshop.ui.chatClara.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatClaraViewModel_HiltModules {
  private ChatClaraViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the HiltViewModelMap keyed by its class and typed as the base
     * ViewModel, so lookups by class find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ChatClaraViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ChatClaraViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ChatClaraViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the presence of the class key in the key set is what this entry provides.
      return true;
    }
  }
}

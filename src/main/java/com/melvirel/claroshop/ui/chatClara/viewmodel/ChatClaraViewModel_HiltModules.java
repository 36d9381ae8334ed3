package com.melvirel.claroshop.ui.chatClara.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatClaraViewModel_HiltModules {
  private ChatClaraViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ChatClaraViewModel to the ViewModel map under its class key, with the key's class
     * loaded lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ChatClaraViewModel.class
    )
    public abstract ViewModel binds(ChatClaraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as present in the key map. The boolean value itself carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        ChatClaraViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }
}

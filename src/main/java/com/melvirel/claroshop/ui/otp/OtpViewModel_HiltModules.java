/*
 * Registers OtpViewModel for Hilt lookup with two modules that share its class key. KeyModule, in
 * the activity-retained component, adds the key to the key set. BindsModule, in the view model
 * component, maps that key to the OtpViewModel instance.
 */
package com.melvirel.claroshop.ui.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtpViewModel.class)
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

    /**
     * Binds needs no method body, because it reuses however Dagger builds OtpViewModel and exposes
     * the result as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OtpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtpViewModel vm);
  }
}

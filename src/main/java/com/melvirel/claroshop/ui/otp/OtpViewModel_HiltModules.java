package com.melvirel.claroshop.ui.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Groups the modules that register OtpViewModel. The private constructor keeps it from ever being
 * instantiated.
 */
public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker. The class key registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OtpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places the view model in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OtpViewModel.class)
    public abstract ViewModel binds(OtpViewModel vm);
  }
}

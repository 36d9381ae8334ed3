/*
 * Registers BuscadorResultadosAlgoliaViewModel with Hilt's view model lookup in two halves.
 * BindsModule puts the instance, typed as ViewModel, into the ViewModelComponent's map keyed by
 * its class. KeyModule adds that same class key to a key set installed in
 * ActivityRetainedComponent.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuscadorResultadosAlgoliaViewModel_HiltModules {
  private BuscadorResultadosAlgoliaViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuscadorResultadosAlgoliaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuscadorResultadosAlgoliaViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class key as present in the key set; it carries no other data.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BuscadorResultadosAlgoliaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

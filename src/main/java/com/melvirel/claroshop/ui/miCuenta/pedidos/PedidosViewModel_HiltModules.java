package com.melvirel.claroshop.ui.miCuenta.pedidos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register PedidosViewModel. The private constructor keeps it from
 * being instantiated.
 */
public final class PedidosViewModel_HiltModules {
  private PedidosViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key. The lazy key avoids loading
     * the class until it is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PedidosViewModel.class)
    public abstract ViewModel binds(PedidosViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key-map entry only marks PedidosViewModel as present. The value true carries no other
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PedidosViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

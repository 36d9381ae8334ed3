/*
 * Builds BuscadorResultadosAlgoliaViewModel instances for Dagger, passing in a SavedStateHandle
 * taken from the Provider it holds.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewModels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuscadorResultadosAlgoliaViewModel_Factory implements Factory<BuscadorResultadosAlgoliaViewModel> {
  private final Provider<SavedStateHandle> handleSateProvider;

  public BuscadorResultadosAlgoliaViewModel_Factory(
      Provider<SavedStateHandle> handleSateProvider) {
    this.handleSateProvider = handleSateProvider;
  }

  @Override
  public BuscadorResultadosAlgoliaViewModel get() {
    // Each get() pulls a SavedStateHandle from the Provider and builds a new view model; nothing
    // is cached here.
    return newInstance(handleSateProvider.get());
  }

  public static BuscadorResultadosAlgoliaViewModel_Factory create(
      Provider<SavedStateHandle> handleSateProvider) {
    return new BuscadorResultadosAlgoliaViewModel_Factory(handleSateProvider);
  }

  /**
   * Static entry point that constructs the view model directly from an already obtained handle,
   * bypassing the Provider.
   */
  public static BuscadorResultadosAlgoliaViewModel newInstance(SavedStateHandle handleSate) {
    return new BuscadorResultadosAlgoliaViewModel(handleSate);
  }
}

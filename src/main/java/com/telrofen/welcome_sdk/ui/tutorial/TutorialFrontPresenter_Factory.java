/*
 * Builds a TutorialFrontPresenter for Dagger. The constructor stores a repository provider and a
 * tutorial view provider. get delegates to createPresenter, which reads both providers on every
 * call and hands the results to newInstance. The static create builds the factory from the two
 * providers.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialFrontPresenter_Factory implements Factory<TutorialFrontPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<TutorialContract.View> viewProvider;

  public TutorialFrontPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TutorialFrontPresenter get() {
    return createPresenter();
  }

  public final TutorialFrontPresenter createPresenter() {
    // Each call reads both providers again, so how many presenters share a repository or view
    // depends on how those providers are scoped.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static TutorialFrontPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    return new TutorialFrontPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  /**
   * This is the only place here that calls the presenter constructor, with the repository first
   * and the view second.
   */
  public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, TutorialContract.View view) {
    return new TutorialFrontPresenter(mIncodeWelcomeRepository, view);
  }
}

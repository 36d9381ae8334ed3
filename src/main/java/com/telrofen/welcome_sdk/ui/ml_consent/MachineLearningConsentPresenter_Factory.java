/*
 * Builds MachineLearningConsentPresenter instances for Dagger from two providers, one for the
 * IncodeWelcomeRepository and one for the consent View. get() resolves both providers and passes
 * the results to newInstance, which calls the presenter's constructor, so each get() yields a new
 * presenter. The static create and newInstance methods let generated components build the factory
 * or the presenter without holding an instance.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MachineLearningConsentPresenter_Factory implements Factory<MachineLearningConsentPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<MachineLearningConsentContract.View> viewProvider;

  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MachineLearningConsentPresenter get() {
    // Both providers are resolved on every call, repository first and view second, matching the
    // constructor's argument order.
    MachineLearningConsentPresenter presenter = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    return presenter;
  }

  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    MachineLearningConsentPresenter_Factory factory = new MachineLearningConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    return factory;
  }

  public static MachineLearningConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      MachineLearningConsentContract.View view) {
    MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
    return machineLearningConsentPresenter;
  }
}

/*
 * Builds BaseSignatureFormPresenter instances from two providers, one for the
 * IncodeWelcomeRepository and one for the signature form View. The constructor and create only
 * store the providers, so nothing is resolved until get() runs. get() then resolves both and hands
 * them to newInstance, which calls the presenter constructor.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSignatureFormPresenter_Factory implements Factory<BaseSignatureFormPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BaseSignatureFormContract.View> viewProvider;

  public BaseSignatureFormPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaseSignatureFormPresenter get() {
    // The repository is fetched before the View, and each call builds a new presenter; whether the
    // two dependencies are shared across presenters depends on what the providers return.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static BaseSignatureFormPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BaseSignatureFormContract.View> viewProvider) {
    return new BaseSignatureFormPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static BaseSignatureFormPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      BaseSignatureFormContract.View view) {
    return new BaseSignatureFormPresenter(incodeWelcomeRepository, view);
  }
}

/*
 * Sets the presenter field of a MachineLearningConsentActivity from a provider, as Dagger's
 * MembersInjector. injectMembers pulls one presenter from the provider and hands it to the static
 * injectPresenter, which other generated code can also call directly.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector<MachineLearningConsentActivity> {
  private final Provider<MachineLearningConsentPresenter> presenterProvider;

  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    MembersInjector<MachineLearningConsentActivity> membersInjector = new MachineLearningConsentActivity_MembersInjector(presenterProvider);
    return membersInjector;
  }

  @Override
  public void injectMembers(MachineLearningConsentActivity instance) {
    // Calls get() once for each injected activity; whether the same presenter comes back each time
    // is up to the provider.
    injectPresenter(instance, this.presenterProvider.get());
  }

  public static void injectPresenter(MachineLearningConsentActivity instance,
      MachineLearningConsentPresenter presenter) {
    instance.presenter = presenter;
  }
}

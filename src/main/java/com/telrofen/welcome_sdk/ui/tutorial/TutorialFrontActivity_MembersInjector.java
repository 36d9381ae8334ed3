/*
 * Injects a TutorialFrontPresenter into the mPresenter field of a TutorialFrontActivity for
 * Dagger. injectMembers takes one presenter from the provider and passes it to the static
 * injectMPresenter, which performs the field assignment.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialFrontActivity_MembersInjector implements MembersInjector<TutorialFrontActivity> {
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialFrontActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialFrontActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    return new TutorialFrontActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialFrontActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialFrontActivity instance,
      TutorialFrontPresenter mPresenter) {
    // The field is written directly, so mPresenter must stay visible from this package for this to
    // compile.
    instance.mPresenter = mPresenter;
  }
}

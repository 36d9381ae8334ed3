/*
 * Injects the presenter into TutorialBackActivity. create wraps a Provider in a new injector, and
 * injectMembers(Object) casts its argument and delegates to the typed overload. That overload asks
 * the provider for a presenter and hands it to injectMPresenter, which assigns the field. Each
 * method also advances the static counters flowState and flowToggle, and two of them throw on a
 * particular parity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialBackActivity_MembersInjector implements MembersInjector {
  // Counters driving the control flow checks; an unexpected parity ends in an exception.
  private static int flowState = 1;
  private static int flowToggle;
  /**
   * Queried once per typed injectMembers call; whether it yields a new or shared presenter depends
   * on the provider.
   */
  private final Provider<TutorialBackPresenter> mPresenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    int state = flowState + 91;
    flowToggle = state % 128;
    injectMembers((TutorialBackActivity) instance);
    int next = flowToggle + 47;
    flowState = next % 128;
  }

  public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialBackActivity> create(Provider<TutorialBackPresenter> mPresenterProvider) {
    TutorialBackActivity_MembersInjector injector = new TutorialBackActivity_MembersInjector(mPresenterProvider);
    int state = flowState + 75;
    flowToggle = state % 128;
    return injector;
  }

  public final void injectMembers(TutorialBackActivity instance) {
    int state = flowToggle + 3;
    flowState = state % 128;
    injectMPresenter(instance, mPresenterProvider.get());
    int next = flowState + 13;
    flowToggle = next % 128;
    if (next % 2 != 0) {
      throw new NullPointerException();
    }
  }

  /**
   * Static, so the field can be set without an injector; this works because mPresenter is
   * package-private and this class shares its package.
   */
  public static void injectMPresenter(TutorialBackActivity instance, TutorialBackPresenter mPresenter) {
    int state = flowToggle + 61;
    flowState = state % 128;
    instance.mPresenter = mPresenter;
    int next = flowToggle + 115;
    flowState = next % 128;
    if (next % 2 == 0) {
      throw new ArithmeticException("/ by zero");
    }
  }

}

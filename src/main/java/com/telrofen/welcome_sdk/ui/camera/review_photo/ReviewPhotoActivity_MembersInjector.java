/*
 * Sets ReviewPhotoActivity's mReviewPhotoPresenter from a provider: the untyped injectMembers
 * casts and delegates to the typed one, which hands the provided presenter to the static setter.
 * Each call advances shared static counters modulo 128 and fails by parity.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewPhotoActivity_MembersInjector implements MembersInjector {
  private final Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider;
  // Call counters; on certain parities a call deliberately fails.
  private static int state;
  private static int lastState = 1;

  @Override
  public final void injectMembers(Object instance) {
    lastState = (state + 47) % 128;
    // The flag is taken before delegating, so later counter updates do not change it; from state 0
    // lastState is 47, odd, so the call returns.
    boolean bool = lastState % 2 == 0;
    injectMembers((ReviewPhotoActivity) instance);
    if (!bool)
      return;
    throw null;
  }

  public ReviewPhotoActivity_MembersInjector(Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider) {
    this.mReviewPhotoPresenterProvider = mReviewPhotoPresenterProvider;
  }

  public static MembersInjector<ReviewPhotoActivity> create(Provider<ReviewPhotoPresenter> reviewPhotoPresenterProvider) {
    MembersInjector<ReviewPhotoActivity> membersInjector = new ReviewPhotoActivity_MembersInjector(reviewPhotoPresenterProvider);
    state = (lastState + 69) % 128;
    // From the initial lastState 1, state is 70, even, so the injector is returned.
    if (state % 2 == 0)
      return membersInjector;
    throw null;
  }

  public final void injectMembers(ReviewPhotoActivity reviewPhotoActivity) {
    lastState = (state + 67) % 128;
    // From lastState 67 on entry to the typed call, lastState is 67 again, odd, so no division by
    // zero follows.
    boolean bool = lastState % 2 == 0;
    injectMReviewPhotoPresenter(reviewPhotoActivity, this.mReviewPhotoPresenterProvider.get());
    if (bool) {
      int crash = 60 / 0;
    }
  }

  public static void injectMReviewPhotoPresenter(ReviewPhotoActivity reviewPhotoActivity, ReviewPhotoPresenter reviewPhotoPresenter) {
    state = (lastState + 9) % 128;
    // The field is assigned before the check, so it stays set even when the throw below runs.
    reviewPhotoActivity.mReviewPhotoPresenter = reviewPhotoPresenter;
    // state is even only when lastState is odd, since 21 is odd; 67 gives 88, so it returns.
    state = (lastState + 21) % 128;
    if (state % 2 == 0)
      return;
    throw null;
  }
}

/*
 * Builds ReviewPhotoPresenter instances for Dagger from a repository provider and a view provider.
 * get() calls createPresenter, which calls newInstance. Each step updates the shared static
 * counters state and lastState modulo 128 and checks the parity of its result. When the check
 * fails, the method throws ArithmeticException from a division by zero or NullPointerException
 * from throw null.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPhotoPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<ReviewPhotoContract.View> mViewProvider;
  // Call counters; on certain parities a call deliberately fails.
  private static int state;
  private static int lastState = 1;

  @Override
  public final Object get() {
    lastState = (state + 19) % 128;
    // From the initial state 0, lastState is 19, odd, so no division by zero follows
    // createPresenter.
    boolean bool = lastState % 2 == 0;
    ReviewPhotoPresenter createPresenter = createPresenter();
    if (bool) {
      int crash = 95 / 0;
    }
    return createPresenter;
  }

  public ReviewPhotoPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<ReviewPhotoContract.View> mViewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  public final ReviewPhotoPresenter createPresenter() {
    lastState = (state + 43) % 128;
    // The flag is read before newInstance changes state; from state 0 lastState is 43, odd, so the
    // presenter is returned.
    boolean bool = lastState % 2 != 0;
    ReviewPhotoPresenter reviewPhotoPresenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
    if (bool)
      return reviewPhotoPresenter; 
    throw null;
  }

  public static ReviewPhotoPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<ReviewPhotoContract.View> viewProvider) {
    ReviewPhotoPresenter_Factory reviewPhotoPresenter_Factory = new ReviewPhotoPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    lastState = (state + 21) % 128;
    // From state 0, lastState is 21, odd, so the factory is returned without dividing by zero.
    if (lastState % 2 != 0)
      return reviewPhotoPresenter_Factory; 
    int crash = 78 / 0;
    return reviewPhotoPresenter_Factory;
  }

  public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ReviewPhotoContract.View view) {
    ReviewPhotoPresenter reviewPhotoPresenter = new ReviewPhotoPresenter(incodeWelcomeRepository, view);
    // From lastState 43 this is 158 % 128 = 30, even, so the presenter is returned; an odd result
    // divides by zero instead.
    state = (lastState + 115) % 128;
    if (state % 2 == 0)
      return reviewPhotoPresenter; 
    int crash = 82 / 0;
    return reviewPhotoPresenter;
  }
}

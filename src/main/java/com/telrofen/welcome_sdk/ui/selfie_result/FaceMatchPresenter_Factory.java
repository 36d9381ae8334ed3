/*
 * Creates FaceMatchPresenter instances from a View provider. get pulls a view and hands it to
 * newInstance, which callers can also use directly when they already hold a view.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceMatchPresenter_Factory implements Factory<FaceMatchPresenter> {
  private final Provider<FaceMatchContract.View> viewProvider;

  public FaceMatchPresenter_Factory(Provider<FaceMatchContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceMatchPresenter get() {
    // The provider is queried and a new presenter is built on each call.
    return newInstance(viewProvider.get());
  }

  public static FaceMatchPresenter_Factory create(
      Provider<FaceMatchContract.View> viewProvider) {
    return new FaceMatchPresenter_Factory(viewProvider);
  }

  public static FaceMatchPresenter newInstance(FaceMatchContract.View view) {
    return new FaceMatchPresenter(view);
  }
}

/*
 * Fills the activity's faceMatchPresenter field, either from a Provider through injectMembers or
 * from a ready presenter through the static method.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceMatchActivity_MembersInjector implements MembersInjector<FaceMatchActivity> {
  private final Provider<FaceMatchPresenter> faceMatchPresenterProvider;

  public FaceMatchActivity_MembersInjector(
      Provider<FaceMatchPresenter> faceMatchPresenterProvider) {
    this.faceMatchPresenterProvider = faceMatchPresenterProvider;
  }

  public static MembersInjector<FaceMatchActivity> create(
      Provider<FaceMatchPresenter> faceMatchPresenterProvider) {
    return new FaceMatchActivity_MembersInjector(faceMatchPresenterProvider);
  }

  @Override
  public void injectMembers(FaceMatchActivity instance) {
    // get is called on each injection, so whether activities share one presenter depends on the
    // provider passed in.
    injectFaceMatchPresenter(instance, faceMatchPresenterProvider.get());
  }

  public static void injectFaceMatchPresenter(FaceMatchActivity instance,
      FaceMatchPresenter faceMatchPresenter) {
    // The field is assigned directly, so it must be visible within this package.
    instance.faceMatchPresenter = faceMatchPresenter;
  }
}

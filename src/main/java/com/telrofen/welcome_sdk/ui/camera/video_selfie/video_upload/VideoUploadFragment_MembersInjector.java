/*
 * Fills the presenter field of a VideoUploadFragment for Dagger: injectMembers pulls one presenter
 * from the provider given at construction or via create, then hands it to the static setter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoUploadFragment_MembersInjector implements MembersInjector<VideoUploadFragment> {
  private final Provider<VideoUploadPresenter> mPresenterProvider;

  public VideoUploadFragment_MembersInjector(Provider<VideoUploadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoUploadFragment> create(
      Provider<VideoUploadPresenter> mPresenterProvider) {
    return new VideoUploadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoUploadFragment instance) {
    // The provider is queried on every injection, so whether fragments share a presenter depends
    // on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VideoUploadFragment instance, VideoUploadPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}

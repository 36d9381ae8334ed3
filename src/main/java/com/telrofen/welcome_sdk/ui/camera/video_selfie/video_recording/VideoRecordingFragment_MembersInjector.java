/*
 * Sets the fragment's presenter field from a Dagger provider, asking the provider for a presenter
 * each time injectMembers runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecordingFragment_MembersInjector implements MembersInjector<VideoRecordingFragment> {
  private final Provider<VideoRecordingPresenter> mPresenterProvider;

  public VideoRecordingFragment_MembersInjector(Provider<VideoRecordingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoRecordingFragment> create(
      Provider<VideoRecordingPresenter> mPresenterProvider) {
    return new VideoRecordingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoRecordingFragment instance) {
    // Calls get() once per injection, so whether two fragments share a presenter depends on the
    // provider's binding scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VideoRecordingFragment instance, VideoRecordingPresenter mPresenter) {
    // Assigns the field directly, so presenter must not be private in the fragment.
    instance.presenter = mPresenter;
  }
}

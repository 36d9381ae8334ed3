/*
 * Builds a VideoUploadPresenter for Dagger from a repository provider and a view provider. get
 * fetches one value from each and passes both to newInstance, which calls the presenter
 * constructor, while create is the static way to wrap the two providers.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoUploadPresenter_Factory implements Factory<VideoUploadPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<VideoUploadContract.View> mViewProvider;

  public VideoUploadPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<VideoUploadContract.View> mViewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public VideoUploadPresenter get() {
    // The repository is fetched before the view, and each get call builds a new presenter instead
    // of reusing an earlier one.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), mViewProvider.get());
  }

  public static VideoUploadPresenter_Factory create(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider, Provider<VideoUploadContract.View> mViewProvider) {
    return new VideoUploadPresenter_Factory(mIncodeWelcomeRepositoryProvider, mViewProvider);
  }

  public static VideoUploadPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository, VideoUploadContract.View mView) {
    return new VideoUploadPresenter(mIncodeWelcomeRepository, mView);
  }
}

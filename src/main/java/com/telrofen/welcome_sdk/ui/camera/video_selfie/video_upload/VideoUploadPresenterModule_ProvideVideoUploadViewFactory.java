/*
 * Supplies the VideoUploadContract.View to Dagger by delegating to provideVideoUploadView on the
 * module instance kept from construction.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Factory<VideoUploadContract.View> {
  private final VideoUploadPresenterModule module;

  public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoUploadContract.View get() {
    return provideVideoUploadView(module);
  }

  public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule module) {
    return new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(module);
  }

  public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null view fails here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoUploadView());
  }
}

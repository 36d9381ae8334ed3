/*
 * Adapts the module's view method to a Dagger Factory: get() and the static
 * providesVideoSelfieView both call the module and reject a null result.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Factory<VideoRecordingContract.View> {
  private final VideoRecordingPresenterModule module;

  public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(
      VideoRecordingPresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoRecordingContract.View get() {
    return providesVideoSelfieView(module);
  }

  public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(
      VideoRecordingPresenterModule module) {
    return new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(module);
  }

  public static VideoRecordingContract.View providesVideoSelfieView(
      VideoRecordingPresenterModule module) {
    // Throws a NullPointerException if the module was built with a null view, because a @Provides
    // method may not return null unless it is marked @Nullable.
    return Preconditions.checkNotNullFromProvides(module.providesVideoSelfieView());
  }
}

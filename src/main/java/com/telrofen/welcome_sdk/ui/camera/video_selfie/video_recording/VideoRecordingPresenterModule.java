/*
 * Dagger module that keeps the view passed to its constructor and supplies that same object as the
 * VideoRecordingContract.View binding for each request.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.hilt.migration.DisableInstallInCheck;

import dagger.Provides;

@dagger.Module
@DisableInstallInCheck
public class VideoRecordingPresenterModule {

    private final VideoRecordingContract.View mView;

    public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
        mView = view;
    }

    @Provides
    VideoRecordingContract.View providesVideoSelfieView() {
        return mView;
    }
}

/*
 * Hosts the video selfie. It owns the camera preview and swaps two fragments in its container:
 * first the recording fragment, then the upload fragment once recording ends. The recording
 * fragment starts the camera through startRecordingCamera and reports the end through
 * onRecordingFinished. The VideoSelfiePresenter built here turns that report into showUpload, and
 * turns the back-press listener into a USER_CANCELLED result and a closed screen.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment;

/**
 * The video selfie: records the user through its steps with the front camera, then uploads the
 * video.
 */
public class VideoSelfieActivity extends CameraActivity implements VideoSelfieContract.View {

    /**
     * Built by hand in onCreate with this activity as its view; it is not injected.
     */
    VideoSelfiePresenter presenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_video_selfie);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VideoSelfiePresenter(this);
        // After recreation the fragment manager restores the current fragment, so the recording
        // fragment is only added on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new VideoRecordingFragment())
                    .commit();
        }
    }

    /**
     * Shows the front camera for the recording's presenter.
     */
    public void startRecordingCamera(CameraContract.Presenter recordingPresenter) {
        startCamera((ViewGroup) findViewById(R.id.previewContainer), recordingPresenter, true);
    }

    public void onRecordingFinished() {
        presenter.onRecordingFinished();
    }

    @Override
    public void showUpload() {
        // The camera is released before the upload fragment replaces the recording fragment.
        releaseCamera();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new VideoUploadFragment())
                .commit();
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> presenter.onUserCancelled());
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.VIDEO_SELFIE_FACE_CAPTURE;
    }

    @Override
    public Modules getModule() {
        return Modules.VIDEO_ONBOARDING;
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }
}

/*
 * Hosts the selfie camera screen. onCreate binds the feedback text and the upload progress view,
 * has Dagger inject a SelfiePresenter that holds this activity as its view, and starts the camera
 * with that presenter handling the frames. The presenter then drives the screen through
 * showFeedback and showUploading, and back presses and destruction are passed on to it.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import javax.inject.Inject;

/**
 * Takes the user's selfie with the front camera.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    @Inject
    SelfiePresenter mSelfiePresenter;

    private TextView feedbackText;
    private View uploadProgress;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_selfie);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups need the layout to be inflated already by the time super.onCreate returns,
        // or the fields are null.
        feedbackText = findViewById(R.id.feedbackText);
        uploadProgress = findViewById(R.id.uploadProgress);
        // Injection has to finish before the next two lines, because both use mSelfiePresenter.
        // SelfiePresenterModule hands this activity to the presenter as its view.
        DaggerSelfieComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .selfiePresenterModule(new SelfiePresenterModule(this))
                .build()
                .inject(this);
        mSelfiePresenter.init(getIntent());
        startCamera((ViewGroup) findViewById(R.id.previewContainer), mSelfiePresenter, true);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.SELFIE_CAMERA_CAPTURE;
    }

    @Override
    public Modules getModule() {
        return Modules.SELFIE;
    }

    @Override
    public void onBackPressed() {
        // The listener given to handleExit calls cancel, which publishes USER_CANCELLED on the
        // selfie scan bus.
        handleExit((dialog, which) -> mSelfiePresenter.cancel());
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }

    @Override
    public void showFeedback(int message) {
        feedbackText.setText(message);
    }

    @Override
    public void showUploading() {
        uploadProgress.setVisibility(View.VISIBLE);
        feedbackText.setText(R.string.onboard_sdk_uploading);
    }

    @Override
    protected void onDestroy() {
        // The presenter's pending upload is disposed before super.onDestroy tears the activity
        // down.
        mSelfiePresenter.onDestroy();
        super.onDestroy();
    }
}

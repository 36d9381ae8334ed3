/*
 * Shows the recording steps over the host activity's camera. onCreateView binds the feedback
 * texts, the processing view and the continue button. onViewCreated then builds a
 * VideoRecordingPresenter from the repository component, starts it, and asks VideoSelfieActivity
 * to run the camera with it. Camera calls are forwarded to the host and step calls change the
 * bound views. Several setters share feedbackCenter, feedbackBottom and continueButton, so the
 * latest call decides what they show.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.ui.BaseFragment;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;

import kotlin.Unit;

/**
 * The recording part of the video selfie: the camera of the host screen, with each step's messages
 * over it.
 */
public class VideoRecordingFragment extends BaseFragment implements VideoRecordingContract.View {

    /**
     * Created in onViewCreated and not injected, so it is null before that.
     */
    VideoRecordingPresenter presenter;

    private TextView feedbackTop;
    private TextView feedbackCenter;
    private TextView feedbackBottom;
    private View processing;
    private View continueButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_video_recording, container, false);
        feedbackTop = view.findViewById(R.id.feedbackTop);
        feedbackCenter = view.findViewById(R.id.feedbackCenter);
        feedbackBottom = view.findViewById(R.id.feedbackBottom);
        processing = view.findViewById(R.id.processing);
        continueButton = view.findViewById(R.id.continueButton);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IncodeWelcomeRepositoryComponent component = IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent();
        presenter = new VideoRecordingPresenter(component.getIncodeRepository(),
                component.getIdCaptureKitAndroidObservable(), component.getFaceDetector(), this,
                component.getRecogManager());
        continueButton.setOnClickListener(button -> presenter.onContinueClicked());
        // init builds and starts the steps before the camera starts with this presenter, so the
        // first frames already have a step to go to.
        presenter.init(requireActivity().getIntent());
        host().startRecordingCamera(presenter);
    }

    private VideoSelfieActivity host() {
        // Throws ClassCastException if the fragment sits in any other activity.
        return (VideoSelfieActivity) requireActivity();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter together with the views it drives.
        presenter.onDestroy();
        super.onDestroyView();
    }

    // ------------------- camera, from the host screen -------------------

    @Override
    public CameraPreview getCameraPreview() {
        // The preview and the cropping belong to the host activity, which started the camera in
        // startRecordingCamera.
        return host().getCameraPreview();
    }

    @Override
    public Bitmap getCroppedBitmap(Bitmap bitmap, int offset) {
        return host().getCroppedBitmap(bitmap, offset);
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }

    @Override
    public void onPreviewLayoutChanged(int x, int y, int width, int height) {
    }

    @Override
    public void showNoNetworkSnackbar() {
        // Calls the inherited no-argument message, not the state-taking overload below.
        showNoNetworkMessage();
    }

    // ------------------- the steps' messages -------------------

    @Override
    public void setSelfieUiVisible(boolean visible, Runnable onHidden) {
        feedbackBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible && onHidden != null) {
            onHidden.run();
        }
    }

    @Override
    public void setSelfieUiState(UiState state, int message) {
        feedbackBottom.setText(message);
        // The continue button shows only in the CONTINUE state and hides in every other state.
        continueButton.setVisibility(state == UiState.CONTINUE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideCircleCameraOutline() {
    }

    @Override
    public void setFeedbackTopVisible(boolean languageA, boolean languageB) {
        // The top text shows when either flag is set and hides only when both are false.
        feedbackTop.setVisibility(languageA || languageB ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFeedbackBottomVisible(boolean visible) {
        feedbackBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFeedbackCenterVisible(boolean visible) {
        feedbackCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFeedbackCenter(String text) {
        feedbackCenter.setText(text);
    }

    @Override
    public void setBackgroundFullscreenOverlayVisible(boolean visible) {
    }

    @Override
    public void setDocumentUiVisible(boolean visible) {
        // Here the document UI is only the continue button.
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setQuestionsInstructionsVisible(boolean visible) {
        feedbackCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQuestion(String question) {
        // A question makes the center text and the continue button visible, whatever earlier
        // setters left.
        feedbackCenter.setVisibility(View.VISIBLE);
        feedbackCenter.setText(question);
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQuestionUiDone() {
        // Replaces the question with the success text and leaves visibility as it is.
        feedbackCenter.setText(R.string.onboard_sdk_success);
    }

    @Override
    public void setVoiceConsentUiVisible(boolean visible) {
        feedbackCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
        continueButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVoiceConsentUiDone(boolean done) {
        // Only true changes the text; false leaves the center text as it was.
        if (done) {
            feedbackCenter.setText(R.string.onboard_sdk_success);
        }
    }

    @Override
    public void showProcessingUi() {
        processing.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessingUi() {
        processing.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetworkMessage(VideoSelfieScanState state) {
        // The message's action calls presenter.onContinueClicked and returns Unit, as the Kotlin
        // function type requires.
        showNoNetworkMessage(() -> {
            presenter.onContinueClicked();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onError(Throwable error) {
        // Shows a fixed string in the bottom text, whatever the error.
        feedbackBottom.setText(R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    @Override
    public void onRecordingFinished() {
        // Hands the end of all steps to the host, which moves on to the upload.
        host().onRecordingFinished();
    }
}

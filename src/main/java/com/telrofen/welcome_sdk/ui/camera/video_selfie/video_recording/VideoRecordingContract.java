/*
 * The view that video recording drives. VideoRecordingFragment implements it, and
 * VideoRecordingPresenter hands it to the Selfie step it builds. Through it the steps show
 * feedback, questions, the voice consent and the processing state over the camera.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;

/**
 * The recording part of the video selfie and what its steps show on it.
 */
public interface VideoRecordingContract {

    interface View extends CameraContract.View {
        /**
         * The fragment runs onHidden right away when hiding, so anything chained on it happens
         * within the same call.
         */
        void setSelfieUiVisible(boolean visible, Runnable onHidden);

        /**
         * message is a string resource id.
         */
        void setSelfieUiState(UiState state, int message);

        void hideCircleCameraOutline();

        void setFeedbackTopVisible(boolean languageA, boolean languageB);

        void setFeedbackBottomVisible(boolean visible);

        void setFeedbackCenterVisible(boolean visible);

        void showFeedbackCenter(String text);

        void setBackgroundFullscreenOverlayVisible(boolean visible);

        void setDocumentUiVisible(boolean visible);

        void setQuestionsInstructionsVisible(boolean visible);

        void showQuestion(String question);

        void showQuestionUiDone();

        void setVoiceConsentUiVisible(boolean visible);

        void setVoiceConsentUiDone(boolean done);

        void showProcessingUi();

        void hideProcessingUi();

        void showNoNetworkMessage(VideoSelfieScanState state);

        void onError(Throwable error);

        /** Every step is over: the recording goes to the upload. */
        void onRecordingFinished();
    }
}

/*
 * Two-way contract of the ID and document capture screen. The presenter pushes progress into View:
 * each validation state, the ID's orientation, the auto-capture countdown, the review request,
 * upload progress and the final result. The screen reads the phase, state and settings from
 * Presenter and sends it the user's choices.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;

/**
 * The ID and document capture screen and its presenter.
 */
public interface BaseValidationContract {

    interface View extends CameraContract.View {
        void onValidationStateChanged(ValidationState state);

        void onIdOrientationChanged(IdOrientation orientation);

        void enteredManualCaptureMode();

        void showCaptureHint();

        /** Shows the countdown of the auto-capture, in milliseconds. */
        void showAutocaptureUI(int durationMillis);

        void hideAutocaptureUI();

        void showReviewActivity(DocumentType documentType);

        void onUploadStarted(ValidationPhase phase);

        /** Upload progress, from 0 to 100. */
        void setUploadProgress(int progress);

        void onDocumentValidationCompleted(DocumentValidationResult result);
    }

    interface Presenter extends CameraContract.Presenter {
        ValidationPhase getValidationPhase();

        ValidationState getCurrentValidationState();

        IdCategory getIdCategory();

        IdScan.IdType getIdType();

        IdScan.AutocaptureUXMode getAutocaptureUXMode();

        DocumentType getDocumentType();

        boolean isIdAutoCaptureEnabled();

        void setIdAutoCaptureEnabled(boolean idAutoCaptureEnabled);

        void userSelectedManualCapture();

        boolean hasClassifierFoundID();

        boolean showIdOverlay();

        /**
         * ReviewPhotoActivity's RESULT_OK leads here through
         * BaseValidationActivity.onActivityResult.
         */
        void uploadSavedScan();

        /**
         * ValidationActivity calls this on a total validation failure and from its exit dialog.
         */
        void skipCurrentPhase();
    }
}

/*
 * The ID capture screen on top of BaseValidationActivity: onCreate starts the camera with the
 * inherited presenter and starts validation, and from then on the presenter drives the screen
 * through the view callbacks. Each ValidationState becomes a title, a feedback line, the upload
 * progress, a skip of the phase or the error panel. Help and error panels are children of one
 * modal container that showModal switches between, and the buttons that close a panel restart
 * validation. The current phase decides the screen name, the attempts counter and the error panel,
 * and the orientation the presenter reports decides which ID help is shown.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdOrientation;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

/**
 * The ID capture screen: the camera inside the capture frame, the feedback on each frame, the help
 * and error panels, the upload progress and the countdown of the auto-capture.
 */
public class ValidationActivity extends BaseValidationActivity {

    ShimmerFrameLayout shimmer;
    ViewGroup root;
    ViewGroup containerCameraFeedbackAndPhotoReview;
    ProgressBar feedbackProgress;
    TextView manualCaptureInstructions;
    FrameLayout overlayContainer;
    View overlay;
    FrameLayout previewContainer;
    TextView txtUploadDesc;
    ImageView preview;
    LinearLayout uploadProgressContainer;
    ProgressBar uploadProgress;
    /**
     * showModal sets the visibility of this container's direct children only, so each panel passed
     * to it, and the row with id captureErrorActions, must be direct children to be toggled.
     */
    ViewGroup modalScreensContainer;
    ViewGroup idCaptureError;
    ViewGroup passportCaptureError;
    ViewGroup idCaptureHelp;
    ViewGroup idCaptureHelpVertical;
    ViewGroup documentScanHelp;
    Button btnNeedHelp;
    Button btnHelpManualCapture;
    View btnHelpManualCaptureVertical;
    View layoutTitleContainer;
    TextView txtUploadFailedDesc;
    View ivTitleIcon;
    View btnTryAgain;
    /**
     * Filled by showCaptureError with the remaining attempts of the current side just before an
     * error panel opens.
     */
    TextView tvAttemptsRemaining;
    FrameLayout feedbackContainer;
    View feedbackView;
    TextView feedbackViewMessage;
    TextView tvIssueSubtext1;
    TextView tvDocumentIssueSubtext1;
    TextView tvIssueSubtext2;
    TextView tvDocumentIssueSubtext2;
    TextView tvIssueSubtext3;
    TextView tvDocumentIssueSubtext3;
    TextView tvDocumentIssueSubtext4;
    /**
     * ivCountdown and tvCountdown are shown together by showAutocaptureUI and hidden together by
     * hideAutocaptureUI.
     */
    ImageView ivCountdown;
    TextView tvCountdown;

    int previewMarginHorizontal;
    int previewFrameThickness;
    int roundedRectangleRadius;

    /**
     * HORIZONTAL until the presenter calls onIdOrientationChanged; read only when the help panel
     * is opened.
     */
    private IdOrientation idOrientation = IdOrientation.HORIZONTAL;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_fixed_size_camera);
    }

    /**
     * super.onCreate injects the presenter and calls its init with the launch intent, so every
     * line below depends on it running first; validation is started only after startCamera has
     * been given that presenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnTryAgain.setOnClickListener(view -> onBtnTryAgain());
        startCamera(previewContainer, presenter, false);
        presenter.startValidation();
    }

    /**
     * The null checks come first because a Java switch over a null enum throws; without a
     * presenter or a phase the generic VALIDATION name is used. SCAN_ID_FRONT, like any phase not
     * listed, falls to the front ID name, while for example SCAN_ID_BACK gives
     * BACK_ID_CAMERA_CAPTURE.
     */
    @Override
    public ScreenName getScreenName() {
        if (presenter == null || presenter.getValidationPhase() == null) {
            return ScreenName.VALIDATION;
        }
        switch (presenter.getValidationPhase()) {
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_PASSPORT:
                return ScreenName.PASSPORT_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            default:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
        }
    }

    @Override
    public Modules getModule() {
        return Modules.ID;
    }

    /**
     * Nothing is closed here: handleExit gets a listener, and the current phase is skipped only
     * when that listener is invoked.
     */
    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> presenter.skipCurrentPhase());
    }

    // ------------------- Buttons -------------------

    void onBtnShutter() {
        presenter.takePicture();
    }

    /**
     * Validation is stopped while help is open and restarted by the continue buttons. The document
     * phase always gets the document help; otherwise the orientation last reported picks the
     * vertical or the horizontal ID help.
     */
    void onBtnNeedHelp() {
        presenter.stopValidation();
        boolean vertical = idOrientation == IdOrientation.VERTICAL;
        ViewGroup help = presenter.getValidationPhase() == ValidationPhase.SCAN_DOCUMENT ? documentScanHelp
                : vertical ? idCaptureHelpVertical : idCaptureHelp;
        showModal(help);
    }

    /**
     * The choice of manual capture reaches the presenter before validation is started again.
     */
    void onBtnHelpManualCapture() {
        hideModals();
        presenter.userSelectedManualCapture();
        presenter.startValidation();
    }

    void onBtnHelpIdCaptureContinue() {
        hideModals();
        presenter.startValidation();
    }

    void onBtnHelpDocumentScanContinue() {
        hideModals();
        presenter.startValidation();
    }

    /**
     * Re-enters the same phase and subscribes to pictures again before restarting validation, the
     * same three calls BaseValidationActivity makes when a reviewed picture is rejected.
     */
    private void onBtnTryAgain() {
        hideModals();
        presenter.setIdValidationPhase(presenter.getValidationPhase());
        presenter.subscribeToPictures();
        presenter.startValidation();
    }

    /**
     * The container becomes visible, then each direct child is set VISIBLE or GONE in one pass.
     * For example showModal(passportCaptureError) shows that panel and the actions row, while
     * showModal(idCaptureHelp) leaves the actions row hidden.
     */
    private void showModal(ViewGroup panel) {
        modalScreensContainer.setVisibility(View.VISIBLE);
        // The attempts count and the try-again button sit in their own row, shown with either error panel.
        boolean error = panel == idCaptureError || panel == passportCaptureError;
        View errorActions = findViewById(R.id.captureErrorActions);
        for (int i = 0; i < modalScreensContainer.getChildCount(); i++) {
            View child = modalScreensContainer.getChildAt(i);
            boolean shown = child == panel || (error && child == errorActions);
            child.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the container is hidden; its children keep their visibility until the next showModal
     * resets every one of them.
     */
    private void hideModals() {
        modalScreensContainer.setVisibility(View.GONE);
    }

    // ------------------- View -------------------

    @Override
    public void onValidationStateChanged(ValidationState state) {
        // States that begin a phase set the title, detection and image-quality states set the
        // feedback line, in-progress states show the upload bar, and a total failure hides it and
        // skips the phase.
        switch (state) {
            case SCAN_ID_FRONT:
                showTitle(R.string.onboard_sdk_id_scan_front_title);
                break;
            case SCAN_ID_BACK:
                showTitle(R.string.onboard_sdk_id_scan_back_title);
                break;
            case SCAN_PASSPORT:
                showTitle(R.string.onboard_sdk_id_scan_passport_title);
                break;
            case SCAN_DOCUMENT:
                showTitle(R.string.onboard_sdk_id_scan_document_title);
                break;
            case ID_FRONT_DETECTED:
            case ID_BACK_DETECTED:
            case PASSPORT_DETECTED:
                showFeedback(R.string.onboard_sdk_feedback_hold_still);
                break;
            case DETECTION_EMPTY:
            case NOT_READY:
                showFeedback(R.string.onboard_sdk_feedback_no_id);
                break;
            case ID_PROCESSING_TOO_DARK:
                showFeedback(R.string.onboard_sdk_feedback_too_dark);
                break;
            case ID_PROCESSING_GLARE_DETECTED:
                showFeedback(R.string.onboard_sdk_feedback_glare);
                break;
            case ID_PROCESSING_BLURRED:
                showFeedback(R.string.onboard_sdk_feedback_blurred);
                break;
            case ID_PROCESSING_TOO_SMALL_ID_DETECTED:
                showFeedback(R.string.onboard_sdk_feedback_move_closer);
                break;
            case ID_PROCESSING_TOO_LARGE_ID_DETECTED:
                showFeedback(R.string.onboard_sdk_feedback_move_away);
                break;
            case ID_FRONT_BACK_ID_DETECTED:
                showFeedback(R.string.onboard_sdk_validation_front_id_scan_failure);
                break;
            case ID_BACK_FRONT_ID_DETECTED:
                showFeedback(R.string.onboard_sdk_validation_back_id_scan_failure);
                break;
            case ID_FRONT_VALIDATION_COMPLETED:
                showFeedback(R.string.onboard_sdk_validation_front_id_scan_success);
                break;
            case ID_BACK_VALIDATION_COMPLETED:
                showFeedback(R.string.onboard_sdk_validation_back_id_scan_success);
                break;
            case ID_FRONT_VALIDATION_IN_PROGRESS:
            case ID_BACK_VALIDATION_IN_PROGRESS:
            case PASSPORT_VALIDATION_IN_PROGRESS:
            case DOCUMENT_VALIDATION_IN_PROGRESS:
                uploadProgressContainer.setVisibility(View.VISIBLE);
                break;
            case ID_FRONT_VALIDATION_TOTAL_FAILURE:
            case ID_BACK_VALIDATION_TOTAL_FAILURE:
            case PASSPORT_VALIDATION_TOTAL_FAILURE:
            case DOCUMENT_VALIDATION_TOTAL_FAILURE:
                uploadProgressContainer.setVisibility(View.GONE);
                // On a total failure the phase is skipped straight away; no error panel or
                // attempts count is shown.
                presenter.skipCurrentPhase();
                break;
            default:
                // Any state without its own case whose name ends in _ERROR opens the error panel,
                // so a new ValidationState with that suffix needs no case here, and renaming a
                // constant can change what the user sees. States matched by neither test leave the
                // screen unchanged.
                if (state.name().endsWith("_ERROR") || state == ValidationState.ID_TYPE_UNACCEPTABLE
                        || state == ValidationState.ID_FRONT_NO_FACES_FOUND) {
                    showCaptureError();
                }
                break;
        }
    }

    /**
     * A new phase starts clean: the upload bar and the previous feedback line are hidden.
     */
    private void showTitle(int title) {
        uploadProgressContainer.setVisibility(View.GONE);
        feedbackContainer.setVisibility(View.GONE);
        if (mIdScanTitle != null) {
            mIdScanTitle.setText(title);
        }
    }

    /**
     * Only the feedback line changes; the upload bar keeps whatever visibility it had.
     */
    private void showFeedback(int message) {
        feedbackContainer.setVisibility(View.VISIBLE);
        feedbackViewMessage.setText(message);
    }

    /**
     * Only SCAN_ID_BACK uses the back counter; front, passport and document phases all use the
     * front one. The count picks the plural form and is also its argument, so 2 gives the form for
     * 2 with 2 in the text. The passport phase gets the passport error panel, every other phase
     * the ID one.
     */
    private void showCaptureError() {
        uploadProgressContainer.setVisibility(View.GONE);
        ValidationPhase phase = presenter.getValidationPhase();
        int attemptsLeft = phase == ValidationPhase.SCAN_ID_BACK
                ? presenter.getBackIdScanAttemptsRemaining() : presenter.getFrontIdScanAttemptsRemaining();
        tvAttemptsRemaining.setText(getResources().getQuantityString(R.plurals.onboard_sdk_attempts_remaining,
                attemptsLeft, attemptsLeft));
        showModal(phase == ValidationPhase.SCAN_PASSPORT ? passportCaptureError : idCaptureError);
    }

    @Override
    public void onIdOrientationChanged(IdOrientation orientation) {
        idOrientation = orientation;
    }

    /**
     * Makes the instructions and the shutter visible; onBtnShutter then asks the presenter to take
     * the picture.
     */
    @Override
    public void enteredManualCaptureMode() {
        manualCaptureInstructions.setVisibility(View.VISIBLE);
        btnShutter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCaptureHint() {
        btnNeedHelp.setVisibility(View.VISIBLE);
    }

    /**
     * Integer division drops the remainder and the value is never below 1: 2500 ms shows 2, 3000
     * shows 3, 800 shows 1. The number is set once here, not counted down.
     */
    @Override
    public void showAutocaptureUI(int durationMillis) {
        ivCountdown.setVisibility(View.VISIBLE);
        tvCountdown.setVisibility(View.VISIBLE);
        tvCountdown.setText(String.valueOf(Math.max(1, durationMillis / 1000)));
    }

    @Override
    public void hideAutocaptureUI() {
        ivCountdown.setVisibility(View.GONE);
        tvCountdown.setVisibility(View.GONE);
    }

    /**
     * The bar is reset to 0 before it is shown, so the value of an earlier upload isn't seen.
     */
    @Override
    public void onUploadStarted(ValidationPhase phase) {
        uploadProgress.setProgress(0);
        uploadProgressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUploadProgress(int progress) {
        uploadProgress.setProgress(progress);
    }
}

package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.DocumentTypeUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.LocalFileStorage;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter for the ID capture phases: tracks phase, document type, validation state and the
 * capture timers.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    //region | Member Fields |
    // Shared control-flow counters
    private static int branchCounter;

    private static int branchCursor;

    private final BaseValidationContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final boolean useLocalFile;

    private final IncodeWelcomeRepository repository;

    private final LocalFileStorage fileStorage;

    private final IncodeWelcome.InternalConfig config;

    private ValidationState currentState;

    private ValidationState lastValidationState;

    private ValidationPhase validationPhase;

    private IdScan.AutocaptureUXMode autocaptureMode;

    private DocumentType documentType;

    private IdScanResult scanResult;

    private File idImageFile;

    private IdScan.IdType idType;

    private IdCategory idCategory;

    private Disposable autoShutterTimer;

    private Disposable autoCaptureTimer;

    private Disposable auxShutterTimer;

    private Uri pendingUri = null;

    private boolean pictureProvidedExternally = false;

    private boolean idAutoCaptureEnabled = true;

    private ArrayList<String> decodedMessages;
    //endregion

    //region | IncodeWelcomePresenter |
    public void stopAuxAutoShutterTimer() {
        // Nulled after disposal so a later start sees no running timer.
        if (auxShutterTimer != null) {
            auxShutterTimer.dispose();
            auxShutterTimer = null;
        }
    }

    /**
     * The field keeps its reference after disposal; calling dispose again on an RxJava Disposable
     * has no further effect.
     */
    private void disposeAutoCaptureTimer() {
        if (autoCaptureTimer != null) {
            autoCaptureTimer.dispose();
        }
    }

    public void stopAutoShutterTimer() {
        // Stopping the shutter timer also stops the autocapture timeout.
        disposeAutoCaptureTimer();
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
            autoShutterTimer = null;
        }
    }

    @Override
    public void userSelectedManualCapture() {
        Object[] decoded = new Object[1];
        decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 64624),
                8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                127 - Color.red(0), decoded);
        decodedMessages.add(((String) decoded[0]).intern());
        exitManualCaptureMode();
    }

    /**
     * Autocapture is switched off before the view is told, so the view already sees it disabled.
     */
    private void exitManualCaptureMode() {
        setIdAutoCaptureEnabled(false);
        view.enteredManualCaptureMode();

        startAuxAutoShutterTimer();
    }

    public void subscribeToPictures() {
        // clear() disposes earlier subscriptions while keeping the container usable, so
        // subscribing again does not stack old ones.
        disposables.clear();

        subscribeToPicturesTaken();
        startIdAutoCaptureTimeout();
    }

    @Override
    public ValidationPhase getValidationPhase() {
        return validationPhase;
    }

    @Override
    public ValidationState getCurrentValidationState() {
        return currentState;
    }

    @Override
    public IdCategory getIdCategory() {
        return idCategory;
    }

    @Override
    public IdScan.IdType getIdType() {
        return idType;
    }

    @Override
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        return autocaptureMode;
    }

    @Override
    public DocumentType getDocumentType() {
        return documentType;
    }

    protected boolean isPictureProvidedExternally() {
        return pictureProvidedExternally;
    }

    @Override
    public boolean isIdAutoCaptureEnabled() {
        return idAutoCaptureEnabled;
    }

    @Override
    public void setIdAutoCaptureEnabled(boolean idAutoCaptureEnabled) {
        this.idAutoCaptureEnabled = idAutoCaptureEnabled;
    }
    //endregion

    //region | Validation Presenter |
    public void initIdValidationPhase(ValidationPhase phase) {
        // Only stores the phase; unlike setIdValidationPhase it resets no data, picks no file and
        // sets no state.
        this.validationPhase = phase;
    }

    /**
     * Sets the phase, resets the per-phase data, picks the document type and image file,
     * and moves to the phase's first validation state.
     *
     * @param phase phase to switch to
     */
    public void setIdValidationPhase(ValidationPhase phase) {
        this.validationPhase = phase;
        // userSelectedManualCapture adds to this list, so setIdValidationPhase must run before it;
        // each phase starts with an empty list.
        decodedMessages = new ArrayList<>();
        // Cleared so no state from an earlier phase carries into the new one.
        lastValidationState = null;

        switch (validationPhase) {
            case FRONT_ID:
                documentType = DocumentType.FRONT_ID;
                break;
            case BACK_ID:
                documentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
                documentType = DocumentTypeUtils.fromIntent(view.getActivity().getIntent());
                break;
            case PASSPORT:
                documentType = DocumentType.PASSPORT;
                break;
        }

        // Selects the correct local file implementation for saving the ID image
        idImageFile = useLocalFile
                ? fileStorage.getFile(documentType.getImageFilename())
                : FileUtils.getFile(repository.getImagesDirectory(), documentType.getImageFilename());

        // Relies on documentType from the switch above; a phase not listed there keeps the
        // previous phase's document type and image file name.
        scanResult.idImagePath = idImageFile.getAbsolutePath();

        switch (validationPhase) {
            case FRONT_ID:
                setValidationState(ValidationState.SCAN_ID_FRONT);
                break;
            case BACK_ID:
                setValidationState(ValidationState.SCAN_ID_BACK);
                break;
            case SCAN_DOCUMENT:
                // A pending picture is handed straight to processPictureUri and the method
                // returns, so the SCAN_DOCUMENT state is not set here and pendingUri is left as
                // is.
                if (pendingUri != null) {
                    processPictureUri(pendingUri);
                    return;
                }
                setValidationState(ValidationState.SCAN_DOCUMENT);
                break;
            case PASSPORT:
                setValidationState(ValidationState.SCAN_PASSPORT);
                break;
        }
    }

    /**
     * Updates the current validation state and notifies the view.
     * {@link ValidationState#PREVIOUS} steps back from a detected state to its scanning state.
     *
     * @param state new validation state
     */
    private void setValidationState(ValidationState state) {
        // PREVIOUS from any state other than the three detected ones leaves currentState
        // unchanged, but the view is still notified.
        if (state == ValidationState.PREVIOUS) {
            if (currentState == ValidationState.ID_FRONT_DETECTED) {
                currentState = ValidationState.SCAN_ID_FRONT;
            } else if (currentState == ValidationState.ID_BACK_DETECTED) {
                currentState = ValidationState.SCAN_ID_BACK;
            } else if (currentState == ValidationState.PASSPORT_DETECTED) {
                currentState = ValidationState.SCAN_PASSPORT;
            }
        } else {
            currentState = state;
        }

        view.onValidationStateChanged(currentState);
    }

    @Override
    public boolean skipProcessingFrame() {
        // Frames are not processed while in the document scanning phase
        return validationPhase == ValidationPhase.SCAN_DOCUMENT;
    }
    //endregion
}

package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.CaptureTracker;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Presenter for ID and document capture. It tracks the validation state of the current phase,
 * triggers the capture, and decides per captured image between the review screen and the result
 * path.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private static int guardIndex;
    private static int guardCounter;
    private final boolean recognitionEnabled;
    private final boolean maskEnabled;
    private final IncodeWelcomeRepository repository;
    private final CaptureTracker dataValues = CaptureTracker.getInstance();
    private final BaseValidationContract.View view;
    /**
     * Holds the subscriptions to the two image subjects.
     */
    private final CompositeDisposable autoCaptureDisposables = new CompositeDisposable();
    /**
     * Holds the autocapture countdown and delayed-scan chains, so disposing it cancels a pending
     * capture or publish.
     */
    private final CompositeDisposable blurDisposables = new CompositeDisposable();
    private final IncodeWelcome.InternalConfig internalConfig;
    /**
     * Both scan buses come from the IncodeWelcome singleton when the presenter is built, so every
     * presenter instance uses the same buses.
     */
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance()
            .getBackIdScanBus();
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance()
            .getFrontIdScanBus();
    /**
     * A PublishSubject does not replay, so images emitted before observeCapturedImages subscribes
     * are never handled.
     */
    private final PublishSubject<Bitmap> glareBitmapSubject = PublishSubject.create();
    private final PublishSubject<Bitmap> blurBitmapSubject = PublishSubject.create();
    /**
     * Wait between startDelayedScan and completeDelayedScan in proceedDelayedScanResult.
     */
    private long delayMillis = 750L;
    private Disposable selfieTimeoutDisposable;
    private Disposable themeDisposable;
    private ValidationState validationState;
    private ValidationPhase validationPhase;
    private IdScanResult idScanResult;
    private DocumentValidationResult validationResult;
    private IdCategory idCategory;
    private File savedScanFile;
    private DocumentType documentType;
    private IdCaptureKitAndroid idCaptureKit;

    @Override
    public boolean hasClassifierFoundID() {
        // True for ID_FRONT_DETECTED, ID_BACK_DETECTED and ID_FRONT_VALIDATION_IN_PROGRESS. For
        // any other state the answer is whether the state is ID_BACK_VALIDATION_IN_PROGRESS.
        if (this.validationState != ValidationState.ID_FRONT_DETECTED) {
            int i = guardCounter + 59;
            guardIndex = i % 128;
            int i1 = i % 2;
            if (this.validationState != ValidationState.ID_BACK_DETECTED) {
                int i2 = guardCounter + 67;
                guardIndex = i2 % 128;
                int i3 = i2 % 2;
                if ((this.validationState != ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS ? 0 : 1) != 1) {
                    int i4 = guardIndex + 91;
                    guardCounter = i4 % 128;
                    if ((i4 % 2 != 0 ? 8 : 23) != 23) {
                        ValidationState state = this.validationState;
                        ValidationState state1 = ValidationState.ID_BACK_VALIDATION_IN_PROGRESS;
                        int i5;
                        try {
                            int i6 = 18 / 0;
                            i5 = state == state1 ? 17 : 49;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i5 == 17) {
                            return true;
                        }
                    } else if ((this.validationState == ValidationState.ID_BACK_VALIDATION_IN_PROGRESS ? 1 : 0)
                            != 0) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    // Marks the document of the current phase as detected and takes the picture.
    private void captureDetectedDocument() {
        // Nothing is marked or taken unless processing is enabled at entry.
        if ((isProcessingEnabled() ? 0 : 1) == 0) {
            int i = guardCounter + 23;
            guardIndex = i % 128;
            if ((i % 2 == 0 ? 17 : 99) != 99) {
                enableProcessing(true);
                switch (BaseValidationPresenter$1.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[this.validationPhase.ordinal()]) {
                    case 1:
                        setValidationState(ValidationState.ID_FRONT_DETECTED);
                        break;
                    case 2:
                        setValidationState(ValidationState.ID_BACK_DETECTED);
                        break;
                    case 4:
                        setValidationState(ValidationState.PASSPORT_DETECTED);
                        break;
                    // Phases with no case here keep their current state but still reach
                    // takePicture.
                    default:
                        break;
                }
            } else {
                enableProcessing(false);
                switch (BaseValidationPresenter$1.$SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[this.validationPhase.ordinal()]) {
                    case 1:
                        setValidationState(ValidationState.ID_FRONT_DETECTED);
                        break;
                    case 2:
                        setValidationState(ValidationState.ID_BACK_DETECTED);
                        break;
                    case 4:
                        setValidationState(ValidationState.PASSPORT_DETECTED);
                        break;
                    default:
                        break;
                }
            }
            takePicture();
        }
        int i = guardIndex + 103;
        guardCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void takePicture() {
        int i = guardIndex + 77;
        guardCounter = i % 128;
        int i1 = i % 2;
        // The auto shutter timer is stopped first so it cannot fire while the countdown or the
        // single frame is pending.
        stopAutoShutterTimer();
        // Front, back and passport detection go through the countdown. Every other state grabs one
        // preview frame at once.
        if ((this.validationState != ValidationState.ID_FRONT_DETECTED ? 68 : 66) == 68) {
            int i2 = guardCounter + 95;
            guardIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                if (this.validationState == ValidationState.ID_BACK_DETECTED) {
                    startAutocaptureCountdown();
                    return;
                }
            } else {
                ValidationState state = this.validationState;
                ValidationState state1 = ValidationState.ID_BACK_DETECTED;
                try {
                    int i3 = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (state == state1) {
                    startAutocaptureCountdown();
                    return;
                }
            }
            int i3 = guardIndex + 123;
            guardCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ValidationState state = ValidationState.PASSPORT_DETECTED;
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((this.validationState == ValidationState.PASSPORT_DETECTED ? 47 : 84) != 47) {
                captureSinglePreviewFrame();
                return;
            }
        }
        startAutocaptureCountdown();
    }

    /**
     * Starts the autocapture countdown and captures a preview frame once it has elapsed.
     * getAutocaptureUXMode().getDuration() returns the number of seconds.
     */
    private void startAutocaptureCountdown() {
        int i = guardCounter + 7;
        guardIndex = i % 128;
        int i1 = i % 2;
        // The duration is in seconds. For example, 3 becomes 3000 ms, and that value is used for
        // both the timer and the countdown UI.
        int i2 = getAutocaptureUXMode().getDuration() * 1000;
        // doOnSubscribe shows the UI before the timer starts. doOnTerminate hides it on completion
        // or error, so on success hideAutocaptureUI runs twice and must tolerate a repeat call.
        this.blurDisposables.add(Observable.timer(i2, TimeUnit.MILLISECONDS).doOnSubscribe(disposable -> {
            int i6 = guardIndex + 125;
            guardCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : 1) == 1) {
                this.view.showAutocaptureUI(i2);
                return;
            }
            this.view.showAutocaptureUI(i2);
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(this.view::hideAutocaptureUI).subscribe(l -> {
            int i5 = guardCounter + 113;
            guardIndex = i5 % 128;
            int i6 = i5 % 2;
            this.view.hideAutocaptureUI();
            captureSinglePreviewFrame();
            int i7 = guardCounter + 91;
            guardIndex = i7 % 128;
            int i8 = i7 % 2;
        }, e1 -> {
            int i5 = guardCounter + 43;
            guardIndex = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : 0) != 0) {
                Timber.e(e1);
                this.view.hideAutocaptureUI();
                try {
                    int i6 = 4 / 0;
                } catch (Throwable e2) {
                    throw e2;
                }
            } else {
                Timber.e(e1);
                this.view.hideAutocaptureUI();
            }
        }));
        int i3 = guardIndex + 73;
        guardCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 90 : 21) != 21) {
            try {
                int i4 = 6 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void captureSinglePreviewFrame() {
        int i = guardIndex + 77;
        guardCounter = i % 128;
        int i1 = i % 2;
        char c = (char) TextUtils.indexOf("", "", 0);
        int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 23;
        int i3 = (android.os.Process.myTid() >> 22) + 144;
        Object[] os = new Object[1];
        decodeString(c, i2, i3, os);
        Timber.v(((String) os[0]).intern());
        // onPictureTaken is called even when the preview returns a null bitmap, so it has to
        // accept null.
        this.view.getCameraPreview().getSinglePreviewFrame(bitmap -> {
            int i6 = guardCounter + 83;
            guardIndex = i6 % 128;
            int i7 = i6 % 2;
            char c1 = (char) (49061 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            int i8 = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 687;
            Object[] os1 = new Object[1];
            decodeString(c1, i8, i9, os1);
            String s = ((String) os1[0]).intern();
            Object[] os2 = new Object[1];
            boolean z;
            if ((bitmap != null ? 0 : 1) != 1) {
                int i10 = guardIndex + 65;
                guardCounter = i10 % 128;
                z = !(i10 % 2 != 0);
            } else {
                int i10 = guardCounter + 87;
                guardIndex = i10 % 128;
                int i11 = i10 % 2;
                z = false;
            }
            os2[0] = z;
            Timber.d(s, os2);
            onPictureTaken(bitmap);
        });
        int i4 = guardCounter + 65;
        guardIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    // Forwards each taken image to the view on the main thread.
    private void observeTakenImages() {
        int i = guardCounter + 117;
        guardIndex = i % 128;
        if ((i % 2 == 0 ? 26 : 30) != 26) {
            // subscribeOn does not move a subject's emissions. The observeOn hop is what puts
            // view.onImageTaken on the main thread, whatever thread emits.
            this.autoCaptureDisposables.add(this.blurBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this.view::onImageTaken, Timber::e));
            int i1 = guardCounter + 1;
            guardIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        this.autoCaptureDisposables.add(this.blurBitmapSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this.view::onImageTaken, Timber::e));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decides for each captured image whether to show the review screen or to proceed with the result.
    private void observeCapturedImages() {
        int i = guardIndex + 93;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 26 : 74) != 26) {
            this.autoCaptureDisposables.add(this.glareBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(bitmap -> {
                int i2 = guardCounter + 23;
                guardIndex = i2 % 128;
                int i3 = i2 % 2;
                // The manual-capture retake setting applies only when ID auto capture is off and
                // either the mask is off or the phase is not SCAN_DOCUMENT. Otherwise the
                // auto-capture setting applies.
                boolean idAutoCaptureEnabled = isIdAutoCaptureEnabled();
                int i4 = 0;
                boolean showRetakeScreen;
                if ((!idAutoCaptureEnabled ? 0 : 1) != 1 && (!this.maskEnabled
                        || (ValidationPhase.SCAN_DOCUMENT.equals(this.validationPhase) ? 51 : 34) == 34)) {
                    showRetakeScreen = this.repository.isShowRetakeScreenForManualCapture();
                    int i5 = guardCounter + 77;
                    guardIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    showRetakeScreen = this.repository.isShowRetakeScreenForAutoCapture();
                }
                // With no review screen, the mask takes precedence over recognition, and upload is
                // the fallback when neither is enabled.
                if ((!showRetakeScreen ? 1 : i4) != 0) {
                    if ((this.maskEnabled ? 10 : 7) != 7) {
                        proceedCaptureOnlyIdScanResult();
                        return;
                    }
                    if (this.recognitionEnabled) {
                        proceedDelayedScanResult();
                        return;
                    }
                    uploadSavedScan();
                    return;
                }
                // This runs on an io thread, not the main thread.
                this.view.showReviewActivity(this.documentType);
            }, this::handleScanError));
        } else {
            this.autoCaptureDisposables.add(this.glareBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(bitmap -> {
                int i2 = guardCounter + 23;
                guardIndex = i2 % 128;
                int i3 = i2 % 2;
                boolean idAutoCaptureEnabled = isIdAutoCaptureEnabled();
                int i4 = 0;
                boolean showRetakeScreen;
                if ((!idAutoCaptureEnabled ? 0 : 1) != 1 && (!this.maskEnabled
                        || (ValidationPhase.SCAN_DOCUMENT.equals(this.validationPhase) ? 51 : 34) == 34)) {
                    showRetakeScreen = this.repository.isShowRetakeScreenForManualCapture();
                    int i5 = guardCounter + 77;
                    guardIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    showRetakeScreen = this.repository.isShowRetakeScreenForAutoCapture();
                }
                if ((!showRetakeScreen ? 1 : i4) != 0) {
                    if ((this.maskEnabled ? 10 : 7) != 7) {
                        proceedCaptureOnlyIdScanResult();
                        return;
                    }
                    if (this.recognitionEnabled) {
                        proceedDelayedScanResult();
                        return;
                    }
                    uploadSavedScan();
                    return;
                }
                this.view.showReviewActivity(this.documentType);
            }, this::handleScanError));
            try {
                int i1 = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * An error ends the current subscription, so it resubscribes to keep handling later images.
     * The terminated disposable stays in autoCaptureDisposables until that is cleared.
     */
    private void handleScanError(Throwable th) throws Exception {
        int i = guardIndex + 69;
        guardCounter = i % 128;
        int i2 = i % 2;
        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i3 = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i4 = View.resolveSizeAndState(0, 0, 0) + 671;
        Object[] os = new Object[1];
        decodeString(c, i3, i4, os);
        Timber.e(th, ((String) os[0]).intern());
        reportError(th);
        observeCapturedImages();
        int r1 = guardIndex + 67;
        guardCounter = r1 % 128;
        int comparand = r1 % 2;
    }

    /**
     * For the case when the retake image screen is not shown and only the captured image is needed:
     * processes the saved scan file and completes the scan.
     */
    public void proceedCaptureOnlyIdScanResult() {
        int i = guardCounter + 17;
        guardIndex = i % 128;
        int i1 = i % 2;
        // The saved file is processed before completion is signalled, so savedScanFile must
        // already be set.
        processSavedFile(this.savedScanFile);
        onScanCompleted();
        int i2 = guardCounter + 1;
        guardIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 95 : 38) == 38) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * For the case when the retake image screen is not shown and the scan result is published
     * after a short delay.
     */
    public void proceedDelayedScanResult() {
        int i = guardIndex + 89;
        guardCounter = i % 128;
        int i1 = i % 2;
        // Steps run in order: startDelayedScan on the main thread, a wait of delayMillis on the
        // main thread, completeDelayedScan, and only after both actions succeed publishScanResult.
        this.blurDisposables.add(Completable.fromAction(this::startDelayedScan)
                .subscribeOn(AndroidSchedulers.mainThread())
                .delay(this.delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(this::completeDelayedScan))
                .doOnComplete(this::publishScanResult).subscribe());
        int i2 = guardIndex + 65;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * ID phases report an ID capture from idScanResult, which must be non-null. SCAN_DOCUMENT
     * marks validationResult as SUCCESS and reports the document, so validationResult must be
     * non-null there. Both paths end with onScanCompleted.
     */
    private void publishScanResult() throws Exception {
        int i = guardCounter + 45;
        guardIndex = i % 128;
        int i1 = i % 2;
        if ((this.validationPhase == ValidationPhase.SCAN_DOCUMENT ? 72 : 23) != 72) {
            // The flag tells the tracker whether this was the second ID category.
            boolean z = this.idCategory == IdCategory.SECOND;
            String str;
            if ((this.idScanResult.chosenIdType == null ? 0 : 1) != 0) {
                int i2 = guardIndex + 115;
                guardCounter = i2 % 128;
                int i3 = i2 % 2;
                str = this.idScanResult.chosenIdType.name();
                int i4 = guardCounter + 21;
                guardIndex = i4 % 128;
                int i5 = i4 % 2;
            } else {
                // A null chosen ID type is reported as an empty name rather than null.
                str = "";
            }
            this.dataValues.onIdCaptured(this.idScanResult.idImagePath, str, z, this.validationPhase);
        } else {
            int i2 = guardIndex + 25;
            guardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.validationResult.resultCode = ResultCode.SUCCESS;
                this.dataValues.onDocumentCaptured(this.savedScanFile, this.documentType, getImageKey());
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.validationResult.resultCode = ResultCode.SUCCESS;
            this.dataValues.onDocumentCaptured(this.savedScanFile, this.documentType, getImageKey());
            int i3 = guardIndex + 117;
            guardCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        onScanCompleted();
    }
}

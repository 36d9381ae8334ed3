package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private final BaseValidationContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private static int stateCounterA;

    private static int stateCounterB;

    private final boolean maskEnabled;

    private ValidationPhase validationPhase;

    /**
     * Passed to getMemoryLeakProtectedBitmap with each frame.
     */
    private final String className = BaseValidationPresenter.class.getName();

    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();

    /**
     * Best-scoring earlier frame and its score. A null first means there is no candidate.
     */
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0f);
    
    /**
     * Sets the IN_PROGRESS state matching the current phase. validationPhase must be set before
     * this runs, since a switch on a null enum throws NullPointerException.
     */
    private void updatePhase() {
        switch (validationPhase) {
            case ID_FRONT:
                setState(ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS);
                return;
            case ID_BACK:
                setState(ValidationState.ID_BACK_VALIDATION_IN_PROGRESS);
                return;
            case SCAN_DOCUMENT:
                setState(ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS);
                int i = (stateCounterA + 55) % 128;
                stateCounterB = i;
                if (i % 2 != 0) {
                    return;
                }
                int i2 = 96 / 0;
                return;
            case PASSPORT:
                setState(ValidationState.PASSPORT_VALIDATION_IN_PROGRESS);
                int i3 = (stateCounterB + 23) % 128;
                stateCounterA = i3;
                return;
            // Any other phase leaves the state as it is.
            default:
                return;
        }
    }

    /**
     * Sets the COMPLETED state for the current phase only when the mask is off. With maskEnabled
     * nothing changes here.
     */
    private void applyCompletedPhase() {
        boolean z;
        if (!this.maskEnabled) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            switch (validationPhase) {
                case ID_FRONT:
                    setState(ValidationState.ID_FRONT_VALIDATION_COMPLETED);
                    int i3 = (stateCounterA + 119) % 128;
                    stateCounterB = i3;
                    return;
                case ID_BACK:
                    setState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                    int i = (stateCounterA + 57) % 128;
                    stateCounterB = i;
                    if (i % 2 != 0) {
                        return;
                    }
                    int i2 = 2 / 0;
                    return;
                case SCAN_DOCUMENT:
                    setState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                    return;
                case PASSPORT:
                    setState(ValidationState.PASSPORT_VALIDATION_COMPLETED);
                    return;
                default:
                    return;
            }
        }
    }

    private final PublishSubject<Bitmap> glareSubject = PublishSubject.create();

    private final PublishSubject<Bitmap> blurSubject = PublishSubject.create();

    /**
     * Both the camera path and the document path overwrite this one file.
     */
    private File tempImageFile;

    private IdCaptureKitAndroid idCaptureKit;

    /**
     * Handles a camera frame off the main thread. It checks blur, runs captureId, scores the
     * frame, keeps the better of it and the stored best frame, saves it to tempImageFile and
     * passes it to the glare check.
     */
    @Override
    public void onPictureTaken(final Bitmap bitmap) {
        int i = stateCounterB;
        int i2 = (i + 53) % 128;
        stateCounterA = i2;
        int i3 = i2 % 2;
        disposables.add(Completable.fromAction(() -> {
            int i4 = (stateCounterB + 77) % 128;
            stateCounterA = i4;
            if (i4 % 2 == 0) {
                Bitmap memoryLeakProtectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, className);
                // Document scans send the whole frame to the blur check. Other phases send the
                // view's crop at offset 0, but the uncropped bitmap still goes to captureId.
                if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                    blurSubject.onNext(memoryLeakProtectedBitmap);
                    int i5 = (stateCounterB + 7) % 128;
                    stateCounterA = i5;
                    int i6 = i5 % 2;
                } else {
                    blurSubject.onNext(view.getCroppedBitmap(memoryLeakProtectedBitmap, 0));
                }
                // Start time for the duration logged after captureId returns.
                long currentTimeMillis = System.currentTimeMillis();
                IdCaptureKitAndroid.Result captureId = idCaptureKit.captureId(memoryLeakProtectedBitmap, false);
                char captureKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 50623);
                int captureLength = 31 - View.resolveSize(0, 0);
                int captureOffset = android.os.Process.getGidForName("") + 621;
                Object[] captureLog = new Object[1];
                decodeString(captureKey, captureLength, captureOffset, captureLog);
                Timber.d(((String) captureLog[0]).intern(), System.currentTimeMillis() - currentTimeMillis);
                // The score decides which frame is kept below.
                float frameScore = getFrameScore(captureId);
                char scoreKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int scoreLength = (android.os.Process.myPid() >> 22) + 20;
                int scoreOffset = 651 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] scoreLog = new Object[1];
                decodeString(scoreKey, scoreLength, scoreOffset, scoreLog);
                Timber.d(((String) scoreLog[0]).intern(), frameScore);
                // Keep the earlier frame if it scored at least as well, otherwise release it
                if (bestFrame.first != null) {
                    int i7 = (stateCounterB + 15) % 128;
                    stateCounterA = i7;
                    // On a tie the earlier frame wins, because only a strictly higher score
                    // replaces it. The winner is what gets saved and sent to the glare check.
                    if (!(bestFrame.second < frameScore)) {
                        memoryLeakProtectedBitmap = bestFrame.first;
                    } else {
                        stateCounterA = (stateCounterB + 29) % 128;
                        bestFrame.first.recycle();
                    }
                }
                // Resets after every frame, so each call starts with no candidate. A score
                // compared against the empty pair's 0f never matters, because its first is null.
                bestFrame = new Pair<>(null, 0f);
                // The file is written before the glare subject emits, so tempImageFile already
                // holds the same bitmap the glare check receives.
                BitmapUtils.saveBitmapToFile(memoryLeakProtectedBitmap, tempImageFile);
                glareSubject.onNext(memoryLeakProtectedBitmap);
                return;
            }
            BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, className);
            ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);
            ((Object) null).hashCode();
            throw null;
        }).subscribeOn(Schedulers.io()).subscribe());
        stateCounterA = (stateCounterB + 11) % 128;
    }

    /**
     * Loads a user-picked document in place of a camera frame, on the io scheduler. The
     * subscription goes into disposables.
     */
    private void loadDocument(Uri uri) {
        int i = stateCounterA;
        int i2 = (i + 31) % 128;
        stateCounterB = i2;
        if (!(i2 % 2 == 0)) {
            disposables.add(Completable.fromAction(() -> {
                int i3 = (stateCounterA + 27) % 128;
                stateCounterB = i3;
                Bitmap scaledRotatedBitmapThatFitsBounds;
                if (!(i3 % 2 == 0)) {
                    // The picked content is copied into tempImageFile first, so the decode reads a
                    // local file and not the URI. An unopenable URI throws here, inside the
                    // action.
                    FileUtils.copy(FileUtils.readStream(view.getActivity().getContentResolver().openInputStream(uri)), tempImageFile);
                    // Decodes the copied file scaled and rotated to fit within 1440 by 1920. A
                    // null result falls back to the generic document preview.
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(tempImageFile, 1440, 1920);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                } else {
                    FileUtils.copy(FileUtils.readStream(view.getActivity().getContentResolver().openInputStream(uri)), tempImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(tempImageFile, 17408, 4636);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                }
                // Throws NullPointerException if the drawable fallback is also null, which ends
                // the action before the glare subject gets anything.
                blurSubject.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                // The same bitmap goes to blur first, then to glare, matching the order in
                // onPictureTaken.
                glareSubject.onNext(scaledRotatedBitmapThatFitsBounds);
                int i4 = (stateCounterA + 97) % 128;
                stateCounterB = i4;
                if (i4 % 2 != 0) {
                    return;
                }
                ((Object) null).hashCode();
                throw null;
            }).subscribeOn(Schedulers.io()).subscribe());
        } else {
            disposables.add(Completable.fromAction(() -> {
                int i3 = (stateCounterA + 27) % 128;
                stateCounterB = i3;
                Bitmap scaledRotatedBitmapThatFitsBounds;
                if (!(i3 % 2 == 0)) {
                    FileUtils.copy(FileUtils.readStream(view.getActivity().getContentResolver().openInputStream(uri)), tempImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(tempImageFile, 1440, 1920);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                } else {
                    FileUtils.copy(FileUtils.readStream(view.getActivity().getContentResolver().openInputStream(uri)), tempImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(tempImageFile, 17408, 4636);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                }
                blurSubject.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                glareSubject.onNext(scaledRotatedBitmapThatFitsBounds);
                int i4 = (stateCounterA + 97) % 128;
                stateCounterB = i4;
                if (i4 % 2 != 0) {
                    return;
                }
                ((Object) null).hashCode();
                throw null;
            }).subscribeOn(Schedulers.io()).subscribe());
            int i3 = 71 / 0;
        }
    }
}

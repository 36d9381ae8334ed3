/*
 * Turns camera preview frames into a selfie. Each frame is checked in a fixed order: light,
 * exactly one face, face size, the optional mask and lenses checks, then blur. The first failed
 * check becomes a feedback message for the view. The first frame that passes every check turns
 * processing off, is written to selfie.jpg and is uploaded. Success or failure then goes out as a
 * SelfieScanResult on the selfie scan bus.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Finds the user's face in the preview frames, takes the selfie once a single, clear face fills the
 * frame, uploads it and hands the result on the selfie bus.
 */
public class SelfiePresenter extends CameraPresenter {

    private static final String SELFIE_FILE = "selfie.jpg";
    /** Smallest and largest share of the frame's width a face may take. */
    private static final float MIN_FACE_WIDTH = 0.3F;
    private static final float MAX_FACE_WIDTH = 0.8F;
    /** Mean grey level under which the frame counts as too dark. */
    private static final float DARK_THRESHOLD = 50.0F;

    private final IncodeWelcomeRepository repository;
    private final IncodeSelfieFaceDetector faceDetector;
    private final RecogManager recogManager;
    private final SelfieContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public SelfiePresenter(IncodeWelcomeRepository repository, IncodeSelfieFaceDetector faceDetector,
                           RecogManager recogManager, SelfieContract.View view) {
        super(view, repository);
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.recogManager = recogManager;
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        enableProcessing(true);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, Runnable frameProcessed) {
        // This map runs on whatever thread delivers frames, so the checks and the saving of a good
        // frame stay off the main thread. 0 means a good frame; any other value is a string
        // resource id, and Android never gives a resource the id 0.
        return frameStream.map(frame -> {
            int feedback = checkFrame(frame);
            frameProcessed.run();
            if (feedback == 0) {
                // Processing is turned off before the capture, so one good frame leads to one
                // upload. takePicture turns it back on.
                enableProcessing(false);
                onPictureTaken(frame);
            }
            return feedback;
        }).observeOn(AndroidSchedulers.mainThread()).map(feedback -> {
            if (feedback != 0) {
                view.showFeedback(feedback);
            }
            return feedback;
        });
    }

    /**
     * 0 when the frame is a good selfie, otherwise the message that tells the user what to change.
     */
    private int checkFrame(Bitmap frame) {
        if (isTooDark(frame, DARK_THRESHOLD)) {
            return R.string.onboard_sdk_face_scan_warn_selfie_too_dark;
        }
        List<Face> faces = faceDetector.detect(frame);
        if (faces.isEmpty()) {
            return R.string.onboard_sdk_feedback_position_your_face;
        }
        if (faces.size() > 1) {
            return R.string.onboard_sdk_feedback_multiple_faces_detected;
        }
        // The face's width is taken as a share of the frame's width. In a 720-pixel-wide frame, a
        // 180-pixel face gives 0.25 and is too far, 360 gives 0.5 and passes, and 600 gives about
        // 0.83 and is too close.
        float faceWidth = faces.get(0).rect.width / (float) frame.getWidth();
        if (faceWidth < MIN_FACE_WIDTH) {
            return R.string.onboard_sdk_feedback_face_too_far;
        }
        if (faceWidth > MAX_FACE_WIDTH) {
            return R.string.onboard_sdk_feedback_face_too_close;
        }
        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();
        // Face attributes are detected once, and only when at least one of the two checks is on.
        // When both would fail, the mask message wins.
        if (config.isSelfieMaskCheckEnabled() || config.isSelfieLensesCheckEnabled()) {
            FaceAttributes attributes = detectFaceAttributes(recogManager, frame, null);
            if (config.isSelfieMaskCheckEnabled() && faceHasMask(attributes)) {
                return R.string.onboard_sdk_feedback_face_mask_detected;
            }
            if (config.isSelfieLensesCheckEnabled() && faceHasLenses(attributes)) {
                return R.string.onboard_sdk_feedback_remove_lenses;
            }
        }
        if (isBlurred(frame)) {
            return R.string.onboard_sdk_feedback_blurred_crop;
        }
        return 0;
    }

    @Override
    public void takePicture() {
        // Turns the frame checks back on, so the next good frame is captured again.
        enableProcessing(true);
    }

    /**
     * Saves the selfie and uploads it; the server's scan status goes on the selfie bus.
     */
    @Override
    public void onPictureTaken(Bitmap bitmap) {
        // This runs on the frame thread from processPreviewFrame, so showUploading is posted to
        // the main thread instead of being called directly.
        File file = FileUtils.getFile(repository.getImagesDirectory(), SELFIE_FILE);
        BitmapUtils.saveBitmapToFile(bitmap, file);
        AndroidSchedulers.mainThread().scheduleDirect(view::showUploading);
        // The upload runs on the io scheduler and its result comes back on the main thread.
        // Success carries the server's status and the saved file's path.
        disposables.add(repository.uploadSelfie(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> publishResult(IncodeWelcome.getInstance().getSelfieScanBus(),
                        new SelfieScanResult(ResultCode.SUCCESS, null, status, file.getPath(), null)),
                        this::onUploadError));
    }

    private void onUploadError(Throwable error) {
        Timber.e(error);
        // A failure is logged and reported as ERROR with the throwable, with no status or path.
        publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), new SelfieScanResult(ResultCode.ERROR, error));
    }

    public void cancel() {
        publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), new SelfieScanResult(ResultCode.USER_CANCELLED));
    }

    @Override
    public void onDestroy() {
        // Disposing the pending upload here keeps its callbacks from publishing after the screen
        // is gone.
        disposables.clear();
        super.onDestroy();
    }
}

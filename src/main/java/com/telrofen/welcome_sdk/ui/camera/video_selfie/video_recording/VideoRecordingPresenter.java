/*
 * Runs the video selfie's steps in order over the camera frames. init fills steps with a single
 * Selfie step and starts it. Each frame goes to the current step's find and, when something is
 * found, to its process. A SUCCESS or SUCCESS_WITH_WARNINGS result finishes the step on the main
 * thread. finishStep shows the outcome, logs it and cleans the step up, and the cleanup callback
 * advances stepIndex. Past the last step, processing is turned off and the view is told that
 * recording is done.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.IScanStep;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Runs the steps of the video selfie one after the other on the camera's frames: each step finds
 * its object in a frame and processes it until it is complete.
 */
public class VideoRecordingPresenter extends CameraPresenter {

    private final IncodeWelcomeRepository repository;
    private final IncodeSelfieFaceDetector faceDetector;
    private final RecogManager recogManager;
    private final VideoRecordingContract.View view;
    /**
     * Raw IScanStep types, hence the unchecked suppression on processPreviewFrame. stepIndex
     * points into this list and equals its size once every step is done.
     */
    private final List<IScanStep> steps = new ArrayList<>();
    private final Disposable captureKitSubscription;
    private IdCaptureKitAndroid captureKit;
    private int stepIndex;

    @Inject
    public VideoRecordingPresenter(IncodeWelcomeRepository repository, Observable<IdCaptureKitAndroid> idCaptureKitObservable,
                                   IncodeSelfieFaceDetector faceDetector, VideoRecordingContract.View view,
                                   RecogManager recogManager) {
        super(view, repository);
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.recogManager = recogManager;
        this.view = view;
        // Keeps the latest kit the observable emits. The subscription is disposed in onDestroy.
        captureKitSubscription = idCaptureKitObservable.subscribe(kit -> captureKit = kit, Timber::e);
    }

    @Override
    public void init(Intent intent) {
        // Clearing first means a repeated init starts over from one fresh step at index 0.
        steps.clear();
        steps.add(new Selfie(view, this, repository, faceDetector, false, true, true, true,
                VideoSelfie.SelfieMode.SELFIE_MATCH, 0, recogManager));
        stepIndex = 0;
        steps.get(0).start();
        enableProcessing(true);
    }

    private IScanStep currentStep() {
        // Returns null past the last step, and every caller checks for that.
        return stepIndex < steps.size() ? steps.get(stepIndex) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, Runnable frameProcessed) {
        return frameStream.map(frame -> {
            IScanStep step = currentStep();
            ScanResult result = ScanResult.PROCEED;
            if (step != null && step.processesFrames()) {
                // The constraint covers the whole frame. A step that checks it with
                // isWithinConstraints therefore accepts any box inside the frame's bounds.
                RectF area = new RectF(0, 0, frame.getWidth(), frame.getHeight());
                Something found = step.find(frame, new FacePositionConstraint(area));
                // A found value is processed. Otherwise a status becomes an error state and live
                // feedback. With neither, the frame just yields PROCEED.
                if (found.value != null) {
                    result = step.process(found.value);
                } else if (found.status != null) {
                    step.addProcessingErrorState(found.status);
                    step.showRealtimeFeedback(found.status);
                }
            }
            frameProcessed.run();
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).map(result -> {
            if (result == ScanResult.SUCCESS || result == ScanResult.SUCCESS_WITH_WARNINGS) {
                // SUCCESS shows the win state and SUCCESS_WITH_WARNINGS the done-with-error state.
                // PROCEED and RETRY change nothing here.
                finishStep(result == ScanResult.SUCCESS);
            }
            return result;
        });
    }

    /**
     * The step is over: it says so, logs itself, and the next one starts once it is cleaned up.
     */
    private void finishStep(boolean success) {
        IScanStep step = currentStep();
        if (step == null) {
            return;
        }
        if (success) {
            step.showWinState();
        } else {
            step.showDoneStateWithError();
        }
        step.logServerEvent(repository);
        step.logProcessingEvents(repository);
        // The next step starts only from the cleanup callback, once the step's views are gone.
        step.cleanup(this::startNextStep);
    }

    private void startNextStep() {
        stepIndex++;
        IScanStep next = currentStep();
        // With the single step from init, stepIndex goes from 0 to 1 and equals the list size, so
        // recording ends here. The fragment's onRecordingFinished reaches the activity, whose
        // presenter calls showUpload.
        if (next == null) {
            enableProcessing(false);
            view.onRecordingFinished();
        } else {
            next.start();
        }
    }

    /**
     * The user pressed the continue button of a step that waits for them.
     */
    public void onContinueClicked() {
        IScanStep step = currentStep();
        if (step != null) {
            step.onContinueClicked();
            // A step that completes on the button, not on frames, is finished here as a success.
            if (step.isComplete()) {
                finishStep(true);
            }
        }
    }

    @Override
    public void takePicture() {
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
    }

    @Override
    public void onDestroy() {
        captureKitSubscription.dispose();
        super.onDestroy();
    }
}

package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;

/**
 * One step of the video selfie (the face, the document, the questions, the voice consent). A step
 * that processes frames finds its object in each frame and then processes what it found.
 *
 * @param <T> what the step finds in a frame
 * @param <S> the states it reports while it looks
 */
public abstract class IScanStep<T, S> {

    /**
     * The step's own setting: its time limit, its loading text or its frame source.
     */
    protected final int parameter;

    protected IScanStep(int parameter) {
        this.parameter = parameter;
    }

    public Point getDesiredPreviewSize(boolean isLandscapeOrientation) {
        return new Point(720, isLandscapeOrientation ? 960 : 1280);
    }

    public abstract void start();

    public abstract boolean processesFrames();

    public Something<T, S> find(Bitmap bitmap, FacePositionConstraint constraint) {
        return Something.empty();
    }

    public void showRealtimeFeedback(S state) {
    }

    /**
     * Whether the box found in the frame lies inside the area the user was asked to keep it in;
     * with no constraint any box counts.
     */
    protected boolean isWithinConstraints(Rect box, FacePositionConstraint constraint) {
        return constraint == null || constraint.area == null
                || constraint.area.contains(box.left, box.top, box.right, box.bottom);
    }

    public ScanResult process(T frameObject) {
        return ScanResult.PROCEED;
    }

    public abstract boolean isComplete();

    public void addProcessingErrorState(S state) {
    }

    public void onContinueClicked() {
    }

    public abstract void logServerEvent(IncodeWelcomeRepository repository);

    public void logProcessingEvents(IncodeWelcomeRepository repository) {
    }

    public abstract void showWinState();

    public void showDoneStateWithError() {
        showWinState();
    }

    /**
     * Takes the step's views away; the callback runs once they are gone.
     */
    public abstract void cleanup(Runnable cleanupCompleteCallback);
}

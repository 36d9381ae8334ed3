/*
 * Runs the selfie stage of a video selfie scan: find() screens each camera frame, process() stores
 * and uploads an accepted frame, and processLanguage() turns the server's answer into a
 * ScanResult. find() rejects a frame in a fixed order (detector not ready, no face, outside the
 * constraint, yaw, roll, landmarks, lenses, mask, closed eyes, crop check, darkness, blur), so the
 * first failing check names the state. After upload, a second match request runs only when
 * shouldRetry() allows it, and its confidence picks SUCCESS, SUCCESS_WITH_WARNINGS, PROCEED or
 * RETRY. Attempts are counted in retryCount, and a connectivity failure sets canProceed so the
 * rest of the attempt is skipped. Log texts and file names are built at call time by
 * decodeString().
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.strings.DecodeCursor;
import com.a.b.ReflectionCache;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.policy.AttemptPolicy;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.DetectionData;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceLandmarksState;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceProcessingState;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceCrop;
import com.telrofen.welcome_sdk.commons.utils.FaceErrorCodes;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.EventKeys;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAnalysisResult;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A frame-processing scan step whose find() and process() are driven by IScanStep callers;
 * process() blocks until a ScanResult is known.
 */
public class Selfie extends IScanStep<DetectionData, FaceProcessingState> {

    private final VideoRecordingContract.View view;
    private final CameraPresenter presenter;
    private final IncodeWelcomeRepository repository;
    private final IncodeSelfieFaceDetector faceDetector;
    private final RecogManager recogManager;

    /**
     * Derived once from the mode; it adds a second saved image and is passed to both repository
     * calls.
     */
    private final boolean isFaceMatch;
    private final boolean checkMask;
    private final boolean checkEyes;
    private final boolean skipScore;
    private final boolean checkLenses;
    /**
     * Raised only when AttemptPolicy counts the attempt, and never reset in this class.
     */
    private int retryCount = 0;
    /**
     * Reset to true at the start of every process() and cleared only by the no-connectivity branch
     * of the upload error handler; processLanguage() reads it.
     */
    private boolean canProceed = true;

    /**
     * Last state added to processingEvents; used to drop consecutive repeats.
     */
    private FaceProcessingState lastState;
    private ArrayList<String> processingEvents;

    /**
     * Last FaceAnalysisResult handled by processLanguage(), read by showDoneStateWithError();
     * start() and cleanup() set it to null.
     */
    private FaceAnalysisResult currentLanguage;

    public Selfie(VideoRecordingContract.View view,
                  CameraPresenter presenter,
                  IncodeWelcomeRepository repository,
                  IncodeSelfieFaceDetector faceDetector,
                  boolean skipScore,
                  boolean checkEyes,
                  boolean checkLenses,
                  boolean checkMask,
                  VideoSelfie.SelfieMode mode,
                  int processingSource,
                  RecogManager recogManager) {
        // processingSource is only forwarded to IScanStep.
        super(processingSource);
        this.view = view;
        this.presenter = presenter;
        this.repository = repository;
        this.faceDetector = faceDetector;
        this.skipScore = skipScore;
        this.isFaceMatch = mode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.checkEyes = checkEyes;
        this.checkLenses = checkLenses;
        this.checkMask = checkMask;
        this.recogManager = recogManager;
        processingEvents = new ArrayList<>();
    }

    @Override
    public Point getDesiredPreviewSize(boolean isLandscapeOrientation) {
        // Width stays 720 and height is 960 in landscape or 1280 otherwise, giving 3:4 and 9:16
        // shapes.
        return new Point(720, isLandscapeOrientation ? 960 : 1280);
    }

    @Override
    public void start() {
        view.setFeedbackBottomVisible(true);
        view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUiVisible(true, null);
        // Clears the result of an earlier run, so the top feedback shows no lenses or mask warning
        // until a new result arrives.
        currentLanguage = null;
    }

    @Override
    public boolean processesFrames() {
        return true;
    }

    @Override
    public Something<DetectionData, FaceProcessingState> find(Bitmap bitmap, FacePositionConstraint constraint) {
        // Checked before any detection work, so an unready detector never reaches detect().
        if (!faceDetector.isOperational()) {
            return Something.empty(FaceProcessingState.NOT_READY);
        }

        DetectionData frame = new DetectionData(bitmap);
        frame.detectedFaces = faceDetector.detect(frame.bitmap);
        // Only this rejection records the state on the frame; every other early return leaves
        // detectionResultState untouched.
        if (frame.detectedFaces.size() == 0) {
            frame.detectionResultState = FaceProcessingState.NO_FACE;
            return Something.empty(FaceProcessingState.NO_FACE);
        }

        // Only the first detected face is checked; this method never returns
        // MULTIPLE_FACES_DETECTED.
        Face face = frame.detectedFaces.get(0);

        float radY = face.yaw;
        float radZ = face.roll;

        Face.Rect rect = face.rect;
        // Each float is truncated before adding, so x 10.7 and width 100.9 give left 10 and right
        // 110.
        Rect boundingBox = new Rect((int) rect.x, (int) rect.y, (int) rect.x + (int) rect.width, (int) rect.y + (int) rect.height);

        if (!isWithinConstraints(boundingBox, constraint)) {
            return Something.empty(FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
        }

        // Yaw is tested before roll, so a face both turned and tilted is reported as rotated;
        // positive yaw maps to FACE_ROTATED_RIGHT and negative to FACE_ROTATED_LEFT.
        if (Math.abs(radY) > 15f) {
            Object[] message = new Object[1];
            // The built string is the Timber format, with the yaw as its only argument.
            decodeString((char) KeyEvent.keyCodeFromString(""), 17 - View.combineMeasuredStates(0, 0),
                    -1 - MotionEvent.axisFromString(""), message);
            Timber.v(((String) message[0]).intern(), radY);
            if (radY > 0) {
                return Something.empty(FaceProcessingState.FACE_ROTATED_RIGHT);
            } else {
                return Something.empty(FaceProcessingState.FACE_ROTATED_LEFT);
            }
        } else if (Math.abs(radZ) > 15f) {
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] message = new Object[1];
            decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 19079),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13,
                    16 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1), message);
            Timber.v(((String) message[0]).intern(), radZ);
            if (radZ > 0) {
                return Something.empty(FaceProcessingState.FACE_TILTED_LEFT);
            } else {
                return Something.empty(FaceProcessingState.FACE_TILTED_RIGHT);
            }
        }

        FaceLandmarksState faceLandmarks = FaceUtils.getLandmarkState(face);

        // The attribute checks below need these landmarks, so a frame without them stops here.
        if (!faceLandmarks.recognitionLandmarksDetected()) {
            return Something.empty(FaceProcessingState.NO_LANDMARKS);
        }

        // Attributes are computed once and shared by the lenses, mask and eyes checks; each check
        // runs only when its flag is set.
        FaceAttributes attributes = presenter.detectFaceAttributes(recogManager, frame.bitmap, faceLandmarks);

        if (checkLenses && presenter.faceHasLenses(attributes)) {
            return Something.empty(FaceProcessingState.LENSES_DETECTED);
        }

        if (checkMask && presenter.faceHasMask(attributes)) {
            return Something.empty(FaceProcessingState.FACE_MASK_DETECTED);
        }

        if (checkEyes && presenter.faceHasClosedEyes(attributes, faceLandmarks)) {
            return Something.empty(FaceProcessingState.EYES_CLOSED);
        }

        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] sizeMessage = new Object[1];
        decodeString((char) (Color.green(0) + 58225), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40,
                30 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), sizeMessage);
        Timber.d(((String) sizeMessage[0]).intern(), rect.width, rect.height);
        // A first crop, built with false, only validates; any state other than FACE_DETECTED from
        // it is returned as the frame's state.
        FaceProcessingState checkResult = new FaceCrop(faceLandmarks, frame.bitmap, false).validate();
        if (checkResult != FaceProcessingState.FACE_DETECTED) {
            return Something.empty(checkResult);
        }

        // A second crop, built with true, supplies the quality crop for the darkness and blur
        // tests and the crop returned with the frame.
        final FaceCrop faceCrop = new FaceCrop(faceLandmarks, bitmap, true);
        if (presenter.isTooDark(faceCrop.getQualityCrop(), 0.0F)) {
            return Something.empty(FaceProcessingState.LIGHT_TOO_DARK);
        }

        if (presenter.isBlurred(faceCrop.getQualityCrop())) {
            return Something.empty(FaceProcessingState.BLURRED_CROP);
        }

        // Sent for every frame that passes all checks, not only once per attempt.
        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING);

        // Face and landmarks are attached only on the success path; processFaceId() reads this
        // frame when building the metadata.
        frame.face = face;
        frame.faceLandmarksState = faceLandmarks;
        return Something.from(frame, faceCrop.getCrop(), FaceProcessingState.FACE_DETECTED);
    }

    @Override
    public void showRealtimeFeedback(FaceProcessingState state) {
        // Every handled state shows ALIGN_FACE with its own message; both tilt states share one
        // message, and FACE_DETECTED and other unlisted states leave the UI unchanged.
        switch (state) {
            case NO_FACE:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_position_your_face);
                break;
            case BLURRED_CROP:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_blurred_crop);
                break;
            case LENSES_DETECTED:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_remove_lenses);
                break;
            case LIGHT_TOO_DARK:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_face_scan_warn_selfie_too_dark);
                break;
            case FACE_TOO_CLOSE:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_too_close);
                break;
            case FACE_TOO_FAR:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_too_far);
                break;
            case FACE_ROTATED_LEFT:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_rotated_left);
                break;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_rotated_right);
                break;
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_tilted);
                break;
            case EYES_CLOSED:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_open_eyes);
                break;
            case FACE_MASK_DETECTED:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_face_mask_detected);
                break;
            case MULTIPLE_FACES_DETECTED:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_multiple_faces_detected);
                break;
            case NOT_READY:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_face_scan_not_operational);
                break;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_feedback_align_face);
                break;
            default:
                break;
        }
    }

    @Override
    public ScanResult process(DetectionData frameObject) {
        // Reset here so that a connectivity failure in an earlier attempt does not skip this one.
        this.canProceed = true;
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING);

        // In capture-only mode no processing state is shown and only the circle outline is hidden.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            view.setSelfieUiState(UiState.PROCESSING, R.string.onboard_sdk_video_selfie_feedback_selfie_processing);
        } else {
            view.hideCircleCameraOutline();
        }

        // In face-match mode the frame is written a second time under another name before the
        // common save below.
        if (isFaceMatch) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] matchFileName = new Object[1];
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 70, matchFileName);
            BitmapUtils.saveBitmapToFile(frameObject.bitmap, repository.getImagesDirectory(),
                    ((String) matchFileName[0]).intern());
        }

        Object[] fileName = new Object[1];
        decodeString((char) (Color.rgb(0, 0, 0) + 16793168), 8 - ExpandableListView.getPackedPositionChild(0L),
                ExpandableListView.getPackedPositionChild(0L) + 77, fileName);
        BitmapUtils.saveBitmapToFile(frameObject.bitmap, repository.getImagesDirectory(),
                ((String) fileName[0]).intern()
        );

        // Capture-only mode ends after saving the files, with no upload and no retry counting.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            return ScanResult.SUCCESS;
        }

        // Closed again in both branches of processFaceId(); when the upload fails, both the error
        // handler and the flatMap send the close event.
        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING);

        return processFaceId(frameObject);
    }

    private ScanResult processFaceId(DetectionData mPendingAnalyzedFrame) {
        // The whole frame is uploaded, not the crop returned by find().
        String image = BitmapUtils.getBase64FromBitmap(mPendingAnalyzedFrame.bitmap);

        // The first onErrorReturn turns an upload failure into a FaceAnalysisResult carrying an
        // error code, so processLanguage() still runs. The second catches errors raised later in
        // the chain, and blockingFirst() holds the caller until one ScanResult is emitted,
        // including the one-second wait of delayedIdle().
        return repository.addFaceVideoSelfie(
                image,
                FaceProcessingUtils.getFaceMetadata(mPendingAnalyzedFrame), isFaceMatch
        )
                .onErrorReturn(e -> {
                    EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING);

                    // Only a connectivity failure clears canProceed, which makes processLanguage()
                    // return PROCEED at once; other failures go through the normal error-code
                    // path.
                    if (e instanceof NoConnectivityException) {
                        Object[] message = new Object[1];
                        decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4897),
                                View.resolveSize(0, 0) + 33,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 138, message);
                        Timber.e(e, ((String) message[0]).intern());
                        canProceed = false;
                        view.showNoNetworkMessage(VideoSelfieScanState.SELFIE);
                        view.setSelfieUiState(UiState.RETRY, R.string.onboard_sdk_video_selfie_feedback_no_network);
                    }

                    FaceAnalysisResult failedResult = new FaceAnalysisResult();
                    failedResult.setErrorCode(FaceErrorCodes.fromThrowable(e));
                    return failedResult;
                })
                .flatMap(analyzeResult -> {
                    EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING);
                    return processLanguage(analyzeResult);
                })
                .onErrorReturn(this::handleError)
                .blockingFirst();
    }

    /**
     * Used for errors that reach the end of the chain: it logs, switches to CONTINUE, reports the
     * error to the view and returns PROCEED so the flow moves on instead of retrying.
     */
    private ScanResult handleError(Throwable e) throws Exception {
        Object[] message = new Object[1];
        decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 22 - (KeyEvent.getMaxKeyCode() >> 16),
                116 - (ViewConfiguration.getKeyRepeatDelay() >> 16), message);
        Timber.e(e, ((String) message[0]).intern());
        view.setSelfieUiState(UiState.CONTINUE, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        view.onError(e);
        return ScanResult.PROCEED;
    }

    private Observable<ScanResult> processLanguage(FaceAnalysisResult result) {
        // Set false by the upload error handler, so the result is neither stored nor counted as an
        // attempt.
        if (!canProceed) {
            return Observable.just(ScanResult.PROCEED);
        }

        // Store the last evaluated language
        currentLanguage = result;

        // When skipScore is false, the confidence on this result is zeroed; the match decision
        // below reads the confidence from the second request's result instead.
        if (!skipScore) {
            result.setConfidence(0.0);
        }

        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING);

        // Count this attempt towards the retry limit when the policy asks for it
        boolean countsAttempt = AttemptPolicy.shouldCountAttempt(view.getContext());
        // The attempt is counted before the retry decision, so the third counted attempt is
        // already at the limit when shouldRetry() runs.
        if (countsAttempt) {
            retryCount++;
        }

        // Server findings overwrite the error code only for enabled checks, and only the first
        // match in the order lenses, mask, eyes is recorded.
        if (checkLenses && result.hasLenses()) {
            result.setErrorCode(FaceErrorCodes.lensesDetected());
        } else if (checkMask && result.hasFaceMask()) {
            result.setErrorCode(FaceErrorCodes.faceMaskDetected());
        } else if (checkEyes && result.hasClosedEyes()) {
            result.setErrorCode(FaceErrorCodes.eyesClosed());
        }

        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING);

        // True when the limit is reached, or when the result has no lenses or mask code and a
        // valid score; only then is the second match request sent, otherwise the error message is
        // shown and RETRY follows.
        if (shouldRetry(result)) {
            return repository.processFaceVideoSelfie(isFaceMatch)
                    .flatMap(matchResult -> {
                        // 0.6 is the match cutoff; 0.6 passes, 0.59 goes to the failure path.
                        if (matchResult.getConfidence() >= 0.6F) {
                            // The face matched; report any lenses, mask or score finding along with it
                            ScanResult nextStepToGo;

                            boolean hasNoGlassesAndGlassesDetected = checkLenses && matchesLanguageA(result);
                            boolean hasNoMaskAndMaskDetected = checkMask && matchesLanguageB(result);

                            // Warnings are possible here mainly at the retry limit: for example,
                            // with retryCount at 3, checkLenses set and a lenses code, a
                            // confidence of 0.7 gives SUCCESS_WITH_WARNINGS.
                            if (!hasNoGlassesAndGlassesDetected && !hasNoMaskAndMaskDetected && isValidScore(result)) {
                                nextStepToGo = ScanResult.SUCCESS;
                            } else {
                                nextStepToGo = ScanResult.SUCCESS_WITH_WARNINGS;
                            }

                            return Observable.just(nextStepToGo);
                        }

                        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING);

                        Object[] message = new Object[1];
                        decodeString((char) (29497 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                31 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 85, message);
                        Timber.e(((String) message[0]).intern());

                        // At the limit a failed match ends the stage with PROCEED and a
                        // SelfieNotMatchedException instead of another retry.
                        if (isRetryLimitReached()) {
                            view.setSelfieUiState(UiState.CONTINUE, R.string.onboard_sdk_video_selfie_feedback_selfie_no_match);
                            view.onError(new SelfieNotMatchedException());
                            EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING);
                            return Observable.just(ScanResult.PROCEED);
                        }

                        // A valid score shows the no-match text; otherwise the message comes from
                        // the error code.
                        view.setSelfieUiState(UiState.RETRY,
                                isValidScore(result) ? R.string.onboard_sdk_video_selfie_feedback_selfie_no_match : FaceErrorCodes.toMessageRes(result.getErrorCode()));

                        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING);

                        return delayedIdle();
                    });
        } else {
            // Reached when there is a lenses or mask code, or an invalid score, and the limit is
            // not reached; no match request is made.
            view.setSelfieUiState(UiState.RETRY, FaceErrorCodes.toMessageRes(result.getErrorCode()));
            return delayedIdle();
        }
    }

    private Observable<ScanResult> delayedIdle() {
        // Observable.timer emits on RxJava's computation scheduler by default, so the UI reset in
        // map runs there after one second, and then RETRY is emitted.
        return Observable.timer(1000, TimeUnit.MILLISECONDS)
                .map(l -> {
                    view.setSelfieUiState(UiState.ALIGN_FACE, R.string.onboard_sdk_video_selfie_feedback_selfie);
                    return ScanResult.RETRY;
                });
    }

    private boolean shouldRetry(FaceAnalysisResult result) {
        // The limit test comes first, so at the limit the match request is sent whatever the error
        // code or score.
        return isRetryLimitReached() || (!matchesLanguageA(result) && !matchesLanguageB(result) && isValidScore(result));
    }

    private boolean isRetryLimitReached() {
        // Equality test, so it is true only while retryCount is exactly 3.
        return retryCount == 3;
    }

    private static boolean matchesLanguageA(FaceAnalysisResult matchResult) {
        // Null-safe, so showDoneStateWithError() works before any result exists.
        if (matchResult == null) {
            return false;
        }

        // True when the error code, compared with ==, is the lenses code set in processLanguage()
        // or by the server.
        return matchResult.getErrorCode() == FaceErrorCodes.lensesDetected();
    }

    private static boolean matchesLanguageB(FaceAnalysisResult matchResult) {
        if (matchResult == null) {
            return false;
        }

        // Same rule as matchesLanguageA(), for the face-mask code.
        return matchResult.getErrorCode() == FaceErrorCodes.faceMaskDetected();
    }

    private static boolean isValidScore(FaceAnalysisResult matchResult) {
        // -1 counts as valid, otherwise the floor is 0.5: a score of 0.5 is valid and 0.49 is not.
        return matchResult.getScore() == -1 || matchResult.getScore() >= 0.5;
    }

    @Override
    public boolean isComplete() {
        // Always false, so completion is signalled only through the ScanResult values returned by
        // process().
        return false;
    }

    @Override
    public void addProcessingErrorState(FaceProcessingState state) {
        // Null and repeated states are ignored, and a state with no event mapping neither is
        // recorded nor replaces lastState: A, A, B, A records A, B, A, and A, X, A with X unmapped
        // records A once.
        if (state == null) {
            return;
        }

        if (state != lastState) {
            String event = EventUtils.faceProcessingStateToEvent(state);
            if (event != null) {
                lastState = state;
                processingEvents.add(event);
            }
        }
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        HashMap<String, Object> properties = new HashMap<>();
        // Uses the repository passed in, not the field, for both the screen name and the send.
        properties.put(EventKeys.Screen.key(), repository.getCurrentScreenName());

        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, properties);
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository repository) {
        // Sends every event collected since construction; the list is never cleared here.
        EventUtils.sendVideoSelfieProcessingEvent(repository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, processingEvents);
    }

    @Override
    public void showWinState() {
        view.setSelfieUiState(UiState.DONE, R.string.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    @Override
    public void showDoneStateWithError() {
        // The flags come from the last stored result and are both false when it is null.
        view.setFeedbackTopVisible(matchesLanguageA(currentLanguage), matchesLanguageB(currentLanguage));
        view.setSelfieUiState(UiState.FAILED, R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    @Override
    public void cleanup(Runnable runnable) {
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        // The runnable goes to the view with the hide call; currentLanguage is cleared so a later
        // run starts without old warnings.
        view.setSelfieUiVisible(false, runnable);
        currentLanguage = null;
    }

    /**
     * Byte table read by decodeMethodName(); public, static and set once in the static
     * initializer.
     */
    public static final byte[] encodedBytes;
    public static final int stringKey;

    /**
     * Source characters for decodeString(), indexed from the caller's offset.
     */
    private static char[] charTable;

    private static long seedValue;

    static {
        // Values read by decodeString() and decodeMethodName() for every call.
        encodedBytes = new byte[]{};
        stringKey = 235;
        charTable = new char[]{};
        seedValue = 2934939101278849249L;
    }

    // Decodes an obfuscated string from the character table using reflectively resolved helpers
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // For each position below length it reads charTable[offset + position], maps the char to a
        // long through one reflective method, mixes that with the position, seedValue and key
        // through a second, and stores the result. A third method advances the cursor. Each Method
        // is resolved once and cached in ReflectionCache.methods under a fixed integer id.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] longTable = new long[length];
            cursor.position = 0;

            // The loop relies on the reflective call at the end to raise cursor.position; nothing
            // else here changes it.
            while (cursor.position < length) {
                int index = cursor.position;
                char currentChar = charTable[offset + cursor.position];

                long mixed;
                try {
                    Object[] args = {(int) currentChar};
                    Object method = ReflectionCache.methods.get(809665822);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.resolveClass(
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 27,
                                507 - TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) (stringKey & 5);
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(809665822, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw t;
                }

                long position = cursor.position;
                long seed = seedValue;
                long res;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mixed;
                    Object shiftMethod = ReflectionCache.methods.get(-477442310);
                    if (shiftMethod == null) {
                        char classKey = (char) TextUtils.getOffsetBefore("", 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.resolveClass(classKey,
                                25 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                432 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, (byte) (second + 1), name);
                        shiftMethod = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-477442310, shiftMethod);
                    }
                    res = (Long) ((Method) shiftMethod).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw t;
                }

                longTable[index] = res;

                // Advances the cursor position
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object setMethod = ReflectionCache.methods.get(1575965699);
                    if (setMethod == null) {
                        setMethod = ((Class) ReflectionCache.resolveClass((char) Color.red(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 42,
                                TextUtils.getOffsetBefore("", 0) + 1550)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1575965699, setMethod);
                    }
                    ((Method) setMethod).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw t;
                }
            }

            // The second pass keeps only the low 16 bits of each long as a char.
            char[] chars = new char[length];
            cursor.position = 0;

            while (cursor.position < length) {
                chars[cursor.position] = (char) (int) longTable[cursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The same cache id as in the first loop, so the method resolved there is
                    // reused and this lookup normally does not run.
                    Object setMethod = ReflectionCache.methods.get(1575965699);
                    if (setMethod == null) {
                        char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        setMethod = ((Class) ReflectionCache.resolveClass(classKey,
                                (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 41,
                                1550 - KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1575965699, setMethod);
                    }
                    ((Method) setMethod).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw t;
                }
            }

            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow() passes any Throwable on unchecked, so callers do not declare checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the encoded byte table
    private static void decodeMethodName(short seed, byte start, int lengthArg, Object[] out) {
        // length is 1 - 2 * lengthArg, so lengthArg -2 gives 5 bytes. The first byte is seed * 3 +
        // 113, and each next byte subtracts table[tableIndex], starting at start + 5. The bytes
        // become chars through String(byte[], int), with a high byte of 0, so each char is the
        // byte's unsigned value.
        int length = 1 - lengthArg * 2;
        int tableIndex = start + 4;
        byte[] table = encodedBytes;
        int value = seed * 3 + 113;
        byte[] descBytes = new byte[length];
        int index = -1;
        int last = length - 1;
        // A missing table only shifts the first value by -(length - 1); any byte after the first
        // still indexes the table.
        if (table == null) {
            value += -last;
            index = -1;
        }
        while (true) {
            index++;
            descBytes[index] = (byte) value;
            tableIndex++;
            if (index == last) {
                out[0] = new String(descBytes, 0);
                return;
            }
            value += -table[tableIndex];
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
     * return type lets callers write throw rethrow(x) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

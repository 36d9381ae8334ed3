package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.core.util.Pair;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.DataMapper;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Presenter for the ID camera screens. It turns each frame into a ValidationState for the view,
 * reports orientation, fires front or back detection events, and keeps the last accepted frame
 * with its score.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    private static int stateSlot;
    private static int stateCounter;
    private final IncodeWelcome.InternalConfig config;
    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;

    private final boolean recognitionEnabled;
    private final boolean maskEnabled;
    private ValidationPhase validationPhase;

    /**
     * Until the first frame is accepted, readers see a null bitmap with score 0.
     */
    private Pair<Bitmap, Float> lastFrame = new Pair<>(null, 0f);

    /**
     * Id Capture specific params
     */
    private IdCaptureKitAndroid captureKit;
    private Disposable disposable;
    private int minIdWidth = 0;
    private int maxIdWidth = 0;
    private boolean backCheckEnabled;
    private boolean frontCheckEnabled;

    /**
     * Classifies one camera frame. The checks run in a fixed order and the first failure decides
     * the state: kit not ready, too dark, low class score, no quad, too small, too large, blurred,
     * glare, wrong side. Only a frame that passes all of them replaces lastFrame. The result
     * always carries the input bitmap, even when rejected.
     */
    private IdValidationResult analyzeFrame(Bitmap bitmap) throws Exception {
        IdValidationResult result = new IdValidationResult();
        result.bitmap = bitmap;
        if (captureKit == null) {
            result.state = ValidationState.NOT_READY;
        } else if (isTooDark(bitmap, 50.0F)) {
            result.state = ValidationState.ID_PROCESSING_TOO_DARK;
        } else {
            // Wall-clock time around captureId only, logged in milliseconds.
            long startTime = System.currentTimeMillis();
            IdCaptureKitAndroid.Result captureResult = captureKit.captureId(bitmap, Boolean.FALSE);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] timingMessage = new Object[1];
            decodeString((char) (22266 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                    33 - TextUtils.indexOf("", '0', 0, 0),
                    701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), timingMessage);
            Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - startTime));
            // The negated less-than lets a score of exactly 0.98 pass, and a NaN score passes too,
            // because every comparison with NaN is false.
            if (!(captureResult.cls < 0.98F)) {
                // A null quad and an empty quad both count as no detection; the log below tells
                // them apart.
                if (captureResult.quad != null && captureResult.quad.length != 0) {
                    if (isMaskCheckOn()) {
                        // checkSide can fire the detected event and stop the camera, yet this
                        // frame is still checked for size, blur and glare and may still be
                        // rejected.
                        checkSide(captureResult.side);
                    }
                    Rect idRect = DataMapper.rectFrom(captureResult);
                    // Equal width and height fall to the else branch and report HORIZONTAL.
                    if (idRect.width() > idRect.height()) {
                        int next = stateCounter + 21;
                        stateSlot = next % 128;
                        view.onIdOrientationChanged(IdOrientation.VERTICAL);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Object[] message = new Object[1];
                        decodeString((char) (15191 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                View.resolveSizeAndState(0, 0, 0) + 38,
                                816 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), message);
                        Timber.d(((String) message[0]).intern());
                    } else {
                        view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                        Object[] message = new Object[1];
                        decodeString((char) (63305 - TextUtils.getCapsMode("", 0, 0)), 36 - Color.blue(0),
                                853 - TextUtils.getOffsetAfter("", 0), message);
                        Timber.d(((String) message[0]).intern());
                    }
                    // With the initial bounds of 0 and 0, any rect wider than 0 is reported as too
                    // large. With bounds 300 and 900, a width of 250 is too small, 950 is too
                    // large, and 300 or 900 pass.
                    if (idRect.width() < minIdWidth) {
                        result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                        Object[] message = new Object[1];
                        decodeString((char) ((android.os.Process.myPid() >> 22) + 23575),
                                11 - ImageFormat.getBitsPerPixel(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 889, message);
                        Timber.d(((String) message[0]).intern());
                    } else if (idRect.width() > maxIdWidth) {
                        result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                        float largeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] message = new Object[1];
                        decodeString((char) (43009 - (largeFraction > 0.0F ? 1 : largeFraction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 901, message);
                        Timber.d(((String) message[0]).intern());
                    } else if (captureResult.blur > config.getIdBlurThreshold()) {
                        Object[] message = new Object[1];
                        decodeString((char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                ExpandableListView.getPackedPositionType(0L) + 17,
                                911 - ExpandableListView.getPackedPositionType(0L), message);
                        Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.blur));
                        result.state = ValidationState.ID_PROCESSING_BLURRED;
                    } else if (captureResult.glare > config.getIdGlareThreshold()) {
                        int next = stateSlot + 11;
                        stateCounter = next % 128;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] message = new Object[1];
                        decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                18 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (android.os.Process.myTid() >> 22) + 928, message);
                        Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.glare));
                        result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                    } else {
                        // In the front phase with the front check on, a side matching this label
                        // rejects the frame and returns early. The frame never reaches lastFrame.
                        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase) && frontCheckEnabled) {
                            String side = captureResult.side;
                            Object[] sideLabel = new Object[1];
                            decodeString((char) TextUtils.indexOf("", ""),
                                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 140, sideLabel);
                            // captureResult.side must not be null here, since equalsIgnoreCase is
                            // called on it.
                            if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                                result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                                Object[] message = new Object[1];
                                decodeString((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                        (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) + 36,
                                        946 - TextUtils.getTrimmedLength(""), message);
                                Timber.d(((String) message[0]).intern());
                                int next = stateSlot + 51;
                                stateCounter = next % 128;
                                return result;
                            }
                        }
                        // Leaving this block by break goes straight to the accept path, skipping
                        // the back-side test.
                        backCheck: {
                            if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
                                int next = stateSlot + 67;
                                stateCounter = next % 128;
                                if (next % 2 == 0) {
                                    boolean checkEnabled = backCheckEnabled;
                                    try {
                                        int unused = 13 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (!checkEnabled) {
                                        break backCheck;
                                    }
                                } else if (!backCheckEnabled) {
                                    break backCheck;
                                }
                                String side = captureResult.side;
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Object[] sideLabel = new Object[1];
                                decodeString((char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                                        4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        TextUtils.indexOf("", '0', 0, 0) + 136, sideLabel);
                                // A match in the back phase rejects the frame and returns before
                                // lastFrame is touched, as the front case does.
                                if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                                    result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Object[] message = new Object[1];
                                    decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 37,
                                            982 - TextUtils.indexOf("", '0', 0), message);
                                    Timber.d(((String) message[0]).intern());
                                    int after = stateSlot + 51;
                                    stateCounter = after % 128;
                                    return result;
                                }
                            }
                        }
                        // The frame passed every check: keep it with its score.
                        Object[] message = new Object[1];
                        decodeString((char) TextUtils.getCapsMode("", 0, 0), View.resolveSizeAndState(0, 0, 0) + 13,
                                1019 - TextUtils.lastIndexOf("", '0', 0), message);
                        Timber.d(((String) message[0]).intern());
                        // lastFrame is replaced by every accepted frame, not only by one with a
                        // higher score; rejected frames leave it untouched.
                        lastFrame = new Pair<>(result.bitmap, getFrameScore(captureResult));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Object[] scoreMessage = new Object[1];
                        decodeString((char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                21 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                TextUtils.getTrimmedLength("") + 1033, scoreMessage);
                        Timber.d(((String) scoreMessage[0]).intern(), lastFrame.second);
                    }
                } else {
                    result.state = ValidationState.DETECTION_EMPTY;
                    Object[] message = new Object[1];
                    decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            54 - (android.os.Process.myTid() >> 22),
                            761 - Drawable.resolveOpacity(0, 0), message);
                    String emptyMessage = ((String) message[0]).intern();
                    // Logged as true for a null quad and false for a zero-length one.
                    boolean quadMissing = true;
                    if (captureResult.quad == null) {
                        int next = stateCounter + 83;
                        stateSlot = next % 128;
                    } else {
                        quadMissing = false;
                    }
                    Timber.d(emptyMessage, quadMissing);
                }
            } else {
                result.state = ValidationState.DETECTION_EMPTY;
                Object[] message = new Object[1];
                decodeString((char) (View.MeasureSpec.getSize(0) + 14944),
                        26 - (ViewConfiguration.getTapTimeout() >> 16),
                        735 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
                Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.cls));
            }
        }
        int next = stateSlot + 51;
        stateCounter = next % 128;
        return result;
    }

    /**
     * Returns false whenever auto capture is off or a subscription is held in disposable.
     */
    private boolean isMaskCheckOn() {
        if (!isIdAutoCaptureEnabled() || disposable != null) {
            int next = stateCounter + 35;
            stateSlot = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 56 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int next = stateSlot + 73;
        stateCounter = next % 128;
        return next % 2 != 0;
    }

    /**
     * Acts only in the front and back phases; other phases never fire a detection event. With the
     * phase's side check off, any side fires the event; with it on, only a side equal to the
     * decoded label, ignoring case.
     */
    private void checkSide(String side) {
        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)) {
            if (frontCheckEnabled) {
                int next = stateCounter + 103;
                stateSlot = next % 128;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] frontLabel = new Object[1];
                if (next % 2 != 0) {
                    decodeString((char) View.combineMeasuredStates(0, 1), 25 << TextUtils.lastIndexOf("", 'h', 0),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27443, frontLabel);
                } else {
                    decodeString((char) View.combineMeasuredStates(0, 0), TextUtils.lastIndexOf("", '0', 0) + 6,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134, frontLabel);
                }
                if (!side.equalsIgnoreCase(((String) frontLabel[0]).intern())) {
                    return;
                }
            }
            notifyIdDetected(Event.FRONT_ID_DETECTED);
            return;
        }
        if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
            if (backCheckEnabled) {
                int next = stateSlot + 107;
                stateCounter = next % 128;
                Object[] backLabel = new Object[1];
                if (next % 2 == 0) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                    decodeString((char) Gravity.getAbsoluteGravity(1, 0),
                            (degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) + 5,
                            455 % KeyEvent.normalizeMetaState(1), backLabel);
                } else {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    decodeString((char) Gravity.getAbsoluteGravity(0, 0),
                            4 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            KeyEvent.normalizeMetaState(0) + 140, backLabel);
                }
                if (!side.equalsIgnoreCase(((String) backLabel[0]).intern())) {
                    return;
                }
            }
            notifyIdDetected(Event.BACK_ID_DETECTED);
        }
    }

    /**
     * The event is sent first, while getScreenName still reflects the current phase. Capture is
     * then reset and the camera and aux auto-shutter timer are stopped in that order.
     */
    private void notifyIdDetected(Event idEvent) {
        int next = stateCounter + 41;
        stateSlot = next % 128;
        EventUtils.sendIdDetectedEvent(this.repository, getScreenName(), idEvent.getName());
        resetCapture();
        stopCamera();
        stopAuxAutoShutterTimer();
        int after = stateCounter + 119;
        stateSlot = after % 128;
        if (after % 2 == 0) {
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
     * Maps the phase to the screen reported with detection events; any phase not listed falls back
     * to VALIDATION.
     */
    private ScreenName getScreenName() {
        int next = stateCounter + 43;
        stateSlot = next % 128;
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            case SCAN_PASSPORT: {
                ScreenName screenName = ScreenName.PASSPORT_CAMERA_CAPTURE;
                int check = stateSlot + 73;
                stateCounter = check % 128;
                if (check % 2 != 0) {
                    return screenName;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            default:
                return ScreenName.VALIDATION;
        }
    }

    /**
     * Every error is logged, but only a connectivity failure shows a toast. Toast.show needs a
     * thread with a Looper, so this must run on one, such as the main thread.
     */
    @Override
    public void onDetectionError(Throwable th) {
        int next = stateCounter + 1;
        stateSlot = next % 128;
        if (th instanceof NoConnectivityException) {
            Toast.makeText(view.getContext(),
                    com.telrofen.welcome_sdk.R.string.onboard_sdk_no_internet_connection, Toast.LENGTH_LONG).show();
            int after = stateCounter + 75;
            stateSlot = after % 128;
        }
        Timber.e(th);
    }

    /**
     * Holds the verdict for one frame. A null state marks a frame that passed every check, because
     * the accept path in analyzeFrame never assigns one; any non-null state names the first check
     * that rejected the frame.
     */
    public static class IdValidationResult {
        ValidationState state;
        Bitmap bitmap;
    }
}

package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.IdCaptureUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Presenter for the ID capture camera. Each preview frame is classified into a ValidationState.
 * Every non-null state is reported to the view and the frame is dropped. Frames that pass all
 * checks reach onFrameAccepted.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // Counters that drive the opaque branch conditions
    private static int flowSeed;
    private static int flowState;
    private ValidationPhase phase;
    private IdCaptureKitAndroid captureKit;
    private ValidationState lastState;
    private boolean checkFrontSide;
    private boolean backFlag;
    private ArrayList<String> eventNames;
    /**
     * recognizedFrame pairs the latest accepted bitmap with its score. It starts as (null, 0), so
     * a reader must allow for a null bitmap before any frame has been accepted.
     */
    private Pair<Bitmap, Float> recognizedFrame = new Pair<>(null, 0.0F);
    /**
     * Both width limits start at 0. While maxWidth is still 0, any detected box with positive
     * width fails the too-large check, so a frame can't be accepted until the limits are set.
     */
    private int minWidth = 0;
    private int maxWidth = 0;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final BaseValidationContract.View view;
    private final boolean maskEnabled;

    /**
     * Holds the outcome of one frame. state stays null when the frame passed every check, and
     * bitmap is always the input frame.
     */
    public static class IdValidationResult {
        ValidationState state;
        Bitmap bitmap;
    }

    /**
     * Builds the per-frame pipeline. The first map classifies the frame, the filter reports
     * problem states and drops them, and the last map handles accepted frames. frameProcessed
     * signals that a frame has been fully handled.
     */
    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, final Runnable frameProcessed) {
        int entryStep = flowSeed + 31;
        flowState = entryStep % 128;
        if ((entryStep % 2 == 0 ? 58 : 30) != 58) {
            Observable validated = frameStream.map(frame -> {
                IdValidationResult result = new IdValidationResult();
                result.bitmap = frame;
                // Without a capture kit, the frame is marked NOT_READY before any brightness or
                // recognition work is done.
                if (captureKit == null) {
                    result.state = ValidationState.NOT_READY;
                } else if (isTooDark(frame, 50.0F)) {
                    result.state = ValidationState.ID_PROCESSING_TOO_DARK;
                } else {
                    // The timestamps bracket only the captureId call. The elapsed milliseconds are
                    // passed as the format argument of the log line below.
                    long start = System.currentTimeMillis();
                    IdCaptureKitAndroid.Result r = captureKit.captureId(frame, Boolean.FALSE);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char timingKey = (char) (22266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    int timingLength = 33 - TextUtils.indexOf("", '0', 0, 0);
                    int timingOffset = 701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    boolean quadMissing = true;
                    Object[] timingMessage = new Object[1];
                    decode(timingKey, timingLength, timingOffset, timingMessage);
                    Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - start));
                    // The recognizer confidence must be at least 0.98. Below that, the frame is
                    // marked DETECTION_EMPTY and the confidence value is logged.
                    if ((r.cls < 0.98F ? 0 : 1) != 0) {
                        // A null or empty quad counts as no detection. Only a quad of positive
                        // length goes on to the size and quality checks.
                        if (r.quad != null && r.quad.length != 0) {
                            // The detected side is passed on only when the side check is enabled.
                            // It is reported before the size and quality checks, so a frame that
                            // is later rejected can still report its side.
                            if ((isIdSideCheckEnabled() ? 59 : 91) != 91) {
                                onIdSideDetected(r.side);
                            }
                            // The box is derived from the recognizer result. Its width is used
                            // both for orientation and for the minWidth and maxWidth limits.
                            Rect boundingBox = IdCaptureUtils.getBoundingBox(r);
                            // Orientation comes from the bounding box. A 600x380 box is reported
                            // as HORIZONTAL, while a 400x400 or 380x600 box is reported as
                            // VERTICAL, since ties fall to vertical. The orientation is reported
                            // even when a later size, blur or glare check rejects the frame.
                            if (boundingBox.width() > boundingBox.height()) {
                                int step = flowState + 21;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                // This call is inside the first map, which runs before
                                // observeOn(mainThread), so the view is called on whichever thread
                                // emits frames.
                                view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char key = (char) (15191
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int length = View.resolveSizeAndState(0, 0, 0) + 38;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int offset = 816
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else {
                                view.onIdOrientationChanged(IdOrientation.VERTICAL);
                                char key = (char) (63305 - TextUtils.getCapsMode("", 0, 0));
                                int length = 36 - Color.blue(0);
                                int offset = 853 - TextUtils.getOffsetAfter("", 0);
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            }
                            // The checks run in a fixed order: too small, too large, blurred,
                            // glare, then wrong side. The first one that fails sets the state, and
                            // the later checks are skipped. Only the box width is compared against
                            // the limits; its height plays no part here.
                            if (boundingBox.width() < minWidth) {
                                result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                                char key = (char) ((android.os.Process.myPid() >> 22) + 23575);
                                int length = 11 - ImageFormat.getBitsPerPixel(0);
                                int offset = ExpandableListView.getPackedPositionGroup(0L) + 889;
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else if (boundingBox.width() > maxWidth) {
                                result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char key = (char) (43009
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 901;
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else if ((r.blur > internalConfig.getIdBlurThreshold() ? 0 : 1) != 1) {
                                char key = (char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                int length = ExpandableListView.getPackedPositionType(0L) + 17;
                                int offset = 911 - ExpandableListView.getPackedPositionType(0L);
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.blur));
                                result.state = ValidationState.ID_PROCESSING_BLURRED;
                            } else if ((r.glare > internalConfig.getIdGlareThreshold() ? 0 : 1) != 1) {
                                int step = flowSeed + 11;
                                flowState = step % 128;
                                int parity = step % 2;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int length = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int offset = (android.os.Process.myTid() >> 22) + 928;
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.glare));
                                result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                            } else {
                                // This check only applies in the front-side phase with
                                // checkFrontSide set. A match returns early with
                                // ID_FRONT_BACK_ID_DETECTED, so recognizedFrame is left untouched.
                                // r.side must be non-null here, because equalsIgnoreCase is called
                                // on it.
                                if ((ValidationPhase.SCAN_ID_FRONT.equals(phase) ? 47 : 67) == 47
                                        && checkFrontSide) {
                                    String side = r.side;
                                    char key = (char) TextUtils.indexOf("", "");
                                    int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 140;
                                    Object[] decoded = new Object[1];
                                    decode(key, length, offset, decoded);
                                    if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 88 : 2) != 2) {
                                        result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        char key2 = (char) ((threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) - 1);
                                        long threadTime2 = SystemClock.currentThreadTimeMillis();
                                        int length2 = (threadTime2 < -1L ? -1
                                                : threadTime2 == -1L ? 0 : 1) + 36;
                                        int offset2 = 946 - TextUtils.getTrimmedLength("");
                                        Object[] decoded2 = new Object[1];
                                        decode(key2, length2, offset2, decoded2);
                                        Timber.d(((String) decoded2[0]).intern());
                                        int step = flowSeed + 51;
                                        flowState = step % 128;
                                        int parity = step % 2;
                                        return result;
                                    }
                                }
                                // This is the back-side counterpart of the front check. It runs
                                // only in the SCAN_ID_BACK phase with backFlag set, and a matching
                                // side returns ID_BACK_FRONT_ID_DETECTED before recognizedFrame is
                                // updated.
                                backSideCheck: {
                                    if (ValidationPhase.SCAN_ID_BACK.equals(phase)) {
                                        int step = flowSeed + 67;
                                        flowState = step % 128;
                                        if ((step % 2 == 0 ? 73 : 1) != 1) {
                                            boolean checkBack = backFlag;
                                            try {
                                                int trap = 13 / 0;
                                            } catch (Throwable t) {
                                                throw t;
                                            }
                                            if (!checkBack) {
                                                break backSideCheck;
                                            }
                                        } else if ((backFlag ? 1 : 0) == 0) {
                                            // When backFlag is false, the side comparison is
                                            // skipped and the frame goes straight to acceptance.
                                            break backSideCheck;
                                        }
                                        String side = r.side;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int length = 4 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1);
                                        int offset = TextUtils.indexOf("", '0', 0, 0) + 136;
                                        Object[] decoded = new Object[1];
                                        decode(key, length, offset, decoded);
                                        if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 45 : 64) == 45) {
                                            result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            char key2 = (char) ((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) - 1);
                                            int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                                            int offset2 = 982 - TextUtils.indexOf("", '0', 0);
                                            Object[] decoded2 = new Object[1];
                                            decode(key2, length2, offset2, decoded2);
                                            Timber.d(((String) decoded2[0]).intern());
                                            int step2 = flowSeed + 51;
                                            flowState = step2 % 128;
                                            int parity = step2 % 2;
                                            return result;
                                        }
                                    }
                                }
                                // The first message logged here has no arguments. The second one
                                // logs the score stored in recognizedFrame.
                                char key = (char) TextUtils.getCapsMode("", 0, 0);
                                int length = View.resolveSizeAndState(0, 0, 0) + 13;
                                int offset = 1019 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                                // Reached only when every check passed, leaving result.state null.
                                // Each accepted frame replaces recognizedFrame regardless of its
                                // score, so the pair always holds the latest accepted frame, not
                                // the best one.
                                recognizedFrame = new Pair<>(result.bitmap,
                                        getFrameScore(r));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char key2 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int length2 = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int offset2 = TextUtils.getTrimmedLength("") + 1033;
                                Object[] decoded2 = new Object[1];
                                decode(key2, length2, offset2, decoded2);
                                Timber.d(((String) decoded2[0]).intern(),
                                        recognizedFrame.second);
                            }
                        } else {
                            // The recognizer was confident, but no usable quad came back. The
                            // message logs whether the quad was null.
                            result.state = ValidationState.DETECTION_EMPTY;
                            char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int length = 54 - (android.os.Process.myTid() >> 22);
                            int offset = 761 - Drawable.resolveOpacity(0, 0);
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            String message = ((String) decoded[0]).intern();
                            Object[] logArgs = new Object[1];
                            // The logged flag is true only when quad is null. An empty array logs
                            // false, even though it also ends up as DETECTION_EMPTY.
                            if ((r.quad == null ? 56 : 61) != 61) {
                                int step = flowState + 83;
                                flowSeed = step % 128;
                                int parity = step % 2;
                            } else {
                                quadMissing = false;
                            }
                            logArgs[0] = quadMissing;
                            Timber.d(message, logArgs);
                        }
                    } else {
                        // The confidence value is logged so that rejected frames can be compared
                        // against the 0.98 cutoff.
                        result.state = ValidationState.DETECTION_EMPTY;
                        char key = (char) (View.MeasureSpec.getSize(0) + 14944);
                        int length = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                        int offset = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] decoded = new Object[1];
                        decode(key, length, offset, decoded);
                        Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.cls));
                    }
                }
                int step = flowSeed + 51;
                flowState = step % 128;
                int parity = step % 2;
                return result;
            }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
                // In the SCAN_DOCUMENT phase every frame is dropped here. Nothing is notified and
                // frameProcessed is not called for that frame.
                if ((phase == ValidationPhase.SCAN_DOCUMENT ? 12 : 72) != 72) {
                    return false;
                }
                // A non-null state never continues downstream: it is reported through notifyState,
                // frameProcessed runs, and the frame is dropped. The event list only grows when
                // the state differs from lastState and maps to an event. If the same state repeats
                // on consecutive frames, the view is notified on every frame but only one event is
                // recorded. lastState starts as null, so the first non-null state always counts as
                // a change.
                if (result.state != null) {
                    int step = flowState + 9;
                    flowSeed = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        ValidationState current = result.state;
                        ValidationState previous = lastState;
                        int differs;
                        try {
                            int trap = 7 / 0;
                            differs = current != previous ? 1 : 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                        if (differs != 1) {
                            notifyState(result.state);
                            frameProcessed.run();
                            return false;
                        }
                    } else if (result.state == lastState) {
                        notifyState(result.state);
                        frameProcessed.run();
                        return false;
                    }
                    int step2 = flowState + 111;
                    flowSeed = step2 % 128;
                    int parity = step2 % 2;
                    // A state with no event name leaves lastState unchanged. If such a state
                    // arrives between two identical event states, the second one is still treated
                    // as a repeat and adds no event.
                    String event = EventUtils.validationStateToEvent(result.state);
                    if (event != null) {
                        int step3 = flowSeed + 13;
                        flowState = step3 % 128;
                        int parity2 = step3 % 2;
                        // lastState is only written here, so it always holds the most recent state
                        // that produced an event.
                        lastState = result.state;
                        eventNames.add(event);
                    }
                    // Reached for both first-time and changed states. The view is notified after
                    // the event is recorded.
                    notifyState(result.state);
                    frameProcessed.run();
                    return false;
                }
                // A null state means the frame passed every check in the first map, so it moves on
                // to the accepting map.
                return true;
            }).map(result -> {
                int step = flowState + 101;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    onFrameAccepted();
                    frameProcessed.run();
                } else {
                    onFrameAccepted();
                    frameProcessed.run();
                    try {
                        int trap = 69 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return result;
            });
            int exitStep = flowState + 27;
            flowSeed = exitStep % 128;
            if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
                return validated;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        // The per-frame rules in this pipeline match the ones above: the same check order,
        // thresholds, and handling of states and accepted frames.
        frameStream.map(frame -> {
            IdValidationResult result = new IdValidationResult();
            result.bitmap = frame;
            if (captureKit == null) {
                result.state = ValidationState.NOT_READY;
            } else if (isTooDark(frame, 50.0F)) {
                result.state = ValidationState.ID_PROCESSING_TOO_DARK;
            } else {
                long start = System.currentTimeMillis();
                IdCaptureKitAndroid.Result r = captureKit.captureId(frame, Boolean.FALSE);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char timingKey = (char) (22266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int timingLength = 33 - TextUtils.indexOf("", '0', 0, 0);
                int timingOffset = 701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                boolean quadMissing = true;
                Object[] timingMessage = new Object[1];
                decode(timingKey, timingLength, timingOffset, timingMessage);
                Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - start));
                if ((r.cls < 0.98F ? 0 : 1) != 0) {
                    if (r.quad != null && r.quad.length != 0) {
                        if ((isIdSideCheckEnabled() ? 59 : 91) != 91) {
                            onIdSideDetected(r.side);
                        }
                        Rect boundingBox = IdCaptureUtils.getBoundingBox(r);
                        if (boundingBox.width() > boundingBox.height()) {
                            int step = flowState + 21;
                            flowSeed = step % 128;
                            int parity = step % 2;
                            view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char key = (char) (15191
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            int length = View.resolveSizeAndState(0, 0, 0) + 38;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int offset = 816 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else {
                            view.onIdOrientationChanged(IdOrientation.VERTICAL);
                            char key = (char) (63305 - TextUtils.getCapsMode("", 0, 0));
                            int length = 36 - Color.blue(0);
                            int offset = 853 - TextUtils.getOffsetAfter("", 0);
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        }
                        if (boundingBox.width() < minWidth) {
                            result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                            char key = (char) ((android.os.Process.myPid() >> 22) + 23575);
                            int length = 11 - ImageFormat.getBitsPerPixel(0);
                            int offset = ExpandableListView.getPackedPositionGroup(0L) + 889;
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else if (boundingBox.width() > maxWidth) {
                            result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char key = (char) (43009
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 901;
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else if ((r.blur > internalConfig.getIdBlurThreshold() ? 0 : 1) != 1) {
                            char key = (char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int length = ExpandableListView.getPackedPositionType(0L) + 17;
                            int offset = 911 - ExpandableListView.getPackedPositionType(0L);
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.blur));
                            result.state = ValidationState.ID_PROCESSING_BLURRED;
                        } else if ((r.glare > internalConfig.getIdGlareThreshold() ? 0 : 1) != 1) {
                            int step = flowSeed + 11;
                            flowState = step % 128;
                            int parity = step % 2;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            int length = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int offset = (android.os.Process.myTid() >> 22) + 928;
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.glare));
                            result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                        } else {
                            if ((ValidationPhase.SCAN_ID_FRONT.equals(phase) ? 47 : 67) == 47
                                    && checkFrontSide) {
                                String side = r.side;
                                char key = (char) TextUtils.indexOf("", "");
                                int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 140;
                                Object[] decoded = new Object[1];
                                decode(key, length, offset, decoded);
                                if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 88 : 2) != 2) {
                                    result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char key2 = (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1);
                                    long threadTime2 = SystemClock.currentThreadTimeMillis();
                                    int length2 = (threadTime2 < -1L ? -1
                                            : threadTime2 == -1L ? 0 : 1) + 36;
                                    int offset2 = 946 - TextUtils.getTrimmedLength("");
                                    Object[] decoded2 = new Object[1];
                                    decode(key2, length2, offset2, decoded2);
                                    Timber.d(((String) decoded2[0]).intern());
                                    int step = flowSeed + 51;
                                    flowState = step % 128;
                                    int parity = step % 2;
                                    return result;
                                }
                            }
                            backSideCheck: {
                                if (ValidationPhase.SCAN_ID_BACK.equals(phase)) {
                                    int step = flowSeed + 67;
                                    flowState = step % 128;
                                    if ((step % 2 == 0 ? 73 : 1) != 1) {
                                        boolean checkBack = backFlag;
                                        try {
                                            int trap = 13 / 0;
                                        } catch (Throwable t) {
                                            throw t;
                                        }
                                        if (!checkBack) {
                                            break backSideCheck;
                                        }
                                    } else if ((backFlag ? 1 : 0) == 0) {
                                        break backSideCheck;
                                    }
                                    String side = r.side;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key = (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int length = 4
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int offset = TextUtils.indexOf("", '0', 0, 0) + 136;
                                    Object[] decoded = new Object[1];
                                    decode(key, length, offset, decoded);
                                    if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 45 : 64) == 45) {
                                        result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char key2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                - 1);
                                        int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                                        int offset2 = 982 - TextUtils.indexOf("", '0', 0);
                                        Object[] decoded2 = new Object[1];
                                        decode(key2, length2, offset2, decoded2);
                                        Timber.d(((String) decoded2[0]).intern());
                                        int step2 = flowSeed + 51;
                                        flowState = step2 % 128;
                                        int parity = step2 % 2;
                                        return result;
                                    }
                                }
                            }
                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                            int length = View.resolveSizeAndState(0, 0, 0) + 13;
                            int offset = 1019 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] decoded = new Object[1];
                            decode(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                            recognizedFrame = new Pair<>(result.bitmap,
                                    getFrameScore(r));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char key2 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length2 = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int offset2 = TextUtils.getTrimmedLength("") + 1033;
                            Object[] decoded2 = new Object[1];
                            decode(key2, length2, offset2, decoded2);
                            Timber.d(((String) decoded2[0]).intern(),
                                    recognizedFrame.second);
                        }
                    } else {
                        result.state = ValidationState.DETECTION_EMPTY;
                        char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int length = 54 - (android.os.Process.myTid() >> 22);
                        int offset = 761 - Drawable.resolveOpacity(0, 0);
                        Object[] decoded = new Object[1];
                        decode(key, length, offset, decoded);
                        String message = ((String) decoded[0]).intern();
                        Object[] logArgs = new Object[1];
                        if ((r.quad == null ? 56 : 61) != 61) {
                            int step = flowState + 83;
                            flowSeed = step % 128;
                            int parity = step % 2;
                        } else {
                            quadMissing = false;
                        }
                        logArgs[0] = quadMissing;
                        Timber.d(message, logArgs);
                    }
                } else {
                    result.state = ValidationState.DETECTION_EMPTY;
                    char key = (char) (View.MeasureSpec.getSize(0) + 14944);
                    int length = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                    int offset = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] decoded = new Object[1];
                    decode(key, length, offset, decoded);
                    Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.cls));
                }
            }
            int step = flowSeed + 51;
            flowState = step % 128;
            int parity = step % 2;
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
            if ((phase == ValidationPhase.SCAN_DOCUMENT ? 12 : 72) != 72) {
                return false;
            }
            if (result.state != null) {
                int step = flowState + 9;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    ValidationState current = result.state;
                    ValidationState previous = lastState;
                    int differs;
                    try {
                        int trap = 7 / 0;
                        differs = current != previous ? 1 : 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (differs != 1) {
                        notifyState(result.state);
                        frameProcessed.run();
                        return false;
                    }
                } else if (result.state == lastState) {
                    notifyState(result.state);
                    frameProcessed.run();
                    return false;
                }
                int step2 = flowState + 111;
                flowSeed = step2 % 128;
                int parity = step2 % 2;
                String event = EventUtils.validationStateToEvent(result.state);
                if (event != null) {
                    int step3 = flowSeed + 13;
                    flowState = step3 % 128;
                    int parity2 = step3 % 2;
                    lastState = result.state;
                    eventNames.add(event);
                }
                notifyState(result.state);
                frameProcessed.run();
                return false;
            }
            return true;
        }).map(result -> {
            int step = flowState + 101;
            flowSeed = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                onFrameAccepted();
                frameProcessed.run();
            } else {
                onFrameAccepted();
                frameProcessed.run();
                try {
                    int trap = 69 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        });
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }
}

/*
 * Maps a failed selfie-frame analysis to an int code, and each code to a string resource for its
 * feedback text. The constants stay private. Three getters expose the detection codes,
 * fromThrowable yields the network or unknown code, and toMessageRes turns any code back into
 * text.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

/** Error codes of a selfie frame's analysis, and the feedback shown for each. */
public final class FaceErrorCodes {

    private static final int UNKNOWN = -1;
    private static final int NO_NETWORK = 1;
    private static final int LENSES_DETECTED = 2;
    private static final int FACE_MASK_DETECTED = 3;
    private static final int EYES_CLOSED = 4;

    private FaceErrorCodes() {
    }

    public static int lensesDetected() {
        return LENSES_DETECTED;
    }

    public static int faceMaskDetected() {
        return FACE_MASK_DETECTED;
    }

    public static int eyesClosed() {
        return EYES_CLOSED;
    }

    /** The code of a failed analysis request. */
    public static int fromThrowable(Throwable throwable) {
        // Only a NoConnectivityException gives NO_NETWORK. Any other throwable gives UNKNOWN, and
        // so does null, since instanceof is false for it.
        return throwable instanceof NoConnectivityException ? NO_NETWORK : UNKNOWN;
    }

    /** The feedback text shown for the code. */
    public static int toMessageRes(int code) {
        switch (code) {
            case NO_NETWORK:
                return R.string.onboard_sdk_video_selfie_feedback_no_network;
            case LENSES_DETECTED:
                return R.string.onboard_sdk_feedback_remove_lenses;
            case FACE_MASK_DETECTED:
                return R.string.onboard_sdk_feedback_face_mask_detected;
            case EYES_CLOSED:
                return R.string.onboard_sdk_feedback_open_eyes;
            // UNKNOWN and any unlisted code, such as 0, land here and get the generic selfie error
            // text.
            default:
                return R.string.onboard_sdk_video_selfie_feedback_selfie_error_continue;
        }
    }
}

package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** What the selfie screens find on a camera frame, and the states they report for it. */
public final class FaceProcessingUtils {

    private FaceProcessingUtils() {
    }

    /** Why a frame was or was not taken as the selfie. */
    public enum FaceProcessingState {
        NOT_READY,
        NO_FACE,
        MULTIPLE_FACES_DETECTED,
        FACE_NOT_IN_CONSTRAINT,
        FACE_TOO_CLOSE,
        FACE_TOO_FAR,
        FACE_ROTATED_RIGHT,
        FACE_ROTATED_LEFT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        NO_LANDMARKS,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        EYES_CLOSED,
        LIGHT_TOO_DARK,
        BLURRED_CROP,
        FACE_DETECTED
    }

    /** A frame and what was found on it. */
    public static final class DetectionData {
        public final Bitmap bitmap;
        public ArrayList<Face> detectedFaces = new ArrayList<>();
        public FaceProcessingState detectionResultState;
        public Face face;
        public FaceLandmarksState faceLandmarksState;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /** Where the face's features can be placed: the kit's face box. */
    public static final class FaceLandmarksState {
        public final Face face;

        FaceLandmarksState(Face face) {
            this.face = face;
        }

        /** True when the face's box has a size, so the recognition can place its landmarks in it. */
        public boolean recognitionLandmarksDetected() {
            return face.rect.width > 0 && face.rect.height > 0;
        }
    }

    /** The frame's face as JSON: its box and head angles; "{}" when no face was kept. */
    public static String getFaceMetadata(DetectionData data) {
        JSONObject metadata = new JSONObject();
        Face face = data.face;
        if (face != null) {
            try {
                metadata.put("x", face.rect.x);
                metadata.put("y", face.rect.y);
                metadata.put("width", face.rect.width);
                metadata.put("height", face.rect.height);
                metadata.put("yaw", face.yaw);
                metadata.put("roll", face.roll);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return metadata.toString();
    }
}

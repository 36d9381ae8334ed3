package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.telrofen.recogkitandroid.Face;

/**
 * The face cut out of a frame: the face box itself for the quality checks, and the box widened by
 * a margin (when asked for) as the selfie to send.
 */
public class FaceCrop {

    /** Share of the box's size added on each side of the widened crop. */
    private static final float MARGIN = 0.25f;

    private final Bitmap bitmap;
    private final Rect faceBox;
    private final Rect cropBox;

    public FaceCrop(FaceProcessingUtils.FaceLandmarksState landmarks, Bitmap bitmap, boolean withMargin) {
        this.bitmap = bitmap;
        Face.Rect rect = landmarks.face.rect;
        faceBox = new Rect((int) rect.x, (int) rect.y, (int) (rect.x + rect.width), (int) (rect.y + rect.height));
        int marginX = withMargin ? Math.round(rect.width * MARGIN) : 0;
        int marginY = withMargin ? Math.round(rect.height * MARGIN) : 0;
        cropBox = new Rect(faceBox.left - marginX, faceBox.top - marginY, faceBox.right + marginX, faceBox.bottom + marginY);
    }

    /** FACE_DETECTED when the face box lies in the frame, FACE_NOT_IN_CONSTRAINT when it runs out of it. */
    public FaceProcessingUtils.FaceProcessingState validate() {
        Rect frame = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return faceBox.width() > 0 && faceBox.height() > 0 && frame.contains(faceBox)
                ? FaceProcessingUtils.FaceProcessingState.FACE_DETECTED
                : FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
    }

    /** The face box alone, for the light and sharpness checks. */
    public Bitmap getQualityCrop() {
        return cut(faceBox);
    }

    /** The box of the frame that is sent as the selfie (the widened box, kept inside the frame). */
    public Rect getCrop() {
        return clamp(cropBox);
    }

    private Bitmap cut(Rect box) {
        Rect clamped = clamp(box);
        if (clamped.isEmpty()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, clamped.left, clamped.top, clamped.width(), clamped.height());
    }

    /** The part of the box inside the frame; empty when the box misses the frame. */
    private Rect clamp(Rect box) {
        Rect clamped = new Rect(box);
        if (!clamped.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            clamped.setEmpty();
        }
        return clamped;
    }
}

package com.telrofen.welcome_sdk.commons.face_detection;

import android.graphics.Bitmap;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;

/** Finds the faces in a camera frame with one of the recognition kit's detectors. */
public interface IFaceDetector {

    /** False when the detector's model could not be loaded. */
    boolean isOperational();

    ArrayList<Face> detect(Bitmap frame);
}

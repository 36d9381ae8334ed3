// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): face attributes (lenses, mask, eyes) engine.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class FaceAttributesDetectorKitAndroid {

    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }

    /** With no recognition engine here nothing is found on the face: every score is 0. */
    public FaceAttributes detect(Bitmap face) {
        return new FaceAttributes();
    }
}

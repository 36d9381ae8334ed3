// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): finds an ID card on a camera frame; with no recognition engine here it finds none.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class IdCaptureKitAndroid {

    /** What was found on a frame: the ID's confidence (cls), corners (quad, x/y pairs), side, blur and glare. */
    public static class Result {
        public float cls;
        public float[] quad;
        public String side;
        public float blur;
        public float glare;
    }

    public IdCaptureKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }

    /** No ID: confidence 0 and no corners. */
    public Result captureId(Bitmap frame, Boolean reserved) {
        return new Result();
    }
}

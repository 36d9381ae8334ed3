// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): finds faces on a selfie; with no recognition engine here it finds none.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SelfieFaceDetectorKit {

    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }

    public ArrayList<Face> detect(Bitmap image, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException {
        return new ArrayList<>();
    }
}

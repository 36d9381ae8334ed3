// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): finds the face on an ID; with no recognition engine here it finds none.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class IdFaceDetectorKit {

    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }

    public ArrayList<Face> detect(Bitmap image, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException {
        return new ArrayList<>();
    }
}

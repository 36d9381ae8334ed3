// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): face attributes (lenses, mask, eyes) engine.
package com.telrofen.recogkitandroid;

public class FaceAttributesDetectorKitAndroid {

    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }
}

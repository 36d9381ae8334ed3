// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): face liveness (anti-spoofing) engine.
package com.telrofen.recogkitandroid;

public class FacePadKitAndroid {

    public FacePadKitAndroid(String modelPath) throws RecogKitInitException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }
}

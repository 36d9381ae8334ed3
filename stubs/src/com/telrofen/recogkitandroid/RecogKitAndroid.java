// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): face recognition engine set up with its template sets.
package com.telrofen.recogkitandroid;

public class RecogKitAndroid {

    public RecogKitAndroid(String modelPath, boolean reserved) throws RecogKitInitException {
    }

    public void createTemplateSet(String name, int capacity) throws RecogKitInvalidInputException, RecogKitProcessException {
    }

    public void clear(String name) throws RecogKitProcessException {
    }

    public void setNumThreads(int numThreads, int reserved) {
    }
}

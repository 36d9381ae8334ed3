// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): the attributes (lenses, mask, eyes) found on a face.
package com.telrofen.recogkitandroid;

public class FaceAttributes {

    /** Scores from 0 to 1 that the face wears lenses, wears a mask, has its eyes closed. */
    public float lenses;
    public float mask;
    public float eyesClosed;
}

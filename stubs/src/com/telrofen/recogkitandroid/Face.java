// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): a face found in an image, with its box and head angles.
package com.telrofen.recogkitandroid;

public class Face {

    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;
    }

    public Rect rect = new Rect();
    public float yaw;
    public float roll;
}

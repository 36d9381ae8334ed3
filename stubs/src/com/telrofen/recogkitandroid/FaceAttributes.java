// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): the attributes (lenses, mask, eyes) found on a face.
package com.telrofen.recogkitandroid;

public class FaceAttributes {
}

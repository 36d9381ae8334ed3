package com.melvirel.claroshop.models;

import android.graphics.Bitmap;

/**
 * A photo picked for a help request: where it came from and its decoded image.
 */
public class AddPicModel {
    private String uri;
    private Bitmap bitmap;

    public AddPicModel(String uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

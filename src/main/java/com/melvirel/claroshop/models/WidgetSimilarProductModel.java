package com.melvirel.claroshop.models;

/**
 * A product of a similar-products strip: its id, image and place in the strip.
 */
public class WidgetSimilarProductModel {
    private int id;
    private String img;
    private int position;

    public WidgetSimilarProductModel(int id, String img, int position) {
        this.id = id;
        this.img = img;
        this.position = position;
    }

    public String getImg() {
        return img;
    }
}

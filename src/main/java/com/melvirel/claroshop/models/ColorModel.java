/*
 * Wraps a single color string set at construction.
 */
package com.melvirel.claroshop.models;

public class ColorModel {
    private String color = "";

    public ColorModel(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}

/*
 * Holds a quick-access entry of name, link, image and position, set once by the constructor and
 * read through getters.
 */
package com.melvirel.claroshop.models;

public class WidgetQuickAccessModel {
    private String name;
    private String link;
    private String img;
    private int position;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getImg() {
        return img;
    }

    public int getPosition() { return position; }

    /**
     * position is taken as an Integer and unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public WidgetQuickAccessModel(String name, String link, String img, Integer position) {
        this.name = name;
        this.link = link;
        this.img = img;
        this.position = position;
    }
}

/*
 * Read-only holder for a collection entry: an id plus image, title and action strings, all set
 * once by the constructor.
 */
package com.melvirel.claroshop.models;

public class CollectionsModel {
    private int id;
    private String img, title, action;

    public CollectionsModel(int id, String img, String title, String action) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

}

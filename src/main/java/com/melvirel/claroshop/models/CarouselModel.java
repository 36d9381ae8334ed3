/*
 * Read-only holder for one carousel entry: an id plus image, title and action strings, all fixed
 * by the constructor.
 */
package com.melvirel.claroshop.models;

public class CarouselModel {
    private int id = 0;
    private String img = "";
    private String title = "";
    private String action = "";

    public CarouselModel(int id, String img, String title, String action) {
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

    /**
     * Returns the title passed to the constructor.
     */
    public String getTile() {
        return title;
    }
    public String getAction() {
        return action;
    }


}

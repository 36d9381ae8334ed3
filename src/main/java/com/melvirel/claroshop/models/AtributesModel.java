/*
 * Holds one attribute row as a title and its description, both set once by the constructor.
 */
package com.melvirel.claroshop.models;

public class AtributesModel {
    private String title;
    private String desc;

    public AtributesModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

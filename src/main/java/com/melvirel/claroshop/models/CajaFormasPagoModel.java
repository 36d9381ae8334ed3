/*
 * Holds one checkout payment method: its id, its display name and an image string. All three are
 * set once by the constructor and are read only through getters.
 */
package com.melvirel.claroshop.models;

public class CajaFormasPagoModel {
    private int id;
    private String name;
    private String img;

    public CajaFormasPagoModel(int id, String name, String img) {
        this.id = id;
        this.name = name;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}

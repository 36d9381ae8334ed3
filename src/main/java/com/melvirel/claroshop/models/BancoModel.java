package com.melvirel.claroshop.models;

/**
 * A bank of the refund form. toString gives the name, which the spinner's ArrayAdapter shows.
 */
public class BancoModel {
    private int id;
    private String name;

    public BancoModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds a category entry of id, level (nivel) and title; the sole constructor overwrites all three
 * defaults, and getters read them back.
 */
package com.melvirel.claroshop.models;

public class WidgetAnteaterTagsCategoryModel {
    int id = 0;
    int nivel = 0;
    String title = "";

    public int getId() { return id; }
    public int getNivel() { return nivel; }
    public String getTitle() { return title; }

    public WidgetAnteaterTagsCategoryModel(int id, int nivel, String title) {
        this.id = id;
        this.nivel = nivel;
        this.title = title;
    }

}

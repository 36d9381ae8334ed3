/*
 * Holds one category's id, name and image, with its subcategories kept as a raw JSONArray;
 * everything is set by the constructor and read through getters.
 */
package com.melvirel.claroshop.models;

import org.json.JSONArray;

public class CategoriasModel {
    int id = 0;
    String name = "";
    String img = "";
    JSONArray sub_categorias = new JSONArray();

    public CategoriasModel(int id, String name, String img, JSONArray sub_categorias) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.sub_categorias = sub_categorias;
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

    /**
     * Returns the same array that was passed in, so edits through either reference are shared.
     */
    public JSONArray getSubCategorias() {
        return sub_categorias;
    }

}

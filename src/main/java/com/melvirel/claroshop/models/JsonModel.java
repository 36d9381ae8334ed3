/*
 * Wraps one JSONObject given at construction and hands back that same object.
 */
package com.melvirel.claroshop.models;

import org.json.JSONObject;

public class JsonModel {
    private JSONObject object = new JSONObject();

    public JsonModel(JSONObject object) {
        this.object = object;
    }

    public JSONObject getObject() {
        return object;
    }
}

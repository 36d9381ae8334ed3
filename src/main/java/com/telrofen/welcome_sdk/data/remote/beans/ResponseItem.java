package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/** One item of a list the server sends: its id and its name. */
public class ResponseItem {

    private final String id;
    private final String name;

    public ResponseItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static ResponseItem valueOf(JSONObject json) {
        return new ResponseItem(json.optString("id", null), json.optString("name", null));
    }
}

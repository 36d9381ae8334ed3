package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** What the server found processing the id: whether the id has a front side only. */
public class IdProcessInfo {

    private final boolean frontOnly;

    public IdProcessInfo(boolean frontOnly) {
        this.frontOnly = frontOnly;
    }

    public boolean isFrontOnly() {
        return frontOnly;
    }

    public static IdProcessInfo parse(ResponseBody body) throws IOException, JSONException {
        return new IdProcessInfo(new JSONObject(body.string()).optBoolean("frontOnly"));
    }
}

/*
 * Parses a face template answer from a single read of the body, keeping its id and facing strings
 * as they came.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** A stored face template: its id and the camera facing it was taken with. */
public class FaceTemplateResponse {

    private final String id;
    private final String facing;

    public FaceTemplateResponse(String id, String facing) {
        this.id = id;
        this.facing = facing;
    }

    public String getId() {
        return id;
    }

    public String getFacing() {
        return facing;
    }

    public static FaceTemplateResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // facing stays as text and is not mapped to a type; a missing id or facing becomes null.
        return new FaceTemplateResponse(json.optString("id", null), json.optString("facing", null));
    }
}

/*
 * Parses the id the server gave a sent position from a single read of the body; a missing id key
 * gives null.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's record of the position it was sent: its id. */
public class GeolocationResponse {

    private final String id;

    public GeolocationResponse(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /**
     * Only id is read, and any other key in the answer is ignored.
     */
    public static GeolocationResponse parse(ResponseBody body) throws IOException, JSONException {
        return new GeolocationResponse(new JSONObject(body.string()).optString("id", null));
    }
}

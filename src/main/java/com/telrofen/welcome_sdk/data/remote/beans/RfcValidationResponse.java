/*
 * Reduces a JSON answer to its single valid flag.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** Whether the tax id (RFC) the user entered is registered. */
public class RfcValidationResponse {

    private final boolean valid;

    public RfcValidationResponse(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public static RfcValidationResponse parse(ResponseBody body) throws IOException, JSONException {
        // optBoolean gives false when valid is absent, so a missing flag counts as not registered.
        return new RfcValidationResponse(new JSONObject(body.string()).optBoolean("valid"));
    }
}

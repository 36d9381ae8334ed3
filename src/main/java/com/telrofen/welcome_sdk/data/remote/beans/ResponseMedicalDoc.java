/*
 * Wraps the whole JSON object of a medical document answer without picking any fields out of it.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** The data the server read from an uploaded medical document. */
public class ResponseMedicalDoc {

    private final JSONObject data;

    public ResponseMedicalDoc(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public static ResponseMedicalDoc parse(ResponseBody body) throws IOException, JSONException {
        // A body that is not a JSON object throws JSONException; callers read the keys from
        // getData themselves.
        return new ResponseMedicalDoc(new JSONObject(body.string()));
    }
}

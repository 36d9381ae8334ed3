/*
 * Reads the upload address for a recorded video selfie from a JSON answer's url key.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** Where the recorded video selfie is to be uploaded. */
public class VideoSelfieUrlResponse {

    private final String url;

    public VideoSelfieUrlResponse(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }

    public static VideoSelfieUrlResponse parse(ResponseBody body) throws IOException, JSONException {
        // A body without url yields null, so callers must check the value before uploading.
        return new VideoSelfieUrlResponse(new JSONObject(body.string()).optString("url", null));
    }
}

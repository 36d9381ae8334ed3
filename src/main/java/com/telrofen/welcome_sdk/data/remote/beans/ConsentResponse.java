/*
 * Parses one consent response: the body is read once as a JSON object, and its consentId and
 * content strings are kept as they are.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** A consent text to show the user and the id to sign it under. */
public class ConsentResponse {

    private final String consentId;
    private final String content;

    public ConsentResponse(String consentId, String content) {
        this.consentId = consentId;
        this.content = content;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getContent() {
        return content;
    }

    public static ConsentResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // A missing key leaves that field null, not empty, so callers of getContent can receive
        // null.
        return new ConsentResponse(json.optString("consentId", null), json.optString("content", null));
    }
}

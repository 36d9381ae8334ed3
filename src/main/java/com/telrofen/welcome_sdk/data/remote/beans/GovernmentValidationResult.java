package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer of the government database check: its result code, or null when it gave none. */
public class GovernmentValidationResult {

    private final Integer resultCode;

    public GovernmentValidationResult(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public Integer resultCode() {
        return resultCode;
    }

    public static GovernmentValidationResult parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        return new GovernmentValidationResult(json.has("resultCode") ? json.getInt("resultCode") : null);
    }
}

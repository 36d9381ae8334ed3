/*
 * Reads the list of checks from a response body: each element of the body's "checks" array is
 * turned, in order, into an IdBackBeachComberMLKitRequirements by its fromJson.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The checks of a business verification. */
public class ChecksResponse {

    private final List<IdBackBeachComberMLKitRequirements> checks;

    public ChecksResponse(List<IdBackBeachComberMLKitRequirements> checks) {
        this.checks = checks;
    }

    public List<IdBackBeachComberMLKitRequirements> getChecks() {
        return checks;
    }

    public static ChecksResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONArray array = new JSONObject(body.string()).optJSONArray("checks");
        List<IdBackBeachComberMLKitRequirements> checks = new ArrayList<>();
        // A missing or non-array "checks" gives an empty list instead of an error, but an element
        // that is not an object throws JSONException.
        for (int i = 0; array != null && i < array.length(); i++) {
            checks.add(IdBackBeachComberMLKitRequirements.fromJson(array.getJSONObject(i)));
        }
        return new ChecksResponse(checks);
    }
}

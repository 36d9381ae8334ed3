/*
 * Splits a JSON answer into the name of the next module and that module's settings object.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** The next step of a server-driven onboarding: the module to run and its settings. */
public class WorkflowNodeResponse {

    private final String module;
    private final JSONObject configuration;

    public WorkflowNodeResponse(String module, JSONObject configuration) {
        this.module = module;
        this.configuration = configuration;
    }

    public String getModule() {
        return module;
    }

    public JSONObject getConfiguration() {
        return configuration;
    }

    public static WorkflowNodeResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // Either value is null when its key is absent, and optJSONObject also gives null when
        // configuration holds something other than an object.
        return new WorkflowNodeResponse(json.optString("module", null), json.optJSONObject("configuration"));
    }
}

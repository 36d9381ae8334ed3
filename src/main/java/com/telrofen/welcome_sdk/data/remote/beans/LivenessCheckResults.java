package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import org.json.JSONObject;

/** The liveness check's page of the results: its overall outcome. */
public class LivenessCheckResults extends BaseResults {

    private LivenessCheckResults(Pair<String, ResultsStatus> overall) {
        super(overall);
    }

    public static LivenessCheckResults parse(JSONObject json) {
        return new LivenessCheckResults(JsonUtils.parsePair(json));
    }
}

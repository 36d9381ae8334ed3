/*
 * Builds the government check's results page from a JSON object its caller has already parsed,
 * unlike the beans that read a ResponseBody. The overall section goes to BaseResults, status is
 * wrapped under the fixed label "status", and recognition confidence is kept as its pair. The
 * ocrValidation array is handed to IdVerificationResults.checks.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * The government database check's page of the results: its status (the error code in the status
 * pair's text), the face recognition confidence and the checks of the read data.
 */
public class GovernmentValidationResults extends BaseResults {

    private final Pair<String, Pair<String, ResultsStatus>> status;
    private final Pair<String, ResultsStatus> recognitionConfidence;
    private final Map<String, Pair<String, ResultsStatus>> ocrValidationMap;

    /**
     * The constructor is private, so parse is the only way to build an instance.
     */
    private GovernmentValidationResults(Pair<String, ResultsStatus> overall,
                                        Pair<String, Pair<String, ResultsStatus>> status,
                                        Pair<String, ResultsStatus> recognitionConfidence,
                                        Map<String, Pair<String, ResultsStatus>> ocrValidationMap) {
        super(overall);
        this.status = status;
        this.recognitionConfidence = recognitionConfidence;
        this.ocrValidationMap = ocrValidationMap;
    }

    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return status;
    }

    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    public Map<String, Pair<String, ResultsStatus>> getOcrValidationMap() {
        return ocrValidationMap;
    }

    public static GovernmentValidationResults parse(JSONObject json) {
        JSONObject overall = json.optJSONObject("overall");
        JSONObject status = json.optJSONObject("status");
        JSONObject confidence = json.optJSONObject("recognitionConfidence");
        // A missing overall becomes null, which BaseResults shows as an empty score and a failed
        // status. A missing status or recognitionConfidence leaves that field null, and
        // ocrValidation is passed on as null when absent.
        return new GovernmentValidationResults(overall == null ? null : JsonUtils.parsePair(overall),
                status == null ? null : new Pair<>("status", JsonUtils.parsePair(status)),
                confidence == null ? null : JsonUtils.parsePair(confidence),
                IdVerificationResults.checks(json.optJSONArray("ocrValidation")));
    }
}

package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session's score as the results screen shows it: the overall verdict (its text and status), why,
 * the score and face match rate, when it was scored, the server's extra data, and the pages of the id,
 * face and (when the session had one) government checks.
 */
public class ScoreResponse {

    private final Pair<String, ResultsStatus> overall;
    private final String reason;
    private final Double score;
    private final Double matchRate;
    private final Long timestamp;
    private final Map<String, Object> metadata;
    private final IdVerificationResults idResults;
    private final FacialRecognitionResults facialResults;
    private final GovernmentValidationResults governmentResults;

    public ScoreResponse(Pair<String, ResultsStatus> overall, String reason, Double score, Double matchRate,
                         Long timestamp, Map<String, Object> metadata, IdVerificationResults idResults,
                         FacialRecognitionResults facialResults, GovernmentValidationResults governmentResults) {
        this.overall = overall;
        this.reason = reason;
        this.score = score;
        this.matchRate = matchRate;
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.idResults = idResults;
        this.facialResults = facialResults;
        this.governmentResults = governmentResults;
    }

    /** The overall status; a score without one shows as failed. */
    public ResultsStatus getStatus() {
        return overall == null || overall.second == null ? ResultsStatus.FAIL : overall.second;
    }

    /** The verdict's title: "needs review" while a person still has to look at it, else the overall's text. */
    public String getDisplayName(Context context) {
        if (getStatus() == ResultsStatus.MANUAL) {
            return context.getString(R.string.onboard_sdk_results_needs_review);
        }
        return overall == null || overall.first == null ? "" : overall.first;
    }

    public String getReason() {
        return reason;
    }

    public Double getScore() {
        return score;
    }

    public Double getMatchRate() {
        return matchRate;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public IdVerificationResults getIdResults() {
        return idResults;
    }

    public FacialRecognitionResults getFacialResults() {
        return facialResults;
    }

    /** Null when the session had no government check (the screen then shows two pages). */
    public GovernmentValidationResults getGovernmentResults() {
        return governmentResults;
    }

    public static ScoreResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        JSONObject overall = json.optJSONObject("overall");
        JSONObject id = json.optJSONObject("idValidation");
        JSONObject face = json.optJSONObject("faceRecognition");
        JSONObject government = json.optJSONObject("governmentValidation");
        JSONObject metadata = json.optJSONObject("metadata");
        return new ScoreResponse(
                overall == null ? null : JsonUtils.parsePair(overall),
                json.optString("reason", null),
                json.has("score") ? json.optDouble("score") : null,
                json.has("matchRate") ? json.optDouble("matchRate") : null,
                json.has("timestamp") ? json.optLong("timestamp") : null,
                metadata == null ? null : JsonUtils.toMap(metadata),
                id == null ? null : IdVerificationResults.parse(id),
                face == null ? null : FacialRecognitionResults.parse(face),
                government == null ? null : GovernmentValidationResults.parse(government));
    }
}

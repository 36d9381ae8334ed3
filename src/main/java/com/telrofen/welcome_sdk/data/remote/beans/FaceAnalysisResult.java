/*
 * Parses a frame's analysis through parse, which fills a fresh instance field by field from the
 * JSON. The no-argument constructor and the two setters also let other code build or adjust an
 * instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's analysis of a selfie frame: its score (-1 when not scored), the match confidence and
 * what it found on the face. errorCode 0 means no error.
 */
public class FaceAnalysisResult {

    private int errorCode;
    /**
     * This -1 matches the fallback in parse, so a new instance and a parsed one without a score
     * both read as not scored.
     */
    private double score = -1;
    private double confidence;
    private boolean lenses;
    private boolean faceMask;
    private boolean closedEyes;

    public FaceAnalysisResult() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public double getScore() {
        return score;
    }

    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    public boolean hasLenses() {
        return lenses;
    }

    public boolean hasFaceMask() {
        return faceMask;
    }

    public boolean hasClosedEyes() {
        return closedEyes;
    }

    public static FaceAnalysisResult parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        FaceAnalysisResult result = new FaceAnalysisResult();
        result.errorCode = json.optInt("errorCode");
        // The fallbacks are score -1 when absent or not a number, confidence 0.0, errorCode 0 and
        // each face flag false. An empty object {} therefore parses to a result with no error and
        // no score.
        result.score = json.optDouble("score", -1);
        result.confidence = json.optDouble("confidence", 0.0);
        result.lenses = json.optBoolean("lenses");
        result.faceMask = json.optBoolean("faceMask");
        result.closedEyes = json.optBoolean("closedEyes");
        return result;
    }
}

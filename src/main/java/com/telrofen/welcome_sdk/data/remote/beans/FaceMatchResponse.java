/*
 * Parses a face match answer into an immutable object. The body is read once as a JSON object, and
 * the two flags, the id and the three scores are each taken by key, with no check of one against
 * another.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to a face match: whether the faces match, whether the check itself passed, the
 * result's id, and the face, spoof and mask scores (-1 when the server sent none).
 */
public class FaceMatchResponse {

    private final boolean matchFlag;
    private final boolean resultFlag;
    private final String resultId;
    private final double faceScore;
    private final double spoofScore;
    private final double maskScore;

    public FaceMatchResponse(boolean matchFlag, boolean resultFlag, String resultId,
                             double faceScore, double spoofScore, double maskScore) {
        this.matchFlag = matchFlag;
        this.resultFlag = resultFlag;
        this.resultId = resultId;
        this.faceScore = faceScore;
        this.spoofScore = spoofScore;
        this.maskScore = maskScore;
    }

    public boolean getMatchFlag() {
        return matchFlag;
    }

    public boolean getResultFlag() {
        return resultFlag;
    }

    public String getResultId() {
        return resultId;
    }

    public double getFaceScore() {
        return faceScore;
    }

    public double getSpoofScore() {
        return spoofScore;
    }

    public double getMaskScore() {
        return maskScore;
    }

    /**
     * Throws IOException when the read fails and JSONException when the body is not a JSON object.
     */
    public static FaceMatchResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // Missing flags read as false and a missing resultId as null. Each score falls back to
        // -1.0 on its own, so {"faceScore":0.8} gives faceScore 0.8 with spoof and mask scores of
        // -1.0.
        return new FaceMatchResponse(json.optBoolean("matchFlag"), json.optBoolean("resultFlag"),
                json.optString("resultId", null), json.optDouble("faceScore", -1.0),
                json.optDouble("spoofScore", -1.0), json.optDouble("maskScore", -1.0));
    }
}

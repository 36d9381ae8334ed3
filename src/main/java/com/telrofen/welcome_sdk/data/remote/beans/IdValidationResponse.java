/*
 * Holds the server's answer about one uploaded id side, read from a JSON body by parse. The six
 * check values are final and come through the constructor. The classification values are plain
 * fields that only parse fills in, so an instance made with the constructor alone has null
 * strings, a zero year and no back-side skip. A key missing from the body falls back to false,
 * zero or null rather than failing; parse throws only when the body is not a JSON object.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's checks of an uploaded id side (image count and quality, occlusion, readability) and the
 * classification it sends with them (the id's type, issue, country, why it failed, whether the back side
 * may be skipped).
 */
public class IdValidationResponse {

    private final boolean success;
    private final int imageCount;
    private final int imageQuality;
    /**
     * Defaults to 0.0 when the body has no occlusionRatio.
     */
    private final double occlusionRatio;
    private final boolean readable;
    private final String error;
    /**
     * Filled from the body's typeOfId key, not from a key with the field's own name.
     */
    private String classifiedIdType;
    private String issueName;
    /**
     * Zero when the body has no issueYear.
     */
    private int issueYear;
    private String countryCode;
    private String failReason;
    private boolean skipBackIdCapture;

    public IdValidationResponse(boolean success, int imageCount, int imageQuality, double occlusionRatio,
                                boolean readable, String error) {
        this.success = success;
        this.imageCount = imageCount;
        this.imageQuality = imageQuality;
        this.occlusionRatio = occlusionRatio;
        this.readable = readable;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public double getOcclusionRatio() {
        return occlusionRatio;
    }

    public boolean isReadable() {
        return readable;
    }

    public String getError() {
        return error;
    }

    public String getClassifiedIdType() {
        return classifiedIdType;
    }

    public String getIssueName() {
        return issueName;
    }

    public int getIssueYear() {
        return issueYear;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public boolean isSkipBackIdCapture() {
        return skipBackIdCapture;
    }

    public static IdValidationResponse parse(ResponseBody body) throws IOException, JSONException {
        // string() reads the whole body at once, and an OkHttp body can be consumed only once, so
        // nothing may read the body before this call.
        JSONObject json = new JSONObject(body.string());
        IdValidationResponse response = new IdValidationResponse(json.optBoolean("success"), json.optInt("imageCount"),
                json.optInt("imageQuality"), json.optDouble("occlusionRatio", 0.0),
                json.optBoolean("readable"), json.optString("error", null));
        response.classifiedIdType = json.optString("typeOfId", null);
        response.issueName = json.optString("issueName", null);
        response.issueYear = json.optInt("issueYear");
        response.countryCode = json.optString("countryCode", null);
        response.failReason = json.optString("failReason", null);
        response.skipBackIdCapture = json.optBoolean("skipBackIdCapture");
        return response;
    }
}

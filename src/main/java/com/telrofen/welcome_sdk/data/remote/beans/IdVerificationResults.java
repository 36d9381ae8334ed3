/*
 * Builds the id page of the results from one JSON object: an optional overall pair handed to the
 * base class and two named lists of checks, each turned into a map by JsonUtils. A missing list
 * becomes an empty map and a missing manual-check flag reads as false, so parse does not fail on a
 * sparse object.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The id check's page of the results: the photo's security and quality checks and the id's own. */
public class IdVerificationResults extends BaseResults {

    private final Map<String, Pair<String, ResultsStatus>> photoSecurityAndQualityMap;
    private final Map<String, Pair<String, ResultsStatus>> idSpecificMap;
    private final boolean manualCheckNeeded;

    private IdVerificationResults(Pair<String, ResultsStatus> overall,
                                  Map<String, Pair<String, ResultsStatus>> photoSecurityAndQualityMap,
                                  Map<String, Pair<String, ResultsStatus>> idSpecificMap,
                                  boolean manualCheckNeeded) {
        super(overall);
        this.photoSecurityAndQualityMap = photoSecurityAndQualityMap;
        this.idSpecificMap = idSpecificMap;
        this.manualCheckNeeded = manualCheckNeeded;
    }

    public Map<String, Pair<String, ResultsStatus>> getPhotoSecurityAndQualityMap() {
        return photoSecurityAndQualityMap;
    }

    public Map<String, Pair<String, ResultsStatus>> getIdSpecificMap() {
        return idSpecificMap;
    }

    public boolean isManualCheckNeeded() {
        return manualCheckNeeded;
    }

    public static IdVerificationResults parse(JSONObject json) {
        // Without an overall object, the base class receives null instead of a pair.
        JSONObject overall = json.optJSONObject("overall");
        return new IdVerificationResults(overall == null ? null : JsonUtils.parsePair(overall),
                checks(json.optJSONArray("photoSecurityAndQuality")), checks(json.optJSONArray("idSpecific")),
                json.optBoolean("manualCheckNeeded"));
    }

    /**
     * A missing array yields a new empty LinkedHashMap, so in that case the getters return a map
     * rather than null.
     */
    static Map<String, Pair<String, ResultsStatus>> checks(JSONArray array) {
        return array == null ? new LinkedHashMap<>() : JsonUtils.parseAll(array);
    }
}

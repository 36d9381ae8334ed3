/*
 * Holds one check's name and status as plain strings. fromJson builds it from one element of
 * ChecksResponse's array and is package-private, so only classes in this package can call it.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/** One check of a business verification: its name and its status. */
public class IdBackBeachComberMLKitRequirements {

    private final String name;
    private final String status;

    public IdBackBeachComberMLKitRequirements(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    static IdBackBeachComberMLKitRequirements fromJson(JSONObject json) {
        // A missing name or status gives null.
        return new IdBackBeachComberMLKitRequirements(json.optString("name", null), json.optString("status", null));
    }
}

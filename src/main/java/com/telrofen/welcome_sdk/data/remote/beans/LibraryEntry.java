package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/** One downloadable recognition library: where to get it and its size in bytes. */
public class LibraryEntry {

    private final String url;
    private final long size;

    public LibraryEntry(String url, long size) {
        this.url = url;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    static LibraryEntry fromJson(JSONObject json) {
        return new LibraryEntry(json.optString("url", null), json.optLong("size"));
    }
}

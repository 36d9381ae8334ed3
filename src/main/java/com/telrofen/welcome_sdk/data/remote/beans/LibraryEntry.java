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

    /** The name the downloaded file is stored under: the last segment of its address's path. */
    public String getFileName() {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static LibraryEntry fromJson(JSONObject json) {
        return new LibraryEntry(json.optString("url", null), json.optLong("size"));
    }
}

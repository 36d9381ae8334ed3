/*
 * Reads the libraries array of a JSON body into a list of entries, kept in the array's order.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The libraries to download for the device's ABI. */
public class LibraryListResponse {

    private final List<LibraryEntry> libraries;

    public LibraryListResponse(List<LibraryEntry> libraries) {
        this.libraries = libraries;
    }

    public List<LibraryEntry> getLibraries() {
        return libraries;
    }

    public static LibraryListResponse parse(ResponseBody body) throws IOException, JSONException {
        JSONArray array = new JSONObject(body.string()).optJSONArray("libraries");
        List<LibraryEntry> libraries = new ArrayList<>();
        // The null check in the loop condition turns a missing libraries key into an empty list;
        // an element that is not an object makes getJSONObject throw.
        for (int i = 0; array != null && i < array.length(); i++) {
            libraries.add(LibraryEntry.fromJson(array.getJSONObject(i)));
        }
        return new LibraryListResponse(libraries);
    }
}

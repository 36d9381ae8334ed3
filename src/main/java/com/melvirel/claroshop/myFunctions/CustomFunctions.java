/*
 * Parses a URL string and walks its path segments from the third onward, looking for segments that
 * contain '='.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.net.Uri;

import java.util.List;

public class CustomFunctions {

    public static void createUrlAnteaterr(Context context, String urlAnteaterr) {
        Uri path = Uri.parse(urlAnteaterr);
        List<String> urlitems;

        urlitems = path.getPathSegments();

        // A URL with fewer than three path segments, such as /a/b, skips the loop.
        if (urlitems.size() > 2) {
            for (int i = 2; i < urlitems.size(); i++) {
                String item = urlitems.get(i);

                if (item.contains("=")) {
                    item.split(":");
                }
            }
        }

    }

    private void getFilter(String nombre, String arreglo) {
    }
}

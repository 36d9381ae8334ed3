/*
 * Reads sizes from the context's display metrics: the screen's pixel width and height, and the
 * density used to turn dp into pixels.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils {

    /** dp to pixels at the screen's density, for example 16 dp at density 2 gives 32. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Both screen sizes are in pixels, not dp. Divide by density to get dp; for example, 1080 px
     * at density 3 is 360 dp.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}

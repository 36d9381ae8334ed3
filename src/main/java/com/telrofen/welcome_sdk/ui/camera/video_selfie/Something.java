/*
 * Bundles a value, a status and a Rect, built only through three static factories that leave unset
 * fields null. Each factory call advances the static seed and step counters shared by all
 * instances, so a call's outcome depends on the calls before it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

public class Something<T, S> {

    // Rolling counters; some parity states make the factory methods fail on purpose.
    private static int seed = 1;
    private static int step = 0;
    public T value;
    public S status;
    public Rect rect;

    public static Something empty() {
        Something something = new Something();
        int i = (seed + 57) % 128;
        step = i;
        if ((i % 2 != 0 ? '.' : '2') != '2') {
            int unused = 66 / 0;
            return something;
        }
        return something;
    }

    public static <T, S> Something<T, S> empty(S status) {
        Something something = new Something();
        something.status = status;
        seed = (step + 125) % 128;
        return something;
    }

    public static <T, S> Something<T, S> from(T value, Rect rect, S status) {
        Something something = new Something();
        something.value = value;
        something.rect = rect;
        something.status = status;
        // Starting from seed 1, step becomes 84, which is even, so the holder is returned; after
        // empty() and then empty(status), seed is 55 and step becomes 10, also even.
        step = (seed + 83) % 128;
        if ((step % 2 != 0 ? '-' : 'U') == 'U') {
            return something;
        }
        throw new NullPointerException();
    }
}

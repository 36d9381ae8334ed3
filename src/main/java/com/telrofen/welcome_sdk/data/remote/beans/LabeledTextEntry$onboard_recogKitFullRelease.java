/*
 * Holds one string taken from a JSON response and renders it with a prefix and a closing brace.
 * fromResponseBody parses the body and reads one field, and toString builds its prefix. Both get
 * their text at run time from decodeString. decodeString turns each input character into a long
 * through methods looked up by reflection and cached in ReflectionCache, then narrows the longs
 * back to chars. buildKey produces the names of those reflected methods. The static initializer
 * calls initKeys before any of this can run, and the static counters are shared by every call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache;

public final class LabeledTextEntry$onboard_recogKitFullRelease {
    /**
     * Set only by the private constructor. It holds the field's text, or an empty string when the
     * field is absent, because optString falls back to an empty string.
     */
    private String value;
    private static int indexA = 0;
    private static int indexB = 1;
    private static int tokenIndex = 0;
    private static int stepIndex = 1;
    /**
     * Mixed into every encoded long in decodeString: it is multiplied in on one branch and XORed
     * in on the other.
     */
    private static long keyMask = 4028156606341310680L;
    public static int keyOffset = 0;
    /**
     * Source array for buildKey; initKeys replaces the null with an empty array during class
     * initialization.
     */
    public static byte[] keyBytes = null;

    static {
        initKeys();
    }

    /**
     * Private, so instances come only from fromResponseBody.
     */
    private LabeledTextEntry$onboard_recogKitFullRelease(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // This key is passed to decodeString and becomes the cursor offset, so a different key
        // yields a different prefix.
        int key = 6822 - ImageFormat.getBitsPerPixel(0);
        Object[] result = new Object[1];
        decodeString("", key, result);
        // The result is the decoded prefix, then the value, then a closing brace; intern returns
        // the pooled copy of the prefix.
        String text = sb.append(((String) result[0]).intern()).append(value).append('}').toString();
        // Only the shared stepIndex counter changes here; the returned text does not depend on it.
        int i = tokenIndex + 11;
        stepIndex = i % 128;
        int parity = i % 2;
        return text;
    }

    public static LabeledTextEntry$onboard_recogKitFullRelease fromResponseBody(ResponseBody responseBody)
            throws IOException, JSONException {
        // string() reads and closes the whole body, so the body cannot be read again; an I/O
        // failure propagates as IOException.
        String body = responseBody.string();
        // Throws JSONException when the body is not a JSON object.
        JSONObject json = new JSONObject(body);
        int key = 42221 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString("", key, result);
        String optString = json.optString(((String) result[0]).intern());
        LabeledTextEntry$onboard_recogKitFullRelease response = new LabeledTextEntry$onboard_recogKitFullRelease(optString);
        // Updates tokenIndex from stepIndex as a side effect before returning the object built
        // above.
        int i = stepIndex + 117;
        tokenIndex = i % 128;
        if ((i % 2 != 0 ? '9' : 'J') == 'J') {
            return response;
        }
        throw null;
    }

    // Decodes an obfuscated string; the per-character steps are resolved by reflection and cached.
    private static void decodeString(String str, int key, Object[] objArr) {
        // Everything runs inside one try, so that checked reflection exceptions leave through
        // rethrow without being declared.
        try {
            char[] charArray;
            // Both callers shown pass a literal, so str is non-null in those calls.
            if (str != null) {
                charArray = str.toCharArray();
                int i = indexB + 61;
                indexA = i % 128;
                int parity = i % 2;
            } else {
                charArray = null;
            }
            // The cursor carries the key as offset and the current index as position, and the
            // reflected helpers receive it. No shown code increments position, so each loop ends
            // only because the helper with id 877460609 changes it.
            DecodeCursor decodeCursor = new DecodeCursor();
            decodeCursor.offset = key;
            int length = charArray.length;
            // Pass one fills encoded with one long per input character; pass two narrows them into
            // decoded.
            long[] encoded = new long[length];
            decodeCursor.position = 0;
            while (true) {
                if (!(decodeCursor.position < charArray.length)) {
                    char[] decoded = new char[length];
                    // Reset so the second pass starts again at index 0.
                    decodeCursor.position = 0;
                    while (true) {
                        if (!(decodeCursor.position < charArray.length)) {
                            // The string goes back through objArr[0], because the method returns
                            // void.
                            String decodedText = new String(decoded);
                            int i = indexB + 11;
                            indexA = i % 128;
                            if (i % 2 != 0) {
                                int fault = 40 / 0;
                                objArr[0] = decodedText;
                                return;
                            }
                            objArr[0] = decodedText;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        decoded[decodeCursor.position] = (char) (int) encoded[decodeCursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decodeCursor;
                            args[0] = decodeCursor;
                            // Method 877460609 is cached by integer id. On a miss it is found by
                            // class lookup plus a buildKey name, then stored. Three sites compute
                            // the findClass arguments differently, and whichever runs first fills
                            // the cache.
                            Object method = ReflectionCache.methodCache.get(877460609);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getEdgeSlop()
                                        >> 16), ImageFormat.getBitsPerPixel(0) + 28,
                                        TextUtils.lastIndexOf("", '0', 0) + 508);
                                byte base = (byte) 0;
                                byte shift = (byte) (base + 1);
                                Object[] nameHolder = new Object[1];
                                buildKey(base, shift, (byte) (shift - 1), nameHolder);
                                method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(877460609, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // invoke wraps the helper's exception, so its cause is rethrown to
                            // surface the original error.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                }
                // The parity of the counter chooses between the two encoding branches. Both call
                // the same two helpers and differ only in how keyMask is combined.
                int i = indexB + 111;
                indexA = i % 128;
                if (i % 2 != 0) {
                    int index = decodeCursor.position;
                    char ch = charArray[decodeCursor.position];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decodeCursor;
                        args[1] = decodeCursor;
                        args[0] = (int) ch;
                        // This helper takes the character code and the cursor twice and returns a
                        // boxed Long, which is unboxed below.
                        Object method = ReflectionCache.methodCache.get(1046202843);
                        if (method == null) {
                            char charSeed = (char) (30815 - View.MeasureSpec.getSize(0));
                            int lengthSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ReflectionCache.findClass(charSeed, lengthSeed,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 621);
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            Object[] nameHolder = new Object[1];
                            buildKey(base, shift, (byte) shift, nameHolder);
                            method = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1046202843, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Multiplicative variant of the encoding step.
                    encoded[index] = longValue * (keyMask / 2622128477554081229L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decodeCursor;
                        args[0] = decodeCursor;
                        Object method = ReflectionCache.methodCache.get(877460609);
                        if (method == null) {
                            char charSeed = (char) TextUtils.indexOf("", "");
                            int lengthSeed = KeyEvent.getDeadChar(0, 0) + 27;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.findClass(charSeed, lengthSeed,
                                    508 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 1);
                            Object[] nameHolder = new Object[1];
                            buildKey(base, shift, (byte) (shift - 1), nameHolder);
                            method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(877460609, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the loop test after the helper has moved the cursor.
                        continue;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                int index = decodeCursor.position;
                char ch = charArray[decodeCursor.position];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = decodeCursor;
                    args[1] = decodeCursor;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methodCache.get(1046202843);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.findClass((char) (30815
                                - View.getDefaultSize(0, 0)), (ViewConfiguration.getJumpTapTimeout() >> 16) + 18,
                                621 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte base = (byte) 0;
                        byte shift = (byte) base;
                        Object[] nameHolder = new Object[1];
                        buildKey(base, shift, (byte) shift, nameHolder);
                        method = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1046202843, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // XOR variant of the encoding step.
                encoded[index] = longValue ^ (keyMask ^ 0x2463abf52c0bfdcdL);
                try {
                    Object[] args = new Object[2];
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.methodCache.get(877460609);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.findClass((char) (pointLength > 0.0F ? 1
                                : pointLength == 0.0F ? 0 : -1), 27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                507 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte base = (byte) 0;
                        byte shift = (byte) (base + 1);
                        Object[] nameHolder = new Object[1];
                        buildKey(base, shift, (byte) (shift - 1), nameHolder);
                        method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(877460609, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - first*2 bytes. Each shown call passes first as 0, so the result is
     * one byte long. The loop then returns on its first pass, and keyBytes is never indexed.
     */
    private static void buildKey(int first, byte second, int third, Object[] objArr) {
        // Start index into keyBytes for any byte after the first.
        int keyIndex = 4 - third * 2;
        int size = 1 - first * 2;
        byte[] source = keyBytes;
        // The first byte comes from second alone; the two shown call shapes pass second as 0 or 1.
        int current = second * 2 + 108;
        byte[] bytes = new byte[size];
        int position;
        // A null keyBytes shifts the first byte by keyIndex. initKeys leaves the array non-null,
        // so the else branch runs.
        if (source == null) {
            current += keyIndex;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) current;
            if (nextPosition == size) {
                // With high byte 0, this constructor maps each byte to the char of the same
                // unsigned value.
                objArr[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous one plus the next keyBytes entry.
            current += source[keyIndex];
            keyIndex++;
            position = nextPosition;
        }
    }

    /**
     * Runs from the static initializer, so keyBytes is set before buildKey can be reached.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 227;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

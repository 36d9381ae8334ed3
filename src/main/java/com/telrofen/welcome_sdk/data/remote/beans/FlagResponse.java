/*
 * Turns an HTTP response body into one boolean flag. parse reads the whole body as text, parses it
 * as JSON, gets the key name from decodeString and reads that key with optBoolean, which gives
 * false when the key is missing. decodeString rebuilds a string from the static encodedChars table
 * in stages: it maps each table char through a method found by reflection, copies a slice,
 * transforms each char together with the previous output char, then rotates, reverses and shifts
 * the result. The static initializer must run initKeys before any decode. The counters tickA,
 * tickB, flagA and flagB are static, are rewritten on each call and are checked for parity before
 * a value is returned.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscator.runtime.IndexState;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagResponse {
    /**
     * Byte sequence that buildKeyString would add cumulatively when building a method name; filled
     * in by initKeys.
     */
    public static byte[] decodeKey = null;
    public static int decodeOffset = 0;
    /**
     * Each counter update adds a constant to another counter and takes the result modulo 128, so
     * all four stay in 0..127 and are shared by every call in the process.
     */
    private static int tickA;
    private static int tickB;
    private static int flagA;
    private static int flagB;
    /**
     * Source table for decodeString; each char is mapped through a reflective call before use, and
     * the slice [start, start+len) becomes the working buffer.
     */
    private static char[] encodedChars;
    private boolean value;

    static {
        // initKeys runs before the counters are set and before any decodeString call can reach
        // buildKeyString, which reads decodeKey.
        initKeys();
        tickA = 0;
        tickB = 1;
        flagA = 0;
        flagB = 1;
        encodedChars = new char[] {

        };
    }

    /**
     * Private, so instances come only from parse.
     */
    private FlagResponse(boolean value) {
        this.value = value;
    }

    /**
     * After a first parse flagB is 9, so i is 90, which is even; the stored value is returned and
     * flagA becomes 90.
     */
    public final boolean getValue() {
        int i = flagB + 81;
        flagA = i % 128;
        if (i % 2 == 0) {
            return this.value;
        }
        throw null;
    }

    /**
     * body.string() reads and consumes the body, so the caller cannot read it again; malformed
     * JSON propagates as JSONException.
     */
    public static FlagResponse parse(ResponseBody body) throws IOException, JSONException {
        String string = body.string();
        JSONObject json = new JSONObject(string);
        // decodeString reads params[0..3] as start, length, char shift and rotation amount.
        int[] params = new int[] {};
        Object[] objArray = new Object[1];
        // The decoded key comes back in objArray[0] because decodeString returns void; intern
        // returns the canonical instance of that string.
        decodeString("", true, params, objArray);
        boolean value = json.optBoolean(((String) objArray[0]).intern());

        FlagResponse obj = new FlagResponse(value);

        // flagA starts at 0, so the first call computes 9, which is odd; obj is returned and flagB
        // becomes 9.
        int i = flagA + 9;
        flagB = i % 128;
        if (i % 2 != 0) {
            return obj;
        }
        ((Object) null).hashCode();
        throw null;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(String in0, boolean in1, int[] in2, Object[] in3) {
        // Any Throwable raised below, checked or not, reaches the outer catch and leaves through
        // rethrow with its original type, even though the method declares no exceptions.
        try {
            int tick = tickA + 11;
            tickB = tick % 128;
            // tickA starts at 0, so the first call computes 11, which is odd, and decoding
            // proceeds.
            if (tick % 2 != 0) {
                // ISO-8859-1 turns each char of in0 into one byte; array[i] == 1 chooses which of
                // two reflective methods transforms position i, and a null in0 skips that step
                // entirely.
                byte[] array = in0 != null ? in0.getBytes("ISO-8859-1") : null;

                // state.index is the loop position and is passed to the reflective step at the end
                // of each iteration.
                IndexState state = new IndexState();

                int start = in2[0];
                int len = in2[1];
                int shift = in2[2];
                int mode = in2[3];

                char[] table = encodedChars;
                if (table != null) {
                    tickB = (tickA + 7) % 128;

                    int length = table.length;
                    char[] newTable = new char[length];
                    for (int h = 0; h < length; h++) {
                        char c = table[h];
                        char swapped;
                        try {
                            Object[] args = {(int) c};
                            // The method is looked up in ReflectionCache.cache under a fixed int
                            // key; on a miss it is resolved through loadClass and getMethod and
                            // stored, so later chars and calls reuse it.
                            Object method = ReflectionCache.cache.get(1641158699);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0, 0),
                                        27 - (ViewConfiguration.getTouchSlop() >> 8),
                                        1377 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                                ReflectionCache.cache.put(1641158699, method);
                            }
                            swapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps exceptions from the called method in
                            // InvocationTargetException; unwrapping getCause lets the original
                            // exception propagate.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        newTable[h] = swapped;
                    }
                    table = newTable;
                }

                char[] var17 = new char[len];
                // Throws ArrayIndexOutOfBoundsException if start + len exceeds the table length.
                System.arraycopy(table, start, var17, 0, len);

                if (array != null) {
                    char[] decoded = new char[len];
                    state.index = 0;
                    // Each output char is computed from its source char and the char produced just
                    // before it, starting from '\0', so positions must be handled in order.
                    char previous = '\0';
                    while (state.index < len) {
                        tickB = (tickA + 99) % 128;
                        int index = state.index;
                        char c = var17[state.index];
                        char result;
                        if (array[state.index] == 1) {
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(1351367547);
                                if (method == null) {
                                    char a = (char) (ExpandableListView.getPackedPositionGroup(0L) + 48301);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class<?>) ReflectionCache.loadClass(a,
                                            33 - (packedPositionForGroup < 0L ? -1
                                                    : packedPositionForGroup == 0L ? 0 : 1),
                                            1592 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1351367547, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = ReflectionCache.cache.get(1415100984);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass(
                                            (char) (android.os.Process.myTid() >> 22),
                                            39 - Drawable.resolveOpacity(0, 0),
                                            TextUtils.lastIndexOf("", '0') + 1441)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1415100984, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        decoded[index] = result;
                        // Read before the reflective call below runs, because state is passed to
                        // that call.
                        previous = decoded[state.index];

                        // Nothing else in this loop changes state.index, so the loop ends only if
                        // this call advances it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(169816153);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass((char) (34851
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        44 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        695 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] args4 = new Object[1];
                                // With i1 = 0, buildKeyString computes n = 1 - 0*3 = 1, so the
                                // method name has a single char.
                                buildKeyString(b, b2, (byte) b2, args4);
                                method = clazz.getMethod((String) args4[0], Object.class, Object.class);
                                ReflectionCache.cache.put(169816153, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }

                    tickA = (tickB + 27) % 128;
                    var17 = decoded;
                }

                // Rotate the characters by the given amount.
                if (mode > 0) {
                    char[] copy = new char[len];
                    System.arraycopy(var17, 0, copy, 0, len);
                    int split = len - mode;
                    System.arraycopy(copy, 0, var17, split, mode);
                    System.arraycopy(copy, mode, var17, 0, split);
                }

                // Reverses the buffer when in1 is true, for example "cdeab" becomes "baedc".
                if (in1) {
                    tickB = (tickA + 25) % 128;
                    char[] newTable = new char[len];
                    state.index = 0;
                    while (state.index < len) {
                        newTable[state.index] = var17[len - state.index - 1];
                        state.index = state.index + 1;
                    }
                    tickB = (tickA + 7) % 128;
                    var17 = newTable;
                }

                if (shift > 0) {
                    state.index = 0;
                    while (state.index < len) {
                        // Subtracts in2[2] (the same value as shift) from each char; char
                        // arithmetic wraps modulo 65536.
                        var17[state.index] = (char) (var17[state.index] - in2[2]);
                        state.index = state.index + 1;
                    }
                }
                in3[0] = new String(var17);
                return;
            }
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds n = 1 - 3*i1 bytes: the first is 99 - 2*i (plus p when decodeKey is null), and each
     * later byte adds decodeKey[p] to the previous one after p is incremented. new String(bytes,
     * 0) gives each char the value byte & 0xff with a zero high byte.
     */
    private static void buildKeyString(byte b, int i, int i1, Object[] out) {
        int n = 1 - i1 * 3;
        int p = 3 - b * 2;
        byte[] key = decodeKey;
        int x = 99 - i * 2;
        byte[] keyChars = new byte[n];
        int len = n - 1;
        int j = 0;
        if (key == null) {
            x = p + x;
        }
        while (true) {
            keyChars[j] = (byte) x;
            int next = j + 1;
            if (j == len) {
                out[0] = new String(keyChars, 0);
                return;
            }
            p++;
            x = key[p] + x;
            j = next;
        }
    }

    /**
     * Package-private and called from the static initializer.
     */
    static void initKeys() {
        decodeKey = new byte[] {

        };
        decodeOffset = 112;
    }

    /**
     * Generic rethrow: the cast to T is erased, so any Throwable leaves unwrapped, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable in0) throws T {
        throw (T) in0;
    }
}

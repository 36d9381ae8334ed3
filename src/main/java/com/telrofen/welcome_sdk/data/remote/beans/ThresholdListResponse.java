/*
 * Turns an HTTP response body into a list of ThresholdEntry objects. parse reads the JSON, takes a
 * string stored under a decoded key, splits it on a decoded separator and builds one entry from
 * each group of four fields. decodeString reads its input two chars at a time and looks them up in
 * a grid built from encodedChars; the grid width is key, which comes from passing seedChar through
 * a reflective method. Each output char is then XORed with a constant. The static initializer sets
 * decodeKey, decodeOffset, encodedChars and seedChar before any decode can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.CipherState;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThresholdListResponse {
    /**
     * Bytes that buildKeyString would subtract cumulatively when building a method name.
     */
    public static byte[] decodeKey = null;
    /**
     * Set to 7 by initKeys; buildKeyString arguments are derived from it, 7 >>> 2 = 1 at the first
     * lookup and 7 - 4 = 3 at the second.
     */
    public static int decodeOffset;
    /**
     * Grid of width key, indexed as row * key + column.
     */
    private static char[] encodedChars;
    /**
     * Mapped through the reflective method to key, which is the grid width and the modulus used
     * for column shifts.
     */
    private static char seedChar;
    private static int tickA;
    private static int tickB;
    private static int flagA;
    private static int flagB;
    private List<ThresholdEntry> thresholds;

    static {
        // initKeys runs right after this and sets decodeOffset to 7, so the order of these two
        // lines matters.
        decodeOffset = 0;
        initKeys();
        tickA = 0;
        tickB = 1;
        flagA = 0;
        flagB = 1;
        // Fills encodedChars and seedChar; decodeString reads both.
        initChars();
        View.MeasureSpec.getMode(0);
        TextUtils.lastIndexOf("", '0');
        int i = flagB + 67;
        flagA = i % 128;
        if (i % 2 != 0) {
            int trap = 56 / 0;
        }
    }

    private ThresholdListResponse(List<ThresholdEntry> thresholds) {
        this.thresholds = thresholds;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this instance; after a
     * first parse flagA is 80, giving flagB 35 and then 102, which is even, so the list is
     * returned.
     */
    public final List<ThresholdEntry> getThresholds() {
        int i = flagA + 83;
        flagB = i % 128;
        List<ThresholdEntry> list = this.thresholds;
        int i3 = flagB + 67;
        flagA = i3 % 128;
        if (i3 % 2 == 0) {
            return list;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Long.parseLong throws NumberFormatException when the fourth field of a group is not numeric;
     * this unchecked exception propagates to the caller.
     */
    public static ThresholdListResponse parse(ResponseBody body) throws IOException, JSONException {
        String string = body.string();
        JSONObject json = new JSONObject(string);

        Object[] objArray = new Object[1];
        // The first argument is the output length, and the second is the offset subtracted from
        // chars in equal pairs and from a trailing odd char.
        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 11,
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 9), "", objArray);
        // optString returns an empty string when the key is missing, so a missing key does not
        // throw here.
        String thresholdsString = json.optString(((String) objArray[0]).intern());

        List<ThresholdEntry> thresholds = new ArrayList<>();
        Object[] objArray1 = new Object[1];
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1,
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 80), "", objArray1);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings.
        String[] split = thresholdsString.split(((String) objArray1[0]).intern());
        flagA = (flagB + 79) % 128;
        // Entries come in groups of four; the third field of each group is not used.
        for (int i = 0; i + 3 < split.length; i = i + 4) {
            ThresholdEntry threshold = new ThresholdEntry();
            threshold.setId(split[i]);
            threshold.setName(split[i + 1]);
            threshold.setValue(Long.parseLong(split[i + 3]));
            thresholds.add(threshold);
            flagB = (flagA + 57) % 128;
        }

        return new ThresholdListResponse(thresholds);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int length, byte offset, String input, Object[] out) {
        try {
            // The input is consumed as chars, two per step of the loop below.
            char[] array = input != null ? input.toCharArray() : null;

            CipherState state = new CipherState();
            char[] table = encodedChars;
            if (table != null) {
                int len = table.length;
                char[] newTable = new char[len];

                for (int i = 0; i < len; i++) {
                    char c = table[i];
                    char swapped;
                    try {
                        Object[] args = {(int) c};
                        // The same cache key is used for the seedChar mapping below, so whichever
                        // lookup runs first resolves the method and the other reuses it.
                        Object method = ReflectionCache.cache.get(-1665934710);
                        if (method == null) {
                            char a = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> clazz = (Class<?>) ReflectionCache.loadClass(a,
                                    19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1294);
                            byte seed = (byte) 0;
                            byte seed2 = (byte) seed;
                            Object[] args2 = new Object[1];
                            buildKeyString(seed, seed2, (byte) seed2, args2);
                            method = clazz.getMethod((String) args2[0], int.class);
                            ReflectionCache.cache.put(-1665934710, method);
                        }
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    newTable[i] = swapped;
                }
                table = newTable;
            }

            char key;
            try {
                Object[] args = {(int) seedChar};
                Object method2 = ReflectionCache.cache.get(-1665934710);
                if (method2 == null) {
                    long packedFlags2 = ExpandableListView.getPackedPositionForGroup(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class<?> clazz = (Class<?>) ReflectionCache.loadClass(
                            (char) (packedFlags2 < 0L ? -1 : packedFlags2 == 0L ? 0 : 1),
                            20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1294);
                    byte seed = (byte) 0;
                    byte seed2 = (byte) seed;
                    Object[] args2 = new Object[1];
                    buildKeyString(seed, seed2, (byte) seed2, args2);
                    method2 = clazz.getMethod((String) args2[0], int.class);
                    ReflectionCache.cache.put(-1665934710, method2);
                }
                key = (Character) ((Method) method2).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // For an odd length the last char is handled alone: length 11 gives len 10, out2[10] =
            // array[10] - offset, and the pairs cover indices 0..9.
            char[] out2 = new char[length];
            int len;
            if (length % 2 == 0) {
                len = length;
            } else {
                tickA = (tickB + 85) % 128;
                len = length - 1;
                out2[len] = (char) (array[len] - offset);
            }

            if (len > 1) {
                tickB = (tickA + 95) % 128;

                state.index = 0;
                while (state.index < len) {
                    state.charA = array[state.index];
                    state.charB = array[state.index + 1];

                    // A pair of equal chars skips the grid and only subtracts offset from both.
                    if (state.charA != state.charB) {
                        int matchedColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) key;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) key;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) key;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) key;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.cache.get(378437852);
                            if (method == null) {
                                char a = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class<?> clazz = (Class<?>) ReflectionCache.loadClass(a,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19,
                                        1092 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte key2 = (byte) (decodeOffset >>> 2);
                                byte key3 = (byte) (key2 - 1);
                                Object[] args2 = new Object[1];
                                buildKeyString(key2, key3, (byte) key3, args2);
                                method = clazz.getMethod((String) args2[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(378437852, method);
                            }
                            // The result is compared with state.colB; the row and column fields
                            // read after this come only from state, which this call and the next
                            // one receive.
                            matchedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        if (matchedColumn == state.colB) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) key;
                                args[8] = state;
                                args[7] = (int) key;
                                args[6] = (int) key;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) key;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method3 = ReflectionCache.cache.get(1198302090);
                                if (method3 == null) {
                                    Class<?> clazz = (Class<?>) ReflectionCache.loadClass(
                                            (char) (-1 - android.os.Process.getGidForName("")),
                                            TextUtils.indexOf("", "") + 33,
                                            456 - (android.os.Process.myPid() >> 22));
                                    byte key2 = (byte) (decodeOffset - 4);
                                    byte key3 = (byte) (key2 - 3);
                                    Object[] args2 = new Object[1];
                                    buildKeyString(key2, key3, (byte) key3, args2);
                                    method3 = clazz.getMethod((String) args2[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.cache.put(1198302090, method3);
                                }
                                firstIndex = (Integer) ((Method) method3).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Same-column case: for example key 5, rowB 2 and colB 3 give index 13
                            // for the second char; the first char's index comes from the
                            // reflective call.
                            int y = state.rowB * key + state.colB;
                            out2[state.index] = table[firstIndex];
                            out2[state.index + 1] = table[y];
                        } else if (state.rowA == state.rowB) {
                            // Same-row case: each column moves one place left with wraparound;
                            // adding key keeps the value non-negative, so with key 5 column 0
                            // becomes 4 and column 3 becomes 2.
                            state.colA = (state.colA + key - 1) % key;
                            state.colB = (state.colB + key - 1) % key;
                            int z = state.rowA * key + state.colA;
                            int y = state.rowB * key + state.colB;
                            out2[state.index] = table[z];
                            out2[state.index + 1] = table[y];
                        } else {
                            // Different rows and columns: the columns are swapped. With key 5, A
                            // at (1,2) and B at (3,4) give 1*5+4 = 9 and 3*5+2 = 17.
                            int z = state.rowA * key + state.colB;
                            int y = state.rowB * key + state.colA;
                            out2[state.index] = table[z];
                            out2[state.index + 1] = table[y];
                        }
                    } else {
                        out2[state.index] = (char) (state.charA - offset);
                        out2[state.index + 1] = (char) (state.charB - offset);
                    }

                    // Steps by two; len is even here, so index + 1 stays in range.
                    state.index += 2;
                }
            }

            // The XOR covers every position up to length, including the odd trailing char.
            for (int i = 0; i < length; i++) {
                out2[i] ^= 0x359a;
            }

            out[0] = new String(out2);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Produces size = 4*in2 + 1 bytes. The first byte is 121 - in0, or last - keyIndex when
     * decodeKey is null, and each later byte subtracts decodeKey[keyIndex] after keyIndex is
     * incremented. Every call in this class passes in2 = 0, so size is 1 and the loop returns
     * after writing one byte without indexing decodeKey.
     */
    private static void buildKeyString(int in0, int in1, short in2, Object[] out) {
        int keyIndex = 3 - in1 * 4;
        byte[] array = decodeKey;
        int x = 121 - in0;
        int size = in2 * 4 + 1;
        byte[] array2 = new byte[size];
        int last = size - 1;
        int i = 0;
        if (array == null) {
            x = -keyIndex + last;
        }
        while (true) {
            array2[i] = (byte) x;
            keyIndex++;
            if (i == last) {
                out[0] = new String(array2, 0);
                return;
            }
            i++;
            x = -array[keyIndex] + x;
        }
    }

    /**
     * Package-private and called from the static initializer; it supplies the grid and seed that
     * decodeString needs.
     */
    static void initChars() {
        encodedChars = new char[] {

        };
        seedChar = '\u2678';
    }

    /**
     * Package-private and called from the static initializer before initChars.
     */
    static void initKeys() {
        decodeKey = new byte[] {

        };
        decodeOffset = 7;
    }

    /**
     * Generic rethrow: the cast to T is erased, so checked exceptions leave decodeString unwrapped
     * even though it declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable in0) throws T {
        throw (T) in0;
    }
}

/*
 * Holds three strings read from a JSON object and returns them through getters. valueOf builds
 * each JSON key at run time with decode, reads it with optString, and passes the three values to
 * the private constructor. decode maps the static table and separator through methods resolved by
 * reflection and cached in ReflectionCache.Lookup.methods under integer ids, runs a two-character
 * grid substitution, then XORs every char with a constant. buildString supplies the reflective
 * method names from encodedBytes. The static counters are shared mutable state changed on each
 * call, and the static initializer must fill seed, encodedBytes, table and separator before any
 * decode runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.CipherState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Instances come only from valueOf, because the constructor is private, and no shown code changes
 * the three fields afterwards.
 */
public final class StringTriple {
    /**
     * Byte source that buildString adds up, one byte per output character after the first;
     * initSeed assigns it during class initialization.
     */
    public static byte[] encodedBytes = null;
    /**
     * Only its low three bits are used: decode takes seed & 7 as buildString's offset. With seed
     * 153 that is 1, so start becomes 0.
     */
    public static int seed = 0;
    /**
     * Stepped by decode and reduced mod 128, so both stay in 0..127; the parity of each step picks
     * a branch.
     */
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Updated by the getters, valueOf and the static initializer; each new value is a sum mod 128.
     */
    private static int spoofState = 0;
    private static int maskState = 1;
    /**
     * Mapped through the same reflective char method as the table; the result becomes gridWidth,
     * the column count of the substitution grid.
     */
    private static char separator;
    /**
     * Grid read row-major by decode, so the cell at row r, column c is index r * gridWidth + c.
     */
    private static char[] table;
    private String third;
    private String second;
    private String first;

    /**
     * Stores the values as given; when called from valueOf, none is null, because optString
     * returns an empty string for a missing key.
     */
    private StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    static {
        // seed is reset before initSeed and the counters are set before initTable, so all static
        // state is in place before any decode call.
        com.telrofen.welcome_sdk.data.remote.beans.StringTriple.seed = 0;
        com.telrofen.welcome_sdk.data.remote.beans.StringTriple.initSeed();
        com.telrofen.welcome_sdk.data.remote.beans.StringTriple.sequenceA = 0;
        sequenceB = 1;
        spoofState = 0;
        maskState = 1;
        com.telrofen.welcome_sdk.data.remote.beans.StringTriple.initTable();
        ExpandableListView.getPackedPositionGroup(0L);
        View.resolveSize(0, 0);
        // With spoofState 0, i is 109, which is odd, so the ternary yields 'X' and the guarded
        // block is skipped; maskState becomes 109.
        int i = spoofState + 109;
        maskState = i % 128;
        if ((i % 2 == 0 ? 'N' : 'X') != 'X') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getSecond() {
        // The parity of maskState + 57 picks the path; on even i the field is returned directly.
        // On odd i the try block dereferences null, so the NullPointerException is rethrown to the
        // caller.
        int i = maskState + 57;
        spoofState = i % 128;
        if ((i % 2 != 0 ? '=' : '1') != '=') {
            return this.second;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return this.second;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getThird() {
        // Returns third on every path; the two counter updates leave spoofState at (maskState +
        // 87) % 128.
        int i = maskState + 95;
        spoofState = i % 128;
        boolean firstOdd = i % 2 != 0;
        String str = this.third;
        int i2 = maskState + 87;
        spoofState = i2 % 128;
        boolean secondOdd = i2 % 2 != 0;
        return str;
    }

    public final String getFirst() {
        // On odd i, '#' is chosen and first is returned; on even i the try block divides by zero
        // and the ArithmeticException propagates to the caller.
        int i = spoofState + 31;
        maskState = i % 128;
        String str;
        if ((i % 2 == 0 ? (char) 3 : (char) '#') != '#') {
            str = this.first;
            try {
                int i2 = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            str = this.first;
        }
        return str;
    }

    /**
     * Each key is built by decode, whose length argument sets the key's character count, and is
     * interned before lookup, so equal keys share one String instance.
     */
    public static StringTriple valueOf(JSONObject json) {
        int alpha = Color.alpha(0);
        byte indexOf = (byte) (TextUtils.indexOf("", "") + 39);
        Object[] firstKey = new Object[1];
        decode(alpha + 2, indexOf, "", firstKey);
        // optString yields an empty string rather than null for a missing or null entry, so the
        // triple always holds three non-null strings.
        String opt = json.optString(((String) firstKey[0]).intern());
        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
        byte lastIndexOf2 = (byte) (TextUtils.lastIndexOf("", '0', 0) + 82);
        Object[] secondKey = new Object[1];
        decode(7 - lastIndexOf, lastIndexOf2, "", secondKey);
        String opt2 = json.optString(((String) secondKey[0]).intern());
        int green = Color.green(0);
        byte capsMode = (byte) (TextUtils.getCapsMode("", 0, 0) + 96);
        Object[] thirdKey = new Object[1];
        decode(green + 6, capsMode, "", thirdKey);
        String opt3 = json.optString(((String) thirdKey[0]).intern());
        StringTriple stringTriple = new StringTriple(opt, opt2, opt3);
        // This counter update happens after construction and does not change the returned object.
        int i = maskState + 101;
        spoofState = i % 128;
        int i2 = i % 2;
        return stringTriple;
    }

    // Decodes a string through a digraph table lookup whose helpers are resolved by reflection; the result goes to result[0].
    private static void decode(int length, byte key, String encoded, Object[] result) {
        try {
            // A null input leaves chars null; only the pair loop and the odd-length step read it.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // Carries the pair index, the two current chars and their rows and columns between
            // this loop and the reflective helpers.
            CipherState cipherState = new CipherState();
            char[] decodedTable = table;
            // When table is non-null, each entry is mapped through the cached int-to-char method
            // into a fresh array, so the static table itself is never rewritten.
            if ((decodedTable != null ? (char) 14 : (char) 9) != 9) {
                int sequence = sequenceB + 25;
                sequenceA = sequence % 128;
                int tableLength = decodedTable.length;
                char[] tableChars = new char[tableLength];
                int position = 0;
                while (position < tableLength) {
                    int step = sequenceB + 43;
                    sequenceA = step % 128;
                    // step = sequenceB + 43; its parity chooses between two branches that call the
                    // same cached method.
                    if (!(step % 2 == 0)) {
                        char tableChar;
                        try {
                            Object[] args = {Integer.valueOf(decodedTable[position])};
                            // The Method is resolved once, by loading a class and naming the
                            // method with buildString, then reused from the cache on later calls.
                            Object method = ReflectionCache.Lookup.methods.get(-1665934710);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.Lookup.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf((CharSequence) "", "", 0, 0) + 19, 1294 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                Object[] methodName = new Object[1];
                                // With a length of 0, buildString returns a one-character name,
                                // since its size is 0 * 3 + 1.
                                buildString(b, b, (byte) b, methodName);
                                method = cls.getMethod((String) methodName[0], Integer.TYPE);
                                ReflectionCache.Lookup.methods.put(-1665934710, method);
                            }
                            tableChar = ((Character) ((Method) method).invoke(null, args)).charValue();
                        } catch (Throwable e) {
                            // Reflective invocation wraps exceptions from the target method, so
                            // the cause is rethrown when present, letting callers see the
                            // underlying error.
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                throw e;
                            }
                            throw cause;
                        }
                        tableChars[position] = tableChar;
                        position >>= 0;
                        continue;
                    }
                    char tableChar;
                    try {
                        Object[] args = {Integer.valueOf(decodedTable[position])};
                        Object method = ReflectionCache.Lookup.methods.get(-1665934710);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.Lookup.loadClass((char) ExpandableListView.getPackedPositionGroup(0L), 18 - TextUtils.indexOf((CharSequence) "", '0', 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 1294);
                            byte b = (byte) 0;
                            Object[] methodName = new Object[1];
                            buildString(b, b, (byte) b, methodName);
                            method = cls.getMethod((String) methodName[0], Integer.TYPE);
                            ReflectionCache.Lookup.methods.put(-1665934710, method);
                        }
                        tableChar = ((Character) ((Method) method).invoke(null, args)).charValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    tableChars[position] = tableChar;
                    position++;
                }
                decodedTable = tableChars;
            }
            // The separator is mapped the same way; the resulting gridWidth drives every row and
            // column calculation below.
            char separatorChar = separator;
            char gridWidth;
            try {
                Object[] args = {Integer.valueOf(separatorChar)};
                Object method = ReflectionCache.Lookup.methods.get(-1665934710);
                if (method == null) {
                    char size = (char) View.MeasureSpec.getSize(0);
                    int longPressTimeout = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class<?> cls = (Class<?>) ReflectionCache.Lookup.loadClass(size, longPressTimeout, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 1293);
                    byte b = (byte) 0;
                    Object[] methodName = new Object[1];
                    buildString(b, b, (byte) b, methodName);
                    method = cls.getMethod((String) methodName[0], Integer.TYPE);
                    ReflectionCache.Lookup.methods.put(-1665934710, method);
                }
                gridWidth = ((Character) ((Method) method).invoke(null, args)).charValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause == null) {
                    throw e;
                }
                throw cause;
            }
            char[] output = new char[length];
            int pairLength;
            // An odd length leaves one char without a partner; it is only shifted by key. For
            // length 7, pairLength is 6 and output[6] = chars[6] - key.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (chars[pairLength] - key);
            } else {
                pairLength = length;
            }
            // Chars are handled two at a time at index and index + 1, so pairLength must be even,
            // which the step above ensures.
            if (pairLength > 1) {
                cipherState.index = 0;
                while (cipherState.index < pairLength) {
                    int step = sequenceA + 125;
                    sequenceB = step % 128;
                    if (step % 2 == 0) {
                        cipherState.firstChar = chars[cipherState.index];
                        cipherState.secondChar = chars[cipherState.index % 1];
                    } else {
                        cipherState.firstChar = chars[cipherState.index];
                        cipherState.secondChar = chars[cipherState.index + 1];
                    }
                    // A pair of identical chars skips the grid and is just shifted by key, char by
                    // char.
                    if (cipherState.firstChar == cipherState.secondChar) {
                        output[cipherState.index] = (char) (cipherState.firstChar - key);
                        output[cipherState.index + 1] = (char) (cipherState.secondChar - key);
                    } else {
                        int lookup;
                        try {
                            // The helper receives the shared state and gridWidth; its int result
                            // is compared with cipherState.secondColumn to choose one of three
                            // cases.
                            Object[] args = {cipherState, cipherState, Integer.valueOf(gridWidth), cipherState, cipherState, Integer.valueOf(gridWidth), cipherState, cipherState, Integer.valueOf(gridWidth), cipherState, cipherState, Integer.valueOf(gridWidth), cipherState};
                            Object method = ReflectionCache.Lookup.methods.get(378437852);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class<?> cls = (Class<?>) ReflectionCache.Lookup.loadClass((char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), (ViewConfiguration.getLongPressTimeout() >> 16) + 19, 1091 - Gravity.getAbsoluteGravity(0, 0));
                                // With seed 153, b is 1 and start is 0, so this name is also one
                                // character long.
                                byte b = (byte) (seed & 7);
                                byte start = (byte) (b - 1);
                                Object[] methodName = new Object[1];
                                buildString(b, start, (byte) start, methodName);
                                method = cls.getMethod((String) methodName[0], Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                                ReflectionCache.Lookup.methods.put(378437852, method);
                            }
                            lookup = ((Integer) ((Method) method).invoke(null, args)).intValue();
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause == null) {
                                throw e;
                            }
                            throw cause;
                        }
                        // In this case a second helper supplies the first char's table index, and
                        // the second char keeps its own row and column.
                        if (lookup == cipherState.secondColumn) {
                            int intValue;
                            try {
                                Object[] args = {cipherState, cipherState, Integer.valueOf(gridWidth), Integer.valueOf(gridWidth), cipherState, cipherState, Integer.valueOf(gridWidth), Integer.valueOf(gridWidth), cipherState, Integer.valueOf(gridWidth), cipherState};
                                Object method = ReflectionCache.Lookup.methods.get(1198302090);
                                if (method == null) {
                                    Class<?> cls = (Class<?>) ReflectionCache.Lookup.loadClass((char) Color.red(0), 33 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 456 - View.MeasureSpec.getSize(0));
                                    byte b = (byte) 3;
                                    byte start = (byte) (b - 3);
                                    Object[] methodName = new Object[1];
                                    buildString(b, start, (byte) start, methodName);
                                    method = cls.getMethod((String) methodName[0], Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                    ReflectionCache.Lookup.methods.put(1198302090, method);
                                }
                                intValue = ((Integer) ((Method) method).invoke(null, args)).intValue();
                            } catch (Throwable e) {
                                // The cause is checked before the original here; the effect
                                // matches the other handlers, which rethrow the cause when
                                // present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = cipherState.secondRow * gridWidth + cipherState.secondColumn;
                            output[cipherState.index] = decodedTable[intValue];
                            output[cipherState.index + 1] = decodedTable[secondIndex];
                        } else if (cipherState.firstRow == cipherState.secondRow) {
                            cipherState.firstColumn = (cipherState.firstColumn + gridWidth - 1) % gridWidth;
                            cipherState.secondColumn = (cipherState.secondColumn + gridWidth - 1) % gridWidth;
                            int firstIndex = cipherState.firstRow * gridWidth + cipherState.firstColumn;
                            int secondIndex = cipherState.secondRow * gridWidth + cipherState.secondColumn;
                            output[cipherState.index] = decodedTable[firstIndex];
                            output[cipherState.index + 1] = decodedTable[secondIndex];
                        } else {
                            int firstIndex = cipherState.firstRow * gridWidth + cipherState.secondColumn;
                            int secondIndex = cipherState.secondRow * gridWidth + cipherState.firstColumn;
                            output[cipherState.index] = decodedTable[firstIndex];
                            output[cipherState.index + 1] = decodedTable[secondIndex];
                        }
                    }
                    cipherState.index += 2;
                }
            }
            // The XOR runs last and covers every position, including the odd trailing char, so
            // every output char is a grid or shifted value XOR 13722.
            for (int i = 0; i < length; i++) {
                output[i] = (char) (output[i] ^ 13722);
            }
            result[0] = new String(output);
        } catch (Throwable e) {
            // rethrowUnchecked lets checked exceptions from reflection leave this method, which
            // declares none.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Called from the static initializer after initSeed; it sets table to a zero-length array and
     * separator to 9848.
     */
    static void initTable() {
        table = new char[]{
        };
        separator = (char) 9848;
    }

    // Builds a reflective method name from the running sum of encodedBytes.
    private static void buildString(short offset, int start, int length, Object[] result) {
        // Output has length * 3 + 1 bytes. The first byte is 121 - offset, and each later byte
        // adds the next encodedBytes entry to a running sum.
        int size = length * 3 + 1;
        int value = 121 - offset;
        byte[] bArr = encodedBytes;
        // start picks where reading begins; position is incremented before each read, so with
        // start 0 the first byte read is encodedBytes[4].
        int position = 3 - start * 4;
        byte[] out = new byte[size];
        int last = size - 1;
        int i = 0;
        // With no byte array, the first value comes from position and size instead; for a one-byte
        // name the loop returns before reading the array.
        if (bArr == null) {
            value = position + last;
        }
        while (true) {
            position++;
            out[i] = (byte) value;
            if (i == last) {
                // This constructor takes a high byte of 0, so each char is the output byte read as
                // 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            value += bArr[position];
            i++;
        }
    }

    /**
     * Called first in the static initializer; it sets encodedBytes to a zero-length array and seed
     * to 153.
     */
    static void initSeed() {
        encodedBytes = new byte[]{
        };
        seed = 153;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps a facial recognition result: a pair of text and ResultsStatus handed to BaseResults, plus
 * an existing-user flag. parse reads a nested JSON object through JsonUtils.parsePair and a
 * boolean, with both keys produced by decodeString. toString uses decodeString the same way for
 * its labels. decodeString takes a slice of the static encodedChars table and passes each char
 * through methods loaded by reflection and cached in DecoderRuntime.methodCache, then rotates,
 * reverses and shifts the slice. The static counters stateA, stateB, sequenceA and sequenceB are
 * shared by every call and change on every pass, and some branches depend on their parity.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JsonUtils;
import com.a.b.DecodeCounter;
import com.strings.decoder.reflect.DecoderRuntime;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * An instance keeps the pair given to BaseResults and the mExistingUser flag given to the private
 * constructor, so instances come only from parse.
 */
public class FacialRecognitionResults extends BaseResults {
    /**
     * Read by buildKeyString as the table whose bytes are summed into each key byte.
     */
    public static byte[] encodedBytes;
    public static int encodedKey;
    /**
     * The char table decodeString slices; decodeString maps it into a new array, so this array
     * keeps its contents between calls.
     */
    private static char[] encodedChars;
    /**
     * stateA and stateB are updated modulo 128 in parse, toString and isExistingUser, and parse
     * and toString branch on the parity of stateB plus a constant.
     */
    private static int stateA;
    private static int stateB;
    /**
     * sequenceA and sequenceB are updated modulo 128 inside decodeString, and one branch there
     * depends on their parity.
     */
    private static int sequenceA;
    private static int sequenceB;
    static {
        // Runs before the counters are set, so encodedBytes and encodedKey hold their values
        // before any string is decoded.
        initStatics();
        sequenceA = 0;
        sequenceB = 1;
        stateA = 0;
        stateB = 1;
        encodedChars = new char[]{};
    }
    private boolean mExistingUser;

    private FacialRecognitionResults(Pair<String, ResultsStatus> pair, boolean existingUser) {
        super(pair);
        mExistingUser = existingUser;
    }

    /**
     * Returns the flag stored at construction and also moves stateB, for example stateA 0 leaves
     * stateB at 79.
     */
    public boolean isExistingUser() {
        int state = stateA;
        stateB = (state + 67) % 128;
        boolean existingUser = mExistingUser;
        stateB = (state + 79) % 128;
        return existingUser;
    }

    /**
     * stateB feeds the seed, for example stateB 1 gives seed 44, stateA 44, and the even branch,
     * which decodes its key without reversal.
     */
    public static FacialRecognitionResults parse(JSONObject jsonObject) {
        int seed = stateB + 43;
        stateA = seed % 128;
        Pair<String, ResultsStatus> pair;
        JSONObject scoreJson;
        if (seed % 2 != 0) {
            Object[] objectKey = new Object[1];
            decodeString("", new int[]{}, true, objectKey);
            scoreJson = jsonObject.optJSONObject(((String) objectKey[0]).intern());
        } else {
            Object[] objectKey = new Object[1];
            decodeString("", new int[]{}, false, objectKey);
            scoreJson = jsonObject.optJSONObject(((String) objectKey[0]).intern());
        }
        // optJSONObject gives null when the key is absent or not an object, and in that case a
        // null pair goes to BaseResults.
        if (scoreJson != null) {
            int next = stateB + 57;
            stateA = next % 128;
            pair = JsonUtils.parsePair(scoreJson);
        } else {
            pair = null;
        }
        Object[] booleanKey = new Object[1];
        decodeString("", new int[]{}, false, booleanKey);
        // optBoolean yields false when the key is missing or cannot be read as a boolean.
        final boolean existingUser = jsonObject.optBoolean(((String) booleanKey[0]).intern());
        final FacialRecognitionResults facialRecognitionResults = new FacialRecognitionResults(pair, existingUser);
        // The parity of stateB plus 11 decides whether the built object is returned from this
        // path.
        int check = stateB + 11;
        stateA = check % 128;
        if (check % 2 == 0) {
            return facialRecognitionResults;
        }
        throw null;
    }


    @Override
    public String toString() {
        // Joins a decoded prefix, the flag, a decoded separator, the inherited getOverallScore
        // value and a closing brace.
        StringBuilder builder = new StringBuilder();
        Object[] prefix = new Object[1];
        decodeString("", new int[]{}, false, prefix);
        StringBuilder append = builder.append(((String) prefix[0]).intern()).append(mExistingUser);
        Object[] separator = new Object[1];
        decodeString("", new int[]{}, true, separator);
        String text = append.append(((String) separator[0]).intern()).append(getOverallScore()).append('}').toString();
        int check = stateB + 79;
        stateA = check % 128;
        if (check % 2 == 0) {
            return text;
        }
        throw null;
    }

    /**
     * params must hold offset, length, shift and rotation in that order, and the decoded text is
     * returned through result[0]. The table slice is mapped char by char, optionally chained
     * through flags, then rotated, reversed and shifted in that fixed order, so changing the order
     * changes the output. Any Throwable is rethrown unchecked through rethrow.
     */
    private static void decodeString(String flagSource, int[] params, boolean reverse, Object[] result) {
        try {
            int step = sequenceB + 115;
            sequenceA = step % 128;
            byte[] flags = flagSource == null ? null : flagSource.getBytes("");
            DecodeCounter counter = new DecodeCounter();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] decoded = encodedChars;
            if (decoded != null) {
                int tableStep = sequenceA + 101;
                sequenceB = tableStep % 128;
                // Both branches allocate the same size, so the parity only affects which counter
                // values are stored.
                char[] newDecoded = tableStep % 2 == 0 ? new char[decoded.length] : new char[decoded.length];
                // Every table char goes through a reflectively loaded decoder
                for (int i = 0; i < newDecoded.length; i++) {
                    char current = decoded[i];
                    char plain;
                    try {
                        Object[] args = {(int) current};
                        // The Method is looked up once per int key and reused from the cache on
                        // later calls.
                        Object method = DecoderRuntime.methodCache.get(1641158699);
                        if (method == null) {
                            method = ((Class) DecoderRuntime.loadClass((char) View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27,
                                    1378 - TextUtils.getOffsetAfter("", 0))).getMethod("", int.class);
                            DecoderRuntime.methodCache.put(1641158699, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception raised by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    newDecoded[i] = plain;
                    int loopStep = sequenceA + 21;
                    sequenceB = loopStep % 128;
                }
                decoded = newDecoded;
            }
            char[] output = new char[length];
            // offset plus length must stay within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(decoded, offset, output, 0, length);

            // Each char is sent with the previously produced char, starting from 0, so every
            // output char depends on all chars before it. A flag of 1 selects one two-argument
            // method, and any other value selects the one cached under a separate key.
            if (flags != null) {
                char[] chained = new char[length];
                counter.index = 0;
                char last = 0;
                // Each char is decoded together with the previously decoded one
                while (counter.index < length) {
                    if (flags[counter.index] == 1) {
                        int flagStep = sequenceA + 15;
                        sequenceB = flagStep % 128;
                        if (flagStep % 2 == 0) {
                            int position = counter.index;
                            char current = output[counter.index];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) last;
                                args[0] = (int) current;
                                Object method = DecoderRuntime.methodCache.get(1351367547);
                                if (method == null) {
                                    char classKey = (char) (48300 - TextUtils.lastIndexOf("", '0', 0));
                                    int classLength = TextUtils.getCapsMode("", 0, 0) + 33;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) DecoderRuntime.loadClass(classKey, classLength,
                                            1592 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, int.class);
                                    DecoderRuntime.methodCache.put(1351367547, method);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            chained[position] = plain;
                            int trap = 98 / 0;
                        } else {
                            int position = counter.index;
                            char current = output[counter.index];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) last;
                                args[0] = (int) current;
                                Object method = DecoderRuntime.methodCache.get(1351367547);
                                if (method == null) {
                                    method = ((Class) DecoderRuntime.loadClass((char) (48300
                                            - (byte) KeyEvent.getModifierMetaStateMask()),
                                            (android.os.Process.myPid() >> 22) + 33,
                                            1592 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("", int.class, int.class);
                                    DecoderRuntime.methodCache.put(1351367547, method);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            chained[position] = plain;
                        }
                    } else {
                        int position = counter.index;
                        char current = output[counter.index];
                        char plain;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) last;
                            args[0] = (int) current;
                            Object method = DecoderRuntime.methodCache.get(1415100984);
                            if (method == null) {
                                method = ((Class) DecoderRuntime.loadClass((char) (-1
                                        - (byte) KeyEvent.getModifierMetaStateMask()), 39 - Color.argb(0, 0, 0, 0),
                                        1440 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class, int.class);
                                DecoderRuntime.methodCache.put(1415100984, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chained[position] = plain;
                    }

                    // Keeps the char just produced so the next position is decoded against it.
                    last = chained[counter.index];
                    // The counter is advanced through a reflective call
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = DecoderRuntime.methodCache.get(169816153);
                        if (method == null) {
                            Class counterClass = (Class) DecoderRuntime.loadClass((char) (34851
                                    - TextUtils.indexOf("", "")), (android.os.Process.myPid() >> 22) + 43,
                                    693 - TextUtils.indexOf("", '0'));
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            // The method name is built by buildKeyString from encodedBytes rather
                            // than written out.
                            buildKeyString(zero, zero, zero, methodName);
                            method = counterClass.getMethod((String) methodName[0], Object.class, Object.class);
                            DecoderRuntime.methodCache.put(169816153, method);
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
                output = chained;
            }

            // Rotate left: the first chars move to the end
            if (rotation > 0) {
                char[] tempBuffer = new char[length];
                System.arraycopy(output, 0, tempBuffer, 0, length);
                int split = length - rotation;
                System.arraycopy(tempBuffer, 0, output, split, rotation);
                System.arraycopy(tempBuffer, rotation, output, 0, split);
                int rotationStep = sequenceA + 35;
                sequenceB = rotationStep % 128;
            }

            // Mirrors the buffer, for example "cdeab" becomes "baedc".
            if (reverse) {
                int reverseStep = sequenceA + 103;
                sequenceB = reverseStep % 128;
                char[] reversed = new char[length];
                for (counter.index = 0; counter.index < length; counter.index++) {
                    reversed[counter.index] = output[length - counter.index - 1];
                }
                output = reversed;
            }

            // Subtracts shift from every char, for example 'e' (101) with shift 4 becomes 'a'
            // (97). A result below zero wraps modulo 65536 through the char cast.
            if (shift > 0) {
                int shiftStep = sequenceA + 97;
                sequenceB = shiftStep % 128;
                for (counter.index = 0; counter.index < length; counter.index++) {
                    output[counter.index] = (char) (output[counter.index] - shift);
                }
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds keyLength = 1 - size * 3 bytes, so size -1 gives four. The first byte is key1 * 4 +
     * 99, and each later byte adds encodedBytes[x] to a running total, with x starting at offset *
     * 4 + 4.
     */
    private static void buildKeyString(int size, byte offset, short key1, Object[] ret) {
        int x = offset * 4 + 4;
        int keyLength = 1 - size * 3;
        int value = key1 * 4 + 99;
        byte[] data = encodedBytes;
        byte[] key = new byte[keyLength];
        int last = keyLength - 1;
        int i = 0;
        // When the table is null, the start value grows by x and the read position moves one step
        // ahead.
        if (data == null) {
            value = x++ + value;
        }
        do {
            key[i] = (byte) value;
            // The check comes after each write, so exactly keyLength bytes are stored and data is
            // read keyLength - 1 times.
            if (i == last)
                break;
            i++;
            value += data[x];
            x++;
        } while (true);
        // The deprecated String(byte[], int hibyte) constructor builds each char as (hibyte << 8)
        // | (b & 0xff), so every char here falls in the range 0 to 255.
        ret[0] = new String(key, 0);
    }

    /**
     * Package-private and called first in the static initializer, before the counters and
     * encodedChars are set.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        encodedKey = 107;
    }

    /**
     * The cast to the type parameter T is erased, so a checked Throwable escapes without a throws
     * clause. Declaring a RuntimeException return lets callers write throw rethrow(...) and
     * satisfy the compiler's return analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

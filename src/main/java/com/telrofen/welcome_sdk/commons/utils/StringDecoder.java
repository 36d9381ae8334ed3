/*
 * Decodes string constants stored as pairs of chars and uses them to classify an input string.
 * resolveCategory picks one of several encoded constants and hands each to decode, which runs a
 * 16-round two-half cipher over every pair of chars. Each half-round and each cursor step calls a
 * static method found by reflection and kept in ReflectionCache.methodCache, so each lookup is
 * paid once per key. decodeName builds the reflected method's name from the running sum of
 * nameBytes. All state is static and unsynchronised.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.cipher.DecodeCursor;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

/**
 * Decodes string constants with a 16-round block cipher whose round function is
 * looked up reflectively and cached.
 */
public final class StringDecoder {
    public static byte[] nameBytes = null;
    public static int nameOffset = 0;
    /**
     * The four counters are stepped and reduced modulo 128 on each call, so they stay in 0..127;
     * only the parity of one step picks a branch in resolveCategory.
     */
    private static int decodeCounter;
    private static int decodeCounterMirror;
    private static int lookupCounter;
    private static int lookupCounterMirror;
    /**
     * The four char keys feed the two half-rounds of decode, one shift key and one round key per
     * half.
     */
    private static char secondRoundShiftKey;
    private static char firstRoundShiftKey;
    private static char secondRoundKey;
    private static char firstRoundKey;

    static {
        // Runs before the fields below are set, so nameBytes and nameOffset are ready before any
        // decode can call decodeName.
        initNameBytes();
        decodeCounter = 0;
        decodeCounterMirror = 1;
        lookupCounter = 0;
        lookupCounterMirror = 1;
        secondRoundShiftKey = '\u7bc8';
        firstRoundShiftKey = '\u7ce8';
        secondRoundKey = '\uad24';
        firstRoundKey = '\u8a47';
    }

    /**
     * Returns an interned decoded constant: a fixed one for null input, and otherwise one chosen
     * by whether the lower-cased input contains a decoded token. Interning makes equal results the
     * same String instance.
     */
    public static String resolveCategory(String input) {
        int counter = lookupCounter + 117;
        int mirror = counter % 128;
        // From the initial lookupCounter of 0, counter is 117, and 117 + 105 = 222, so
        // lookupCounter becomes 94; since 222 is even the ternary yields 66 and the else branch
        // runs.
        lookupCounterMirror = mirror;
        int parity = counter % 2;
        if ((input != null ? 1 : 0) != 0) {
            mirror += 105;
            lookupCounter = mirror % 128;
            if ((mirror % 2 != 0 ? 44 : 66) != 66) {
                // Both branches test the same way and differ only in how the token length passed
                // to decode is computed.
                String lowerCase = input.toLowerCase();
                int tokenLength = 5 >>> View.resolveSizeAndState(1, 1, 0);
                Object[] token = new Object[1];
                decode("", tokenLength, token);
                if (!lowerCase.contains(((String) token[0]).intern())) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The sign of the fraction maps to 1, 0 or -1, so resultLength is 4, 5 or 6.
                    int resultLength = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decode("", resultLength, result);
                    return ((String) result[0]).intern();
                }
            } else {
                String lowerCase = input.toLowerCase();
                int tokenLength = 3 - View.resolveSizeAndState(0, 0, 0);
                Object[] token = new Object[1];
                decode("", tokenLength, token);
                if (!lowerCase.contains(((String) token[0]).intern())) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int resultLength = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decode("", resultLength, result);
                    return ((String) result[0]).intern();
                }
            }
            // Reached when the input contains the token; falls through to a third decoded
            // constant.
            int next = lookupCounterMirror + 53;
            lookupCounter = next % 128;
            int nextParity = next % 2;
            int resultLength = (ViewConfiguration.getTouchSlop() >> 8) + 3;
            Object[] result = new Object[1];
            decode("", resultLength, result);
            return ((String) result[0]).intern();
        }
        // Null input skips the contains test.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int resultLength = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decode("", resultLength, result);
        return ((String) result[0]).intern();
    }

    /**
     * Decrypts encoded in blocks of two chars and stores the first length chars of the plaintext
     * in out[0]. The loop reads input[index] and input[index + 1], so a block starting at the last
     * char throws. A length larger than the decoded array makes the String constructor throw.
     */
    private static void decode(String encoded, int length, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                int counter = decodeCounter + 61;
                decodeCounterMirror = counter % 128;
                int parity = counter % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // The cursor is the only loop state the reflected step method receives; it is passed
            // in both argument slots.
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            char[] block = new char[2];
            // Each pair of chars is one cipher block.
            while ((cursor.index < input.length ? 0 : 1) != 1) {
                block[0] = input[cursor.index];
                block[1] = input[cursor.index + 1];
                int counter = decodeCounterMirror + 111;
                decodeCounter = counter % 128;
                int parity = counter % 2;
                // The round sum starts at 58224 and falls by 40503 each round, reaching 58224 - 16
                // * 40503 = -589824 after the last round, well inside int range.
                int sum = 58224;
                for (int round = 0; (round < 16 ? 1 : 0) != 0; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) + key),
                    // where key is the low 16 bits of the char XORed with the long constant.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0xddbbbd1ad120ea69L);
                    int shifted = left >>> 5;
                    char shiftKey = StringDecoder.firstRoundShiftKey;
                    char firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) shiftKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both half-rounds share cache key 1653212730, so whichever runs first
                        // resolves the class and method name and the other reuses it.
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            char classKey = (char) (29755 - View.combineMeasuredStates(0, 0));
                            int classOffset = TextUtils.indexOf("", "") + 37;
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helperClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    287 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            // The lookup requires a public static method taking four ints, since
                            // invoke is called with a null receiver and the result is cast to
                            // Character.
                            method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        firstResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The first half-round output replaces the right half; the second half-round
                    // then mixes that new value into the old left half, so the halves alternate
                    // roles each round.
                    block[1] = firstResult;
                    char previousLeft = block[0];
                    int mixedRight = firstResult + sum ^ (firstResult << 4) + (char) (int) (secondRoundKey ^ 0xddbbbd1ad120ea69L);
                    int shiftedRight = firstResult >>> 5;
                    char secondShiftKey = secondRoundShiftKey;
                    char secondResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondShiftKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) previousLeft;
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 29756);
                            int classOffset = 37 - ExpandableListView.getPackedPositionType(0L);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helperClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    287 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = helperClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        secondResult = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = secondResult;
                    sum -= 40503;
                }
                // Each block is written back at the same positions it was read from, so output has
                // the same length as input.
                output[cursor.index] = block[0];
                output[cursor.index + 1] = block[1];
                // Advances the cursor to the next block.
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(-721912793);
                    if (method == null) {
                        // The step method is resolved once under key -721912793 and must be a
                        // public static method taking two Object parameters.
                        char classKey = (char) (8459 - TextUtils.indexOf("", '0'));
                        int classOffset = 70 - AndroidCharacter.getMirror('0');
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(classKey, classOffset,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-721912793, method);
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
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Goes through rethrow so checked exceptions leave decode unwrapped; the throw keyword
            // only satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the running sum of nameBytes.
    private static void decodeName(byte length, short offset, byte seed, Object[] out) {
        // Each output byte is the previous one plus the next byte of source, starting from seed *
        // 3 + 117. For length 2 the result has 2 * 2 + 1 = 5 bytes and reads four deltas from
        // source[start] to source[start + 3], where start is 4 - offset * 4.
        int start = 4 - offset * 4;
        byte[] source = nameBytes;
        int value = seed * 3 + 117;
        int size = length * 2 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        int sourceIndex;
        // With no table the walk starts one index later, seeded from last + start instead of the
        // seed.
        if (source == null) {
            sourceIndex = start + 1;
            position = 0;
            value = last + start;
        } else {
            position = 0;
            sourceIndex = start;
        }
        while (true) {
            result[position] = (byte) value;
            // The check comes before reading source, so a one-byte result (length 0) returns
            // without touching nameBytes.
            if (position == last) {
                // The hibyte constructor maps each byte to a char with high byte 0, so every char
                // lies in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            byte delta = source[sourceIndex];
            sourceIndex++;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer, which assigns nameBytes and nameOffset before any
     * decoding runs.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 187;
    }

    /**
     * Unchecked cast to T lets any Throwable, checked or not, be thrown without a throws clause at
     * the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

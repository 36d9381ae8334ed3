/*
 * Wraps one integer taken from a JSON HTTP response. parse reads the whole response body, gets the
 * JSON key from decodeString, reads the int under that key and returns a new instance; toString
 * joins a decoded prefix with the value. decodeString turns a slice of humanValues into a String
 * by calling three static methods found by reflection and cached in ReflectionCache.methodCache
 * under fixed integer ids, and decodeMethodName builds the names passed to getMethod. The static
 * counters (stateBase, lastState, getHumanValue, getHumanName) are shared by every call and pick
 * which branch each method takes.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.LoopCounter;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are immutable after construction, since value is set only in the private constructor
 * and nothing reassigns it.
 */
public final class ResponseIntValue {

    private int value;

    /**
     * Only parse creates instances, so every value comes from a JSON response.
     */
    private ResponseIntValue(int v) {
        this.value = v;
    }

    public final int getValue() {
        // stateBase is set to 1 in the static block and never reassigned here, so lastState
        // becomes (1 + 5) % 128 = 6; that is even, the selector yields 22, and the block below is
        // skipped.
        lastState = (stateBase + 5) % 128;
        if ((lastState % 2 != 0 ? '%' : 22) != 22) {
            Object obj = null;
            obj.hashCode();
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The decode key, length and offset are computed from platform calls instead of literals;
        // decodeString receives them exactly as computed.
        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume plus 38, so a positive maximum gives a length of 39
        // characters.
        int length = (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 38;
        // TextUtils.indexOf returns -1 when the character is absent, and an empty string never
        // contains it, so the offset is 0.
        int offset = TextUtils.indexOf("", '0') + 1;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // The result is the decoded prefix, then the integer, then a closing brace; for a value of
        // 7 the text ends in "7}".
        String text = builder.append(((String) decoded[0]).intern()).append(this.value).append('}').toString();
        // With stateBase at 1 this is 108, an even number, so the method returns through the first
        // return.
        int state = stateBase + 107;
        lastState = state % 128;
        if (state % 2 == 0) {
            return text;
        }
        Object obj = null;
        obj.hashCode();

        return text;
    }

    public static ResponseIntValue parse(ResponseBody responseBody) throws IOException, JSONException {
        // ResponseBody.string() reads and consumes the whole body, so the body cannot be read
        // again afterwards; malformed JSON makes the JSONObject constructor throw JSONException.
        JSONObject json = new JSONObject(responseBody.string());
        // getOffsetAfter and getOffsetBefore on empty text at offset 0 both return 0, so the key
        // is 0 and the offset is 39, the slice just past the 39 characters that toString decodes
        // from offset 0.
        char key = (char) TextUtils.getOffsetAfter("", 0);
        int length = android.os.Process.getGidForName("") + 6;
        int offset = TextUtils.getOffsetBefore("", 0) + 39;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // getInt throws JSONException when the key is missing or its value cannot be coerced to an
        // int, so no instance is built then.
        int number = json.getInt(((String) decoded[0]).intern());
        ResponseIntValue responseIntValue = new ResponseIntValue(number);
        // As in toString, 1 + 107 = 108 is even, so parse returns through the first return.
        int state = stateBase + 107;
        lastState = state % 128;
        if (state % 2 == 0) {
            return responseIntValue;
        }
        int failure = 55 / 0;

        return responseIntValue;
    }

    /**
     * getHumanValue and getHumanName feed each other across the two loops of decodeString and keep
     * their values between calls.
     */
    private static int getHumanValue;
    private static int stateBase;
    private static char[] humanValues;
    /**
     * The class does not implement Serializable, so this field only serves as the seed argument of
     * the second decode step.
     */
    private static long serialVersionUID;
    public static byte[] stringBytes;
    public static int stringSeed;
    private static int getHumanName;
    private static int lastState;

    static {
        // initStatics runs first so stringBytes is non-null before any decodeMethodName call made
        // from this class.
        initStatics();
        getHumanValue = 0;
        getHumanName = 1;
        lastState = 0;
        stateBase = 1;
        humanValues = new char[]{};
        serialVersionUID = -1925128868845076323L;
    }

    // Decodes `length` characters of humanValues starting at `offset` into result[0],
    // using methods resolved by reflection and cached by id.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            // The counter object is passed to the reflected step method, so its index can be
            // advanced outside this method.
            LoopCounter counter = new LoopCounter();
            long[] decodedValues = new long[length];
            counter.index = 0;
            // First pass: each encoded character becomes a long in decodedValues; the second pass
            // narrows those longs to chars.
            while (counter.index < length) {
                // On the first call getHumanValue is 0, so state is 13, which is odd, and each
                // iteration takes this first branch; getHumanName ends at 13.
                int state = getHumanValue + 13;
                getHumanName = state % 128;
                if (state % 2 != 0) {
                    int position = counter.index;
                    // Reads the character at offset plus the current index, so offset and length
                    // must lie within humanValues.
                    char encoded = humanValues[offset + counter.index];
                    long firstPass;
                    try {
                        Object[] args = {(int) encoded};
                        // The Method is looked up once and cached under this id, so later
                        // iterations and later calls skip the class resolution and getMethod.
                        Object method = ReflectionCache.methodCache.get(809665822);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                    '0', 0) + 1), 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    507 - (android.os.Process.myTid() >> 22));
                            byte zero = (byte) 0;
                            byte start = zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, start, (byte) (start + 1), methodName);
                            method = type.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methodCache.put(809665822, method);
                        }
                        // The step takes the character as an int and returns a boxed Long, which
                        // is unboxed here.
                        firstPass = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the called method in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = counter.index;
                    // The second step combines the first result with the position, this seed and
                    // the key, so the same character decodes differently at different positions.
                    long seed = serialVersionUID;
                    long secondPass;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = index;
                        args[0] = firstPass;
                        // The four arguments are filled from the last slot back but match the
                        // long, long, long, int signature used in getMethod.
                        Object method = ReflectionCache.methodCache.get(-477442310);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), android.os.Process.getGidForName("") + 26,
                                    android.os.Process.getGidForName("") + 432);
                            byte zero = (byte) 0;
                            byte start = zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, start, (byte) start, methodName);
                            method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-477442310, method);
                        }
                        secondPass = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Results are stored by the position read before the calls, so the value lands
                    // in the right slot even if the counter is advanced during them.
                    decodedValues[position] = secondPass;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        // The loop body never changes counter.index itself, so the loop ends only
                        // because this reflected call advances the counter.
                        Object method = ReflectionCache.methodCache.get(1575965699);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class<?>) ReflectionCache.resolveClass((char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1), Color.rgb(0, 0, 0) + 16777258,
                                    AndroidCharacter.getMirror('0') + 1502)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips straight back to the loop test, so an iteration never runs both
                        // branches.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int position = counter.index;
                char encoded = humanValues[offset << counter.index];
                long firstPass;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(809665822);
                    if (method == null) {
                        char classKey = (char) TextUtils.indexOf("", "", 0);
                        int classLength = Color.rgb(0, 0, 0) + 16777243;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classKey, classLength,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 506);
                        byte zero = (byte) 0;
                        byte start = zero;
                        Object[] methodName = new Object[1];
                        decodeMethodName(zero, start, (byte) (start + 1), methodName);
                        method = type.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    firstPass = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.index;
                long seed = serialVersionUID;
                long secondPass;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = firstPass;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classKey,
                                24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                KeyEvent.getDeadChar(0, 0) + 431);
                        byte zero = (byte) 0;
                        byte start = zero;
                        Object[] methodName = new Object[1];
                        decodeMethodName(zero, start, (byte) start, methodName);
                        method = type.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    secondPass = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decodedValues[position] = secondPass;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass((char) Gravity.getAbsoluteGravity(0, 0),
                                MotionEvent.axisFromString("") + 43, Color.red(0) + 1550))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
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
            // Second pass: with getHumanName at 13 after the first call's pass, state is 13 + 49 =
            // 62, which is even, so each iteration takes the first branch and sets getHumanValue
            // to 62.
            char[] chars = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                int state = getHumanName + 49;
                getHumanValue = state % 128;
                if (state % 2 == 0) {
                    // Narrowing keeps only the low 16 bits: 0x10041L becomes the int 0x10041 and
                    // then the char 0x0041.
                    chars[counter.index] = (char) (int) decodedValues[counter.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methodCache.get(1575965699);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class<?>) ReflectionCache.resolveClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 42,
                                    View.getDefaultSize(0, 0) + 1550)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars[counter.index] = (char) (int) decodedValues[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class<?>) ReflectionCache.resolveClass(classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42,
                                1550 - Color.green(0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object obj = null;
                obj.hashCode();
            }
            // The decoded characters are returned through the one-element array, the only output
            // of this method.
            result[0] = new String(chars);
        } catch (Throwable th) {
            // rethrow lets checked exceptions, including those unwrapped from reflection, escape
            // without a throws clause.
            throw rethrow(th);
        }
    }

    // Builds a method name from stringBytes; the seeds select length, start index and initial value.
    private static void decodeMethodName(int lengthSeed, int startSeed, byte valueSeed, Object[] result) {
        // With startSeed 0 reading starts at index 3, and with valueSeed 1 the first value is 1 *
        // 3 + 113 = 116 (113 when valueSeed is 0).
        int index = 3 - startSeed * 3;
        int current = valueSeed * 3 + 113;
        byte[] source = stringBytes;
        // lengthSeed 0 gives a one-byte name; both callers pass 0, so the loop stores the first
        // value and returns before reading stringBytes.
        int length = 1 - lengthSeed * 2;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        // When stringBytes is null the starting index is added to the first value; otherwise the
        // first value is used as computed.
        if (source == null) {
            position = 0;
            current = index + current;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) current;
            index++;
            // The check comes after the store, so the last byte is written before the method
            // returns without reading past it.
            if (position == last) {
                // The hibyte constructor with 0 turns each byte into a char of the same code from
                // 0 to 255, so a stored 116 becomes char 116.
                result[0] = new String(out, 0);
                return;
            }
            // Longer names are running sums: each byte is the previous value plus the next byte of
            // stringBytes, read from index 4 on.
            byte next = source[index];
            position++;
            current = next + current;
        }
    }

    static void initStatics() {
        // Package-private, so a second call resets stringBytes and stringSeed to these values.
        stringBytes = new byte[]{};
        stringSeed = 41;
    }

    /**
     * Generic type erasure makes the cast unchecked, so any Throwable is thrown as is; the
     * declared RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Holds the outcome of a CURP request and builds it from an OkHttp response body. parse reads the
 * body as JSON and gets three key names from decodeString. It reads a boolean and two strings
 * under those keys and hands them, with a map of the whole object, to the constructor.
 * decodeString turns entries of a static char table into characters through static methods found
 * by reflection and cached in ReflectionCache.methodCache, and decodeMethodName supplies some of
 * those method names from a static byte table. The static counters are shared by every instance
 * and call, and are stepped modulo 128 by the getters, parse and decodeString.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.utils.JsonUtils;
import com.stringguard.runtime.DecodeCursor;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddCurpV2 {
    /**
     * Read by decodeMethodName as its source of byte deltas; initTables sets it during class
     * initialisation, before any decoding can run.
     */
    public static byte[] methodNameBytes = null;
    public static int methodNameSeed = 0;
    /**
     * decodeFlowLow and decodeFlowHigh are stepped alternately inside decodeString, each kept in
     * 0..127 by the % 128, and feed each other's next value.
     */
    private static int decodeFlowLow;
    private static int decodeFlowHigh;
    /**
     * flowCounter and flowRemainder are updated by the getters and parse; the values they return
     * come from the instance fields, never from these counters.
     */
    private static int flowCounter;
    private static int flowRemainder;
    /**
     * Source table for decodeString; each decoded character is read at offset plus or minus the
     * current position, so offset and length must keep that index inside the array.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * The four instance fields are set only by the constructor and exposed through the getters, so
     * a response does not change after it is built.
     */
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    static {
        // initTables runs first so methodNameBytes is assigned before the remaining statics and
        // before any static method of the class can be called.
        initTables();
        decodeFlowLow = 0;
        decodeFlowHigh = 1;
        flowCounter = 0;
        flowRemainder = 1;
        encodedChars = new char[]{};
        decodeKey = -7908434661231780115L;
    }

    /**
     * Stores the arguments as given; parse passes the values it read from the JSON, which are
     * false or an empty string when a key is absent.
     */
    public ResponseAddCurpV2(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    /**
     * Steps the shared counters by 23 and returns the stored flag; the result does not depend on
     * the counter values.
     */
    public boolean isValid() {
        int step = flowCounter + 23;
        flowRemainder = step % 128;
        boolean valid;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            valid = this.valid;
        } else {
            valid = this.valid;
            int trap = 34 / 0;
        }
        return valid;
    }

    /**
     * Steps flowRemainder from flowCounter plus 115 and returns the stored error text on the
     * odd-step path.
     */
    public String getError() {
        int step = flowCounter + 115;
        flowRemainder = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            return error;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Computes two steps from the same flowCounter snapshot (plus 51, then plus 97), so only the
     * second value is left in flowRemainder when the field is returned.
     */
    public String getCurp() {
        int counter = flowCounter;
        int step = counter + 51;
        flowRemainder = step % 128;
        int parity = step % 2;
        String curp = this.curp;
        int nextStep = counter + 97;
        flowRemainder = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return curp;
        }
        throw null;
    }

    /**
     * Unlike the other getters, this one reads flowRemainder and writes the step back into
     * flowCounter before stepping flowRemainder again; the returned map is the stored reference.
     */
    public Map<String, Object> getData() {
        int step = flowRemainder + 67;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        Map<String, Object> data = this.data;
        int nextStep = counter + 29;
        flowRemainder = nextStep % 128;
        int nextParity = nextStep % 2;
        return data;
    }

    /**
     * Builds a response from the whole body; the body is consumed here, so the caller cannot read
     * it again afterwards.
     */
    public static ResponseAddCurpV2 parse(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string reads the remaining bytes into one string and closes the body,
        // throwing IOException if the read fails.
        String json = body.string();
        // Throws JSONException unless the text is a JSON object, so an array or plain value body
        // fails here before any field is read.
        JSONObject object = new JSONObject(json);
        // Each key is produced by decodeString from a char, a length and an offset into
        // encodedChars, and is returned through a one-element array.
        char validKeyChar = (char) Color.green(0);
        int validKeyLength = 7 - KeyEvent.keyCodeFromString("");
        int validKeyOffset = Gravity.getAbsoluteGravity(0, 0);
        Object[] validKey = new Object[1];
        decodeString(validKeyChar, validKeyLength, validKeyOffset, validKey);
        // The decoded key is interned before use; optBoolean yields false when the key is absent
        // or not a boolean, so a missing flag reads as invalid.
        boolean valid = object.optBoolean(((String) validKey[0]).intern());
        // The second key is decoded from its own length and table offset, independent of the
        // first.
        char errorKeyChar = (char) Color.alpha(0);
        int errorKeyLength = TextUtils.indexOf("", '0', 0) + 6;
        int errorKeyOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
        Object[] errorKey = new Object[1];
        decodeString(errorKeyChar, errorKeyLength, errorKeyOffset, errorKey);
        // optString returns an empty string for an absent key, so error is never null here.
        String error = object.optString(((String) errorKey[0]).intern());
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The char, length and offset for the third key are each built from a sign comparison or a
        // shifted system value plus a constant.
        char curpKeyChar = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9461);
        long threadTimeAgain = SystemClock.currentThreadTimeMillis();
        int curpKeyLength = 5 - (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1);
        int curpKeyOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
        Object[] curpKey = new Object[1];
        decodeString(curpKeyChar, curpKeyLength, curpKeyOffset, curpKey);
        // The CURP value is likewise an empty string rather than null when the key is absent.
        String curp = object.optString(((String) curpKey[0]).intern());
        // data holds the whole object as a map, so it also contains the three fields already read
        // above.
        Map<String, Object> data = JsonUtils.toMap(object);
        ResponseAddCurpV2 response = new ResponseAddCurpV2(valid, error, curp, data);
        // The counter step after construction does not affect the returned response.
        int step = flowCounter + 99;
        flowRemainder = step % 128;
        int parity = step % 2;
        return response;
    }

    // Decodes a string from the encoded char table, resolving helper methods reflectively.
    private static void decodeString(char keyChar, int length, int offset, Object[] result) {
        // Any failure inside, including a cause unwrapped from a reflective call, reaches the
        // outer catch and is rethrown unchanged through rethrow.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Holds the first-phase result for each position before it is narrowed to a char in
            // the second phase.
            long[] decoded = new long[length];
            cursor.position = 0;
            // The first phase fills decoded[] until cursor.position reaches length, and the cursor
            // only moves through the reflective call that receives it, so the loop ends only if
            // that call advances it.
            while (true) {
                if ((cursor.position < length ? 1 : 0) != 1) {
                    // The second phase starts once the first has covered every position, resetting
                    // the cursor and narrowing each long to a char.
                    char[] chars = new char[length];
                    cursor.position = 0;
                    while (cursor.position < length) {
                        int step = decodeFlowLow + 7;
                        decodeFlowHigh = step % 128;
                        int parity = step % 2;
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.position] = (char) (int) decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            // Methods are looked up by an int key and stored back after the first
                            // resolution, so the class loading and getMethod below run only on a
                            // cache miss.
                            Object method = ReflectionCache.methodCache.get(1575965699);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classKey,
                                        42 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        View.resolveSizeAndState(0, 0, 0) + 1550))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1575965699, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException; throwing the cause passes the target's
                            // own exception up instead.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The string is built only after every position has been narrowed, and it is
                    // handed back through result[0] rather than a return value.
                    result[0] = new String(chars);
                    return;
                }
                // The parity of this step picks how the table is read at this position: the even
                // branch uses offset plus position and the odd branch uses offset minus position;
                // otherwise the two branches do the same work.
                int step = decodeFlowHigh + 63;
                decodeFlowLow = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    int index = cursor.position;
                    // Reading at offset + position walks forward from offset, so offset + length -
                    // 1 must stay inside encodedChars.
                    char encoded = encodedChars[offset + cursor.position];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(809665822);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                    '0') + 1), 27 - Color.argb(0, 0, 0, 0), 507 - View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(first, second, (byte) second, methodName);
                            method = targetClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methodCache.put(809665822, method);
                        }
                        // The first reflective call maps the table char to a long.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second reflective call combines that long with the position, decodeKey
                    // and keyChar, so the same table entry can decode differently at another
                    // position or with another keyChar.
                    long position = cursor.position;
                    long key = decodeKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = key;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(-477442310);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), TextUtils.lastIndexOf("", '0', 0) + 26, Color.blue(0) + 431);
                            byte first = (byte) -1;
                            byte second = (byte) -first;
                            Object[] methodName = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), methodName);
                            method = targetClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-477442310, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Stored under the position captured before the cursor is advanced below.
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(1575965699);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass((char) (minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1),
                                    42 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    1551 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Continue skips the odd-parity path so that each position is decoded once
                        // per pass.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int index = cursor.position;
                // Reading at offset - position walks backward from offset, so offset must be at
                // least position here.
                char encoded = encodedChars[offset - cursor.position];
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(809665822);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                >> 16), 27 - TextUtils.getCapsMode("", 0, 0),
                                507 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) second, methodName);
                        method = targetClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.position;
                long key = decodeKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) keyChar;
                    args[2] = key;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                                0), 25 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 431);
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) (second - 1), methodName);
                        method = targetClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same storage and cursor advance as the even branch; the loop then rechecks the
                // position against length.
                decoded[index] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0, 0),
                                42 - ExpandableListView.getPackedPositionType(0L),
                                1550 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class, Object.class);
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
        } catch (Throwable thrown) {
            // Declared as returning an exception only so the throw keyword ends this path for the
            // compiler; rethrow itself always throws.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(int start, int seed, short size, Object[] result) {
        // The table is read once into a local, so a change to the static field during the loop
        // does not affect this call.
        byte[] table = methodNameBytes;
        // The output length is 1 - 2 * size, so a size of 0 gives one byte and a positive size
        // would give a negative length and fail here.
        int length = 1 - size * 2;
        // The first byte written comes from seed, and each later byte is the previous value minus
        // the next table byte.
        int value = 116 - seed * 3;
        int tableIndex = start + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With no table, the start value is derived from the table index and the last position
        // instead of from seed.
        if (table == null) {
            value = tableIndex + -last;
            index = 0;
        } else {
            index = 0;
        }
        // The check after the write returns before the table is read, so a one-byte name never
        // indexes the table; longer names read table[start + 5] onwards.
        while (true) {
            bytes[index] = (byte) value;
            tableIndex++;
            if (index == last) {
                // Uses the deprecated hibyte constructor, which places each byte in the low half
                // of a char with a high half of 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            index++;
            value += -delta;
        }
    }

    /**
     * Package-visible, so calling it again resets both tables to these values.
     */
    static void initTables() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 209;
    }

    /**
     * T is inferred as RuntimeException at the call site, so any checked Throwable can escape
     * without being declared; the cast is unchecked and erased at run time, so the original object
     * is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

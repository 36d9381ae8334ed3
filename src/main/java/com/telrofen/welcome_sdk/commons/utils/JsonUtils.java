/*
 * Converts org.json trees into plain Java maps and lists, and reads JSON entries into Pair objects
 * that join a string with a ResultsStatus. toMap and toList call each other, so every nested
 * JSONObject becomes a Map and every nested JSONArray becomes a List. parseAll, parsePair and
 * parseNested each get their field names from decodeString, which builds a string from charTable
 * and its int parameters and hands it back in a one-element array; the status text then goes
 * through ResultsStatus.valueOf. The static counters cursorA, cursorB, stateIndex and stateSeed
 * are shared by all methods and are stepped modulo 128 as the methods run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class JsonUtils {
    /**
     * Walks the object's own keys and returns a HashMap, so the key order of the source JSON is
     * not kept. An empty object gives an empty map, and recursion goes as deep as the nesting
     * does.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            // Each counter step adds a fixed amount and reduces it with % 128, keeping the
            // counters in 0..127; for example, cursorA 0 plus 115 sets cursorB to 115.
            int i = cursorA + 115;
            cursorB = i % 128;
            int i1 = i % 2;
            String key = keysItr.next();
            // Strings, numbers, booleans and JSONObject.NULL skip both branches and are stored
            // exactly as org.json returns them.
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                int i2 = cursorA + 45;
                cursorB = i2 % 128;
                int i3 = i2 % 2;
                // Arrays are replaced by the List that toList builds, so no org.json container is
                // left in the result.
                value = toList((JSONArray) value);
                int i4 = cursorB + 11;
                cursorA = i4 % 128;
                int i5 = i4 % 2;
            } else {
                boolean z2 = value instanceof JSONObject;
                if (z2) {
                    boolean z = true;
                    int i3 = cursorB + 49;
                    cursorA = i3 % 128;
                    if ((i3 % 2) != 0) {
                        z = false;
                    }
                    value = toMap((JSONObject) value);
                    if (!z) {
                        try {
                            int i6 = 6 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }
            // Keys come from the object's own key set, so no put here overwrites an earlier entry.
            map.put(key, value);
            int i2 = cursorA + 73;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
        }
        return map;
    }

    /**
     * Builds the List in index order, so element order is kept. It recurses through toMap for
     * objects and through itself for arrays, and an empty array gives an empty list.
     */
    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            int i1 = cursorB + 69;
            cursorA = i1 % 128;
            Object value;
            boolean z;
            if ((i1 % 2) != 0) {
                value = array.get(i);
                z = value instanceof JSONArray;
                try {
                    int i2 = 50 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                value = array.get(i);
                z = value instanceof JSONArray;
            }
            if (z) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                int i2 = cursorA + 41;
                cursorB = i2 % 128;
                if ((i2 % 2) == 0) {
                    toMap((JSONObject) value);
                    ((Object) null).hashCode();
                    throw null;
                }
                value = toMap((JSONObject) value);
            }
            // Appending after conversion keeps list position i equal to array index i.
            list.add(value);
            int i2 = cursorA + 33;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
        }
        return list;
    }

    /**
     * Turns each array element into one map entry of key → (value, status). A LinkedHashMap keeps
     * first-insertion order, and a repeated key replaces the earlier pair while keeping its
     * original position. An element that fails to parse is logged and skipped, so the rest still
     * load.
     */
    public static LinkedHashMap<String, Pair<String, ResultsStatus>> parseAll(JSONArray jsonArray) {
        LinkedHashMap<String, Pair<String, ResultsStatus>> linkedHashMap = new LinkedHashMap<>();
        int i = cursorB + 125;
        cursorA = i % 128;
        int i1 = i % 2;
        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
            try {
                // Throws JSONException when element i is not an object; the catch below logs it
                // and moves on to the next index.
                JSONObject jSONObject = jsonArray.getJSONObject(i2);
                Object[] keyOut = new Object[1];
                // The field name comes back in keyOut[0]; intern() returns the canonical String
                // instance for that text.
                decodeString("", true, new int[]{}, keyOut);
                String key = jSONObject.optString(((String) keyOut[0]).intern());
                Object[] valueOut = new Object[1];
                decodeString("", true, new int[]{}, valueOut);
                String value = jSONObject.optString(((String) valueOut[0]).intern());
                Object[] statusOut = new Object[1];
                decodeString("", false, new int[]{}, statusOut);
                // valueOf needs the exact, case-sensitive constant name. A missing field gives
                // optString's empty text, and that or an unknown name throws
                // IllegalArgumentException, which drops this element.
                ResultsStatus status = ResultsStatus.valueOf(jSONObject.optString(((String) statusOut[0]).intern()));
                // The Pair is only built after all three reads succeed, so a half-parsed element
                // never reaches the map.
                linkedHashMap.put(key, new Pair<>(value, status));
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            } catch (JSONException e2) {
                Timber.e(e2);
            }
            int i3 = cursorA + 105;
            cursorB = i3 % 128;
            int i4 = i3 % 2;
        }
        return linkedHashMap;
    }

    /**
     * Reads one (value, status) pair from a single object. It returns null when the status text is
     * not a ResultsStatus constant. optString does not throw JSONException, so only
     * IllegalArgumentException is caught.
     */
    public static Pair<String, ResultsStatus> parsePair(JSONObject jsonObject) {
        Pair<String, ResultsStatus> pair;
        try {
            Object[] valueOut = new Object[1];
            decodeString("", true, new int[]{}, valueOut);
            String value = jsonObject.optString(((String) valueOut[0]).intern());
            Object[] statusOut = new Object[1];
            decodeString("", false, new int[]{}, statusOut);
            ResultsStatus status = ResultsStatus.valueOf(jsonObject.optString(((String) statusOut[0]).intern()));
            pair = new Pair<>(value, status);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int i = cursorA + 61;
        cursorB = i % 128;
        if ((i % 2) != 0) {
            return pair;
        }
        throw null;
    }

    /**
     * Builds the same key, value and status triple as one entry of parseAll, shaped as Pair(key,
     * Pair(value, status)), and returns null when the status text is not a known constant.
     */
    public static Pair<String, Pair<String, ResultsStatus>> parseNested(JSONObject jsonObject) {
        Pair<String, Pair<String, ResultsStatus>> pair;
        try {
            Object[] keyOut = new Object[1];
            decodeString("", true, new int[]{}, keyOut);
            String key = jsonObject.optString(((String) keyOut[0]).intern());
            Object[] valueOut = new Object[1];
            decodeString("", true, new int[]{}, valueOut);
            String value = jsonObject.optString(((String) valueOut[0]).intern());
            Object[] statusOut = new Object[1];
            decodeString("", false, new int[]{}, statusOut);
            ResultsStatus status = ResultsStatus.valueOf(jsonObject.optString(((String) statusOut[0]).intern()));
            // The inner pair is built first so the outer pair can hold it as its second element.
            Pair<String, ResultsStatus> inner = new Pair<>(value, status);
            pair = new Pair<>(key, inner);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        int i = cursorA + 111;
        cursorB = i % 128;
        int i1 = i % 2;
        return pair;
    }

    // Decodes an obfuscated string; the result is stored in objArr[0].
    private static void decodeString(String str, boolean z, int[] iArr, Object[] objArr) {
        // Everything runs inside one try, so any Throwable, including checked exceptions from
        // reflection, is rethrown unwrapped through sneakyThrow.
        try {
            // A null str leaves bArr null, and the per-character mixing stage below is then
            // skipped.
            Object bytes = str;
            int i = stateIndex;
            int i1 = i + 23;
            stateSeed = i1 % 128;
            int i2 = i1 % 2;
            if (str != null) {
                i += 123;
                stateSeed = i % 128;
                if ((i % 2) == 0) {
                    str.getBytes("");
                    throw null;
                }
                bytes = str.getBytes("");
            }
            byte[] bArr = (byte[]) bytes;
            DecodeCounter decodeCounter = new DecodeCounter();
            // Reads four ints from iArr: the start offset into the table, the output length, the
            // amount subtracted from each character at the end, and the rotation count.
            int i3 = iArr[0];
            int i4 = iArr[1];
            int i5 = iArr[2];
            int i6 = iArr[3];
            char[] cArr4 = charTable;
            // Every table character is passed through a method found by reflection into a fresh
            // array, so charTable itself is never changed.
            if (cArr4 != null) {
                int length = cArr4.length;
                char[] cArr5 = new char[length];
                for (int i7 = 0; i7 < length; i7++) {
                    char c = cArr4[i7];
                    char read;
                    try {
                        Object[] objArr2 = {(int) c};
                        // The Method is cached in ReflectionCache.methodCache under a fixed int
                        // key, so the reflective lookup runs only once for each key.
                        Object method = ReflectionCache.methodCache.get(1641158699);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass((char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1), 27 - View.resolveSize(0, 0),
                                    1378 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1641158699, method);
                        }
                        read = (Character) ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th) {
                        // Rethrowing the cause of an InvocationTargetException surfaces the
                        // invoked method's own exception instead of the reflection wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr5[i7] = read;
                }
                int i7 = stateSeed + 79;
                stateIndex = i7 % 128;
                int i8 = i7 % 2;
                cArr4 = cArr5;
            }
            char[] cArr6 = new char[i4];
            // Copies i4 characters starting at i3; for example, i3 = 2 and i4 = 3 takes table
            // positions 2, 3 and 4. A range past the table's end throws.
            System.arraycopy(cArr4, i3, cArr6, 0, i4);
            if (bArr != null) {
                char[] cArr3 = new char[i4];
                decodeCounter.index = 0;
                // c2 holds the previous output character, starting at '\0', so each output
                // character depends on the one before it.
                char c2 = '\0';
                while (decodeCounter.index < i4) {
                    // The byte at the same index picks which of the two reflective mixers to use,
                    // so bArr must have at least i4 bytes.
                    if (bArr[decodeCounter.index] == 1) {
                        int index = decodeCounter.index;
                        char c3 = cArr6[decodeCounter.index];
                        char read;
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = (int) c2;
                            objArr3[0] = (int) c3;
                            Object method = ReflectionCache.methodCache.get(1351367547);
                            if (method == null) {
                                char c4 = (char) (TextUtils.indexOf("", "") + 48301);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(c4,
                                        34 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                        Color.rgb(0, 0, 0) + 16778808)).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1351367547, method);
                            }
                            read = (Character) ((Method) method).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        cArr3[index] = read;
                    } else {
                        int index = decodeCounter.index;
                        char c3 = cArr6[decodeCounter.index];
                        char read;
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = (int) c2;
                            objArr3[0] = (int) c3;
                            Object method = ReflectionCache.methodCache.get(1415100984);
                            if (method == null) {
                                char c4 = (char) View.MeasureSpec.getMode(0);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass(c4,
                                        (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 38,
                                        1441 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1415100984, method);
                            }
                            read = (Character) ((Method) method).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        cArr3[index] = read;
                    }
                    // The new output becomes the chaining input for the next position.
                    c2 = cArr3[decodeCounter.index];
                    // Advances the counter through a reflectively resolved method
                    try {
                        Object[] objArr4 = new Object[2];
                        objArr4[1] = decodeCounter;
                        objArr4[0] = decodeCounter;
                        Object method = ReflectionCache.methodCache.get(169816153);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.resolveClass((char) (34851
                                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                    43 - (ViewConfiguration.getTapTimeout() >> 16), 694 - Drawable.resolveOpacity(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            // The name of the counter-advancing method comes from buildString; the
                            // loop ends only once that method has moved index to i4 or beyond.
                            buildString(b, b1, (byte) b1, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(169816153, method);
                        }
                        ((Method) method).invoke(null, objArr4);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // From here on, the mixed characters replace the copied slice.
                cArr6 = cArr3;
            }
            // Rotates left by i6 places; for example, "abcde" with i6 = 2 gives i9 = 3 and the
            // result "cdeab". i6 must not exceed i4.
            if (i6 > 0) {
                char[] cArr = new char[i4];
                System.arraycopy(cArr6, 0, cArr, 0, i4);
                int i9 = i4 - i6;
                System.arraycopy(cArr, 0, cArr6, i9, i6);
                System.arraycopy(cArr, i6, cArr6, 0, i9);
                int i8 = stateIndex + 49;
                stateSeed = i8 % 128;
                int i10 = i8 % 2;
            }
            // When z is true, the characters are reversed, so "abc" becomes "cba".
            if (z) {
                char[] cArr3 = new char[i4];
                int i7 = 0;
                while (true) {
                    decodeCounter.index = i7;
                    if (decodeCounter.index >= i4) {
                        break;
                    }
                    cArr3[decodeCounter.index] = cArr6[((i4 - decodeCounter.index) - 1)];
                    i7 = decodeCounter.index + 1;
                }
                cArr6 = cArr3;
            }
            // Subtracts iArr[2] from every character using char arithmetic, which wraps modulo
            // 65536; for example, 'd' (100) minus 3 gives 'a' (97).
            if (i5 > 0) {
                int i7 = 0;
                while (true) {
                    decodeCounter.index = i7;
                    if (decodeCounter.index >= i4) {
                        break;
                    }
                    cArr6[decodeCounter.index] = (char) (cArr6[decodeCounter.index] - iArr[2]);
                    i7 = decodeCounter.index + 1;
                }
            }
            // The result goes back through the caller's one-element array instead of a return
            // value.
            objArr[0] = new String(cArr6);
        } catch (Throwable th4) {
            throw sneakyThrow(th4);
        }
    }

    // Builds a string from the key bytes; the result is stored in objArr[0].
    private static void buildString(byte b, short s, short s2, Object[] objArr) {
        // The output length is 1 - 3*s bytes. The first byte comes from s2*3 + 99, and each later
        // byte subtracts decodeKey[i3] from the one before, with i3 starting at b*2 + 4. With s
        // equal to zero, the length is one and the loop returns after storing its first byte,
        // without reading decodeKey.
        int i = s2 * 3 + 99;
        int i2 = 1 - (s * 3);
        byte[] bArr = decodeKey;
        byte[] bArr2 = new byte[i2];
        int i3 = b * 2 + 4;
        int i4 = -1;
        int i5 = i2 - 1;
        if (bArr == null) {
            i4 = -1;
            i3++;
            i = -i5 + i;
        }
        while (true) {
            i4++;
            bArr2[i4] = (byte) i;
            // The loop stops once i4 equals i5, the last index, so exactly i2 bytes are written.
            if ((i4 ^ i5) == 0) {
                // The hibyte constructor builds each char from the high byte 0 and the unsigned
                // byte value.
                objArr[0] = new String(bArr2, 0);
                return;
            } else {
                i = -bArr[i3] + i;
                i3++;
            }
        }
    }

    /**
     * Sets decodeKey and keyOffset. It runs from the static block, which comes after the field
     * initializers in the source, so these values replace the initializers' null and 0. Moving the
     * block above the fields would let the initializers overwrite them.
     */
    static void initStatics() {
        decodeKey = new byte[]{};
        keyOffset = 208;
    }
    public static int keyOffset = 0;

    private static int stateIndex = 0;

    private static int stateSeed = 1;

    /**
     * cursorA and cursorB are shared by all the JSON methods, and each step writes one counter
     * from the other.
     */
    private static int cursorA = 0;

    private static int cursorB = 1;
    public static byte[] decodeKey = null;

    /**
     * decodeString copies its slice from this table, so the offsets in iArr must lie within its
     * length.
     */
    private static char[] charTable = {};

    static {
        initStatics();
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, so any Throwable, checked or not,
     * leaves unwrapped. The RuntimeException return type lets callers write throw sneakyThrow(th)
     * to end a path, but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}

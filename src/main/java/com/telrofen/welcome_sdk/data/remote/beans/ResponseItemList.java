/*
 * Wraps a list of ResponseItem objects read from a JSON HTTP response, and valueOf is the only
 * shown way to build one. valueOf reads the body, looks up a JSON array under a key produced by
 * decodeString and converts each element with ResponseItem.valueOf; a JSONException in that step
 * is logged through Timber, and the items gathered so far are kept. decodeString builds each
 * character by passing a table entry through two reflectively looked-up helpers, the second of
 * which also receives the index, decodeKey and a seed. The static counters shared by all methods
 * are rewritten on each call modulo 128, and decodeMethodName supplies helper names from
 * nameBytes, which the static initializer fills.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.IndexHolder;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class ResponseItemList {
    /**
     * Byte source for decodeMethodName's deltas; set by initNameBytes during class initialization.
     */
    public static byte[] nameBytes = null;
    public static int nameOffset = 0;
    /**
     * decodeState and decodeMirror are updated only in decodeString, each receiving the other plus
     * a constant, modulo 128.
     */
    private static int decodeState;
    private static int decodeMirror;
    /**
     * flowState and flowMirror are updated by getItems and valueOf in the same way.
     */
    private static int flowState;
    private static int flowMirror;
    /**
     * Table that decodeString reads entries from, indexed from its offset argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the helper under key -477442310 for every
     * character.
     */
    private static long decodeKey;
    /**
     * getItems returns this same list object, so changes made through the returned list change
     * this instance.
     */
    private List<ResponseItem> items;

    static {
        // Runs first so nameBytes is set before any decoding.
        initNameBytes();
        decodeState = 0;
        decodeMirror = 1;
        flowState = 0;
        flowMirror = 1;
        encodedChars = new char[]{};
        decodeKey = -1390768821156476618L;
    }

    private ResponseItemList(List<ResponseItem> items) {
        this.items = items;
    }

    /**
     * Returns items after updating flowMirror. From flowState 0, i is 9, which is odd, so the
     * condition yields 10 and the plain branch reads the list.
     */
    public final List<ResponseItem> getItems() {
        int state = flowState;
        int i = state + 9;
        flowMirror = i % 128;
        List<ResponseItem> list;
        if ((i % 2 == 0 ? 0 : 10) != 0) {
            list = this.items;
        } else {
            list = this.items;
            try {
                int trap = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // state still holds the original flowState, so flowMirror ends as flowState + 77 modulo
        // 128, for example 77 from 0.
        state += 77;
        flowMirror = state % 128;
        int parity = state % 2;
        return list;
    }

    /**
     * IOException from reading the body reaches the caller, while JSON errors are caught below and
     * yield a partial or empty list.
     */
    public static ResponseItemList valueOf(ResponseBody responseBody) throws IOException {
        String responseBodyString = responseBody.string();
        // Created outside the try, so it is returned even when parsing fails part way.
        List<ResponseItem> itemList = new ArrayList<>();
        try {
            JSONObject rootObject = new JSONObject(responseBodyString);
            // The seed, length and offset for decodeString are all derived from these platform
            // calls.
            char keySeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 32272);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int keyLength = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int keyStart = TextUtils.indexOf("", "");
            Object[] keyHolder = new Object[1];
            decodeString(keySeed, keyLength, keyStart, keyHolder);
            // getJSONArray throws JSONException when the key is missing or is not an array, which
            // leaves the list empty.
            JSONArray itemArray = rootObject.getJSONArray(((String) keyHolder[0]).intern());
            int next = flowMirror + 75;
            flowState = next % 128;
            int parity = next % 2;
            int i = 0;
            while (i < itemArray.length()) {
                // The parity of flowMirror + 79 picks the stride: even advances i by 1 and odd by
                // 78. With flowMirror at 1, step is 80, so each element is visited in turn.
                int step = flowMirror + 79;
                flowState = step % 128;
                // An element that is not a JSON object throws ClassCastException, which is not
                // caught here and reaches the caller.
                itemList.add(ResponseItem.valueOf((JSONObject) itemArray.get(i)));
                if (step % 2 != 0) {
                    i += 78;
                } else {
                    i++;
                }
            }
        } catch (JSONException jsonException) {
            // Logs the error and falls through, so items added before the failure remain in the
            // result.
            Timber.e(jsonException);
        }
        return (new ResponseItemList(itemList));
    }

    // Decodes an obfuscated string from the character table, using reflectively resolved helpers.
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // Works in two passes: the first fills codes with one long per output character, and the
        // second narrows each long to a char. Any Throwable is rethrown unchanged through
        // sneakyThrow.
        try {
            IndexHolder counter = new IndexHolder();
            long[] codes = new long[length];
            counter.index = 0;
            // Sets decodeState to decodeMirror + 1; with decodeMirror at 1 this gives 2.
            int next = decodeMirror + 1;
            decodeState = next % 128;
            int parity = next % 2;
            // The body never changes counter.index directly, so the loop advances only through the
            // helper under key 1575965699, which receives counter as both arguments.
            while (counter.index < length) {
                // Parity of decodeMirror + 11 chooses the block: the odd block reads encodedChars
                // at offset << index, the other at offset + index. With decodeMirror 1, step is
                // 12, even, so the block at the loop's end runs.
                int step = decodeMirror + 11;
                decodeState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    int position = counter.index;
                    char encoded = encodedChars[offset << counter.index];
                    long charCode;
                    try {
                        Object[] args = {(int) encoded};
                        // The Method is resolved and stored under this int key on the first miss
                        // only, and later calls reuse it.
                        Object method = ReflectionCache.methodCache.get(809665822);
                        if (method == null) {
                            char classSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classSeed,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 506);
                            byte nameStart = (byte) 0;
                            byte nameSize = (byte) nameStart;
                            Object[] nameHolder = new Object[1];
                            // base is 1 here and 0 in the call for the second helper, so the two
                            // names start from different values.
                            decodeMethodName(nameStart, nameSize, (byte) (nameSize + 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methodCache.put(809665822, method);
                        }
                        // The first helper maps the table character to a long code.
                        charCode = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second helper receives the code, the index, decodeKey and the seed, in
                    // argument order 0 to 3.
                    long loopIndex = counter.index;
                    long key = decodeKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = loopIndex;
                        args[0] = charCode;
                        Object method = ReflectionCache.methodCache.get(-477442310);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    25 - ExpandableListView.getPackedPositionType(0L),
                                    ExpandableListView.getPackedPositionChild(0L) + 432);
                            byte nameStart = (byte) 0;
                            byte nameSize = (byte) nameStart;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(nameStart, nameSize, (byte) nameSize, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-477442310, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    codes[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methodCache.get(1575965699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) View.resolveSize(0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42,
                                    1550 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the second block, so each pass performs only one of the two
                        // conversions.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Same two-helper conversion; the resolution expressions differ, but both blocks
                // store under the same cache keys, so whichever runs first decides the stored
                // Method.
                int position = counter.index;
                char encoded = encodedChars[offset + counter.index];
                long charCode;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(809665822);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 27, 507 - Color.green(0));
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(nameStart, nameSize, (byte) (nameSize + 1), nameHolder);
                        method = helperClass.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    charCode = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long loopIndex = counter.index;
                long key = decodeKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = key;
                    args[1] = loopIndex;
                    args[0] = charCode;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionCache.resolveClass((char) ((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) - 1),
                                26 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1),
                                431 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(nameStart, nameSize, (byte) nameSize, nameHolder);
                        method = helperClass.getMethod((String) nameHolder[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                codes[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        // Only the class-resolution arguments differ from the other lookup of this
                        // key.
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), (KeyEvent.getMaxKeyCode() >> 16) + 42,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1550))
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
            // The second pass converts each code by casting to int and then char, which keeps only
            // its low 16 bits.
            char[] chars = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                // Parity of decodeState + 25 chooses the block. If decodeMirror stays 1, the first
                // pass leaves decodeState at 12, so step is 37, odd, and the first block runs and
                // continues.
                int step = decodeState + 25;
                decodeMirror = step % 128;
                if ((step % 2 == 0 ? 54 : 28) != 54) {
                    // Narrowing keeps the low 16 bits of the helper's result.
                    chars[counter.index] = (char) (int) codes[counter.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methodCache.get(1575965699);
                        if (method == null) {
                            char classSeed = (char) View.resolveSizeAndState(0, 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.resolveClass(classSeed,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41,
                                    1550 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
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
                chars[counter.index] = (char) (int) codes[counter.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("", "", 0),
                                AndroidCharacter.getMirror('0') - 6, 1550 - View.MeasureSpec.makeMeasureSpec(0, 0)))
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
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Publishes the result through out[0] because the method returns nothing.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // The erased generic cast rethrows the original Throwable without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively called helper method from the name bytes.
    private static void decodeMethodName(short start, short size, byte base, Object[] out) {
        // Produces size * 2 + 1 bytes: the first value is base * 3 + 113, and each later byte
        // subtracts a delta read from nameBytes starting at index start * 2 + 4.
        int length = size * 2 + 1;
        int index = start * 2 + 4;
        byte[] source = nameBytes;
        int value = base * 3 + 113;
        byte[] result = new byte[length];
        decode: {
            int delta;
            int written;
            // With no source array, the first delta is index itself and nothing is written before
            // the loop, so the first byte is value - index.
            if (source == null) {
                delta = index;
                written = 0;
            } else {
                int position = 0;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    // A one-byte name ends here without reading nameBytes.
                    break decode;
                }
                delta = source[index];
            }
            while (true) {
                // index advances before the subtraction, so the next delta comes from the
                // following source position.
                index++;
                value += -delta;
                int position = written;
                written = position + 1;
                result[position] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte 0 constructor maps each byte to the char with the same low 8 bits.
        out[0] = new String(result, 0);
    }

    /**
     * Sets nameBytes and nameOffset; called from the static initializer.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 69;
    }

    /**
     * Lets decodeString rethrow checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

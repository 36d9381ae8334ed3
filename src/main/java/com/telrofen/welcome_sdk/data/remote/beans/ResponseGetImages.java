/*
 * Holds the strings a server response gives for each ImageType, built by parse from a JSON body
 * whose keys are the ImageType names as toString returns them. parse reads the body once, looks up
 * every ImageType constant and keeps only the ones present, so the map can have fewer entries than
 * the enum. getImage and getImages read that map, and the no-argument constructor leaves it null.
 * toString puts text in front of the map, and decodeString builds that text at run time by
 * resolving helper methods through reflection and reading the static tables that are set up when
 * the class loads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.data.ImageType;
import com.protection.runtime.LoopCounter;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetImages {

    /**
     * Null only when the no-argument constructor was used; parse always supplies a map, which may
     * be empty.
     */
    private Map<ImageType, String> images;

    public ResponseGetImages() {
    }

    /**
     * Keeps the given map itself, not a copy, so later changes the caller makes show through
     * getImages and getImage.
     */
    public ResponseGetImages(Map<ImageType, String> images) {
        this.images = images;
    }

    /**
     * Returns the stored map itself, and null for an instance made with the no-argument
     * constructor.
     */
    public Map<ImageType, String> getImages() {
        stateOffset = (stateIndex + 9) % 128;
        stateOffset = (stateIndex + 39) % 128;
        return images;
    }

    /**
     * Looks the type up in the map, which gives null for any type the response did not contain.
     */
    public String getImage(ImageType imageType){
        if (images != null) {
            stateIndex = (stateOffset + 51) % 128;
            return images.get(imageType);
        }
        int next = stateOffset + 57;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        throw null;
    }

    @Override
    public String toString() {
        // The key, length and start offset given to decodeString come from platform calls that
        // return fixed results for these arguments, rather than from literals.
        char key = (char) (MotionEvent.axisFromString("") + 28322);
        float complexToFloat = TypedValue.complexToFloat(0);
        // The nested conditional is the sign of complexToFloat(0), which is 0 because a zero
        // complex value converts to 0.0, so length works out to 25.
        int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25;
        int offset = MotionEvent.axisFromString("") + 1;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // The decoded prefix is interned, then the map's own toString text and a closing brace are
        // appended.
        String text = ((String) decoded[0]).intern() + images + '}';
        stateOffset = (stateIndex + 89) % 128;
        return text;
    }

    /**
     * Reads the whole body as one string, which consumes it, so the caller must not read
     * responseBody again; IOException comes from that read and JSONException comes from text that
     * is not a JSON object.
     */
    public static ResponseGetImages parse(ResponseBody responseBody) throws IOException, JSONException {
        final Map<ImageType, String> result = new HashMap<>();
        String response = responseBody.string();

        JSONObject json = new JSONObject(response);
        for (ImageType imageType : ImageType.values()) {
            int next = stateOffset + 63;
            stateIndex = next % 128;
            // optString with a null fallback returns null only for an absent key, so the check
            // below skips types the response lacks and they never enter the map.
            String imageData = json.optString(imageType.toString(), null);
            if (next % 2 != 0) {
                int trap = 56 / 0;
            }
            if (imageData == null) {
                continue;
            }

            result.put(imageType, imageData);
            stateIndex = (stateOffset + 87) % 128;
        }

        return new ResponseGetImages(result);
    }


    /**
     * initKeys fills this from the static block when the class loads, and decodeName reads it as
     * the table it subtracts from; it is public, so other code can replace it.
     */
    public static byte[] keyBytes;
    public static int seedValue;

    static {
        // Runs when the class is initialised, before any static method here can be called, so
        // decodeName finds keyBytes already assigned.
        initKeys();
    }
    /**
     * The parity of guardHigh picks which branch the first loop of decodeString takes; these
     * counters are static, kept modulo 128 and shared by all instances.
     */
    private static int guardLow = 0;
    private static int guardHigh = 1;
    private static int stateIndex = 0;
    private static int stateOffset = 1;

    // Decodes an obfuscated string from the chars table; the result is stored in out[0].
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            // A counter object carries the loop position instead of a local int because the
            // reflected method invoked at the end of each pass receives it and moves position
            // forward; nothing else in these loops increments it.
            LoopCounter counter = new LoopCounter();
            long[] decoded = new long[length];
            counter.position = 0;
            while (counter.position < length) {
                // Both branches make the same three reflected calls and differ only in how they
                // index chars: offset plus position here, and offset shifted right by position in
                // the other branch.
                int next = guardHigh + 89;
                guardLow = next % 128;
                if (next % 2 == 0) {
                    // index is captured before the calls because the last call moves
                    // counter.position, and the value must be stored in the slot it was computed
                    // for.
                    int index = counter.position;
                    char encoded = chars[offset + counter.position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Each reflected method is fetched from ReflectionCache.Store.methods
                        // under a fixed integer id. Only on a miss is the class resolved, the name
                        // built by decodeName and the Method stored, so later characters skip the
                        // lookup.
                        Object method = ReflectionCache.Store.methods.get(809665822);
                        if (method == null) {
                            Class<?> owner = (Class) ReflectionCache.Store.resolveClass((char) View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.getSize(0) + 27, (android.os.Process.myPid() >> 22) + 507);
                            byte start = (byte) 0;
                            byte step = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, step, (byte) (step - 1), name);
                            // The first target takes one int, the encoded char, and returns a
                            // long.
                            method = owner.getMethod((String) name[0], Integer.TYPE);
                            ReflectionCache.Store.methods.put(809665822, method);
                        }
                        // The target is static, so invoke gets a null receiver, and the boxed Long
                        // it returns is unboxed into mixed.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so rethrowing the cause brings out the
                        // target's own exception; a failure in the lookup itself has no cause and
                        // is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second call combines the first result with the position, the class seed
                    // and the key to give the long kept for this character.
                    long position = counter.position;
                    long currentSeed = seed;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentSeed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.Store.methods.get(-477442310);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> owner = (Class) ReflectionCache.Store.resolveClass((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 25 - (ViewConfiguration.getTouchSlop() >> 8), 430 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte same = start;
                            Object[] name = new Object[1];
                            decodeName(start, same, same, name);
                            // Its signature is three longs and an int, matching in order the four
                            // arguments built above.
                            method = owner.getMethod((String) name[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                            ReflectionCache.Store.methods.put(-477442310, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                    try {
                        // Passing the counter as both arguments is how its position advances from
                        // one character to the next.
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.Store.methods.get(1575965699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.Store.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0, 0), 41 - MotionEvent.axisFromString(""), 1550 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", Object.class, Object.class);
                            ReflectionCache.Store.methods.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = counter.position;
                    char encoded = chars[offset >> counter.position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.Store.methods.get(809665822);
                        if (method == null) {
                            Class<?> owner = (Class) ReflectionCache.Store.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 27 - (KeyEvent.getMaxKeyCode() >> 16), 507 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte start = (byte) 0;
                            byte step = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, step, (byte) (step - 1), name);
                            method = owner.getMethod((String) name[0], Integer.TYPE);
                            ReflectionCache.Store.methods.put(809665822, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = counter.position;
                    long currentSeed = seed;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentSeed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.Store.methods.get(-477442310);
                        if (method == null) {
                            Class<?> owner = (Class) ReflectionCache.Store.resolveClass((char) TextUtils.indexOf("", "", 0), -16777191 - Color.rgb(0, 0, 0), 431 - View.MeasureSpec.getSize(0));
                            byte start = (byte) 0;
                            byte same = start;
                            Object[] name = new Object[1];
                            decodeName(start, same, same, name);
                            method = owner.getMethod((String) name[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                            ReflectionCache.Store.methods.put(-477442310, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                    try {
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.Store.methods.get(1575965699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.Store.resolveClass((char) (ViewConfiguration.getTapTimeout() >> 16), 42 - TextUtils.indexOf("", ""), 1549 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", Object.class, Object.class);
                            ReflectionCache.Store.methods.put(1575965699, method);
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
            }
            // A second pass narrows each long to a char and again advances the counter through the
            // same reflected call.
            char[] text = new char[length];
            counter.position = 0;
            while (counter.position < length) {
                text[counter.position] = (char) (int) decoded[counter.position];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.Store.methods.get(1575965699);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.Store.resolveClass((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1551)).getMethod("", Object.class, Object.class);
                        ReflectionCache.Store.methods.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                guardHigh = (guardLow + 105) % 128;
            }
            // The result comes back through out[0] because the method returns nothing.
            out[0] = new String(text);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from reflection leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }



    /**
     * Source table for decodeString, read from offset onward, one char per position fed to the
     * first reflected call.
     */
    private static char[] chars = {};
    /**
     * Passed unchanged as the seed argument for every character.
     */
    private static long seed = -414802648268810065L;

    /**
     * Called once from the static block, so the key table and seedValue are assigned before any
     * decoding can run.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        seedValue = 45;
    }

    // Builds a reflected method name from keyBytes; the result is stored in out[0].
    private static void decodeName(byte lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
        byte[] source = keyBytes;
        // length = 1 - 2 * lengthSeed, so lengthSeed must be 0 or negative; a lengthSeed of 1
        // gives size -1 and the array allocation throws.
        int length = 1 - lengthSeed * 2;
        int index = indexSeed * 3 + 4;
        int value = valueSeed * 3 + 113;
        byte[] bytes = new byte[length];
        int position = 0;
        if (source == null) {
            value = length + -value;
            index++;
        }
        while (true) {
            // Each byte is written before the exit check, so exactly length bytes are produced;
            // each later byte subtracts the next keyBytes entry from the running value and wraps
            // when cast to a byte.
            bytes[position] = (byte) value;
            if (++position == length) {
                break;
            }
            value += -source[index];
            index++;
        }
        // The String(byte[], int) constructor uses 0 as the high byte of every char, so each byte
        // becomes one char in the range 0 to 255.
        out[0] = new String(bytes, 0);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

/*
 * Holds one boolean flag read from an HTTP response body and exposes it through a getter, a setter
 * and toString. parse reads the body as JSON and looks up a boolean under a key that is built at
 * runtime by decryptString; toString builds its text prefix the same way. decryptString walks
 * encodedChars from an offset and passes each character through static helpers that are loaded by
 * reflection, with their Method objects cached under integer ids; unpackString builds helper
 * method names from keyBytes. The static counters are shared by all instances and are updated
 * without synchronization.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.obfuscation.runtime.DecodeCursor;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSuccess {
    /**
     * Source of the byte deltas that unpackString adds up. It is set by initKeyBytes when the
     * class loads.
     */
    public static byte[] keyBytes;
    public static int keySeed;
    /**
     * Each of these four counters is written as another counter plus a constant, modulo 128, so
     * its value stays within 0 to 127.
     */
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    /**
     * decryptString reads this at index keyOffset + position, so a call's offset plus its length
     * must stay within this array.
     */
    private static char[] encodedChars;
    /**
     * Passed as the seed argument to the mixing helper for every decoded character.
     */
    private static long seedLong;
    private boolean success;

    static {
        // Runs first so that keyBytes is assigned before any method can reach unpackString.
        initKeyBytes();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        encodedChars = new char[]{};
        seedLong = -9128202584077576006L;
    }

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        // counter updates are opaque predicates; the even branch deliberately fails
        int next = counterA + 117;
        counterB = next % 128;
        boolean success;
        if (next % 2 == 0) {
            // On both branches the stored flag is read unchanged. The counter write above does not
            // affect the value that is returned.
            success = this.success;
            int failure = 38 / 0;
        } else {
            success = this.success;
        }
        return success;
    }

    public void setSuccess(boolean success) {
        int current = counterA;
        int next = current + 117;
        counterB = next % 128;
        // The counter writes before and after this line never touch the stored flag.
        this.success = success;
        int after = current + 81;
        counterB = after % 128;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key, the length and the offset all come from platform ViewConfiguration values at
        // runtime, so the decoded prefix depends on those constants.
        char key = (char) (56209 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int length = 24 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] result = new Object[1];
        decryptString(key, length, offset, result);
        // The result is the decoded prefix, then the flag, then a closing brace. With prefix P and
        // a true flag, this gives P + "true}".
        String text = builder.append(((String) result[0]).intern()).append(success).append('}').toString();
        int next = counterA + 87;
        counterB = next % 128;
        if (next % 2 != 0) {
            return text;
        }
        throw null;
    }

    public static ResponseSuccess parse(ResponseBody responseBody) throws IOException, JSONException {
        // OkHttp's ResponseBody.string() reads the whole body and closes it, so the body cannot be
        // read a second time.
        String body = responseBody.string();
        JSONObject json = new JSONObject(body);
        char key = (char) (573 - View.MeasureSpec.makeMeasureSpec(0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The length is 8 minus the sign of the timeout. A positive timeout gives 8 - 1 = 7.
        int length = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int offset = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        decryptString(key, length, offset, result);
        // org.json getBoolean throws JSONException when the key is missing or the value is not a
        // boolean or the string "true" or "false".
        boolean value = json.getBoolean(((String) result[0]).intern());
        ResponseSuccess response = new ResponseSuccess(value);
        int next = counterB + 105;
        counterA = next % 128;
        return response;
    }

    // Decodes keyLength characters of encodedChars starting at keyOffset through reflectively resolved helpers
    private static void decryptString(char key1, int keyLength, int keyOffset, Object[] result) {
        // Two passes: the first fills decryptedValues with one mixed long per position, and the
        // second narrows each long to a char.
        try {
            DecodeCursor component = new DecodeCursor();
            long[] decryptedValues = new long[keyLength];
            component.values = 0;
            while (true) {
                if (component.values >= keyLength) {
                    char[] chars = new char[keyLength];
                    component.values = 0;
                    while (component.values < keyLength) {
                        int next = stateB + 125;
                        stateA = next % 128;
                        // The cast to char keeps only the low 16 bits of the mixed long.
                        chars[component.values] = (char) (int) decryptedValues[component.values];
                        try {
                            Object[] args = new Object[2];
                            args[1] = component;
                            args[0] = component;
                            // On a cache miss, the class is resolved through loadClass with three
                            // computed arguments and its method is looked up, then stored under
                            // the same id so later iterations skip the lookup.
                            Object cached = ReflectionCache.values.access$getRecognitionThreshold$p.get(1575965699);
                            if (cached == null) {
                                char classKey = (char) Color.alpha(0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                cached = ((Class) ReflectionCache.values.loadClass(classKey,
                                        41 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        View.MeasureSpec.getSize(0) + 1550)).getMethod("", Object.class, Object.class);
                                ReflectionCache.values.access$getRecognitionThreshold$p.put(1575965699, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException. Taking getCause rethrows the helper's own
                            // exception, and a throwable with no cause is rethrown as it is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                int next = stateA + 85;
                stateB = next % 128;
                // The index is taken before the helpers run, so the result is stored at this
                // position even after the cursor has moved on.
                int index = component.values;
                char encoded = encodedChars[keyOffset + component.values];
                long decoded;
                try {
                    // The encoded char is widened to int, and the helper returns a boxed Long.
                    Object[] args = {(int) encoded};
                    Object cached = ReflectionCache.values.access$getRecognitionThreshold$p.get(809665822);
                    if (cached == null) {
                        Class helperClass = (Class) ReflectionCache.values.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                >> 16), 27 - (ViewConfiguration.getJumpTapTimeout() >> 16), Color.blue(0) + 507);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        // With a first argument of 0, unpackString builds a name one byte long,
                        // because its size is 0 * 4 + 1.
                        unpackString(first, second, (byte) (second - 1), methodName);
                        cached = helperClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.values.access$getRecognitionThreshold$p.put(809665822, cached);
                    }
                    decoded = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = component.values;
                long seed = seedLong;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    // The argument order matches the lookup on the line below: the decoded value,
                    // the position, the seed, then the key widened to int.
                    args[3] = (int) key1;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = decoded;
                    Object cached = ReflectionCache.values.access$getRecognitionThreshold$p.get(-477442310);
                    if (cached == null) {
                        char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class helperClass = (Class) ReflectionCache.values.loadClass(classKey,
                                26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                TextUtils.getOffsetAfter("", 0) + 431);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        unpackString(first, second, (byte) second, methodName);
                        cached = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.values.access$getRecognitionThreshold$p.put(-477442310, cached);
                    }
                    mixed = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decryptedValues[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = component;
                    args[0] = component;
                    Object cached = ReflectionCache.values.access$getRecognitionThreshold$p.get(1575965699);
                    if (cached == null) {
                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) ReflectionCache.values.loadClass(classKey,
                                43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                1550 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.values.access$getRecognitionThreshold$p.put(1575965699, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = stateB + 33;
                stateA = after % 128;
            }
        } catch (Throwable e) {
            // Turns any throwable, checked ones included, into an unchecked throw, so this method
            // needs no throws clause.
            throw rethrow(e);
        }
    }

    // Builds a method name from running sums over keyBytes
    private static void unpackString(byte key1, int keyLength, byte keyOffset, Object[] result) {
        // The name starts from keyLength * 3 + 113. Each later byte adds array[index] to the
        // running value, with index starting one past 3 - keyOffset * 3.
        int value = keyLength * 3 + 113;
        byte[] array = keyBytes;
        int size = key1 * 4 + 1;
        int index = 3 - keyOffset * 3;
        byte[] decryptedBytes = new byte[size];
        int position;
        // The array is read only after the first byte has been written, so a size of 1 returns
        // without touching it, even when it is null.
        if (array == null) {
            position = 0;
            value = size + value;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decryptedBytes[position] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps straight to one char.
                result[0] = new String(decryptedBytes, 0);
                return;
            }
            index++;
            byte delta = array[index];
            position = next;
            value = delta + value;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keySeed = 75;
    }

    /**
     * Because the unchecked cast to T is erased, the throw gets past the checked-exception rules.
     * The method never returns, and its return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

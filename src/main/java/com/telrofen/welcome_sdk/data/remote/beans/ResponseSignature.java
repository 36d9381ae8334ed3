/*
 * Wraps one string read from a JSON response body, and only parse builds instances because the
 * constructor is private. parse reads the body, gets the field name at run time from decodeString
 * and stores that field's value. decodeString expands the key and input through
 * DecodeState.prepare, rewrites every char from index 4 on through a reflected method, and returns
 * the text that follows the first four chars.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.protection.runtime.DecodeState;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseSignature {

    public String getSignature() {
        int next = stateIndex + 35;
        stateOffset = next % 128;
        if (next % 2 != 0) {
            return mSignature;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * The constructor sets this once and no method changes it afterward.
     */
    private String mSignature;

    private ResponseSignature(String signature) {
        mSignature = signature;
    }

    public static ResponseSignature parse(ResponseBody responseBody) throws IOException, JSONException {
        // The body is consumed here, so the caller cannot read it again.
        String response = responseBody.string();
        JSONObject json = new JSONObject(response);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // length is the sign of the time since boot, so it is -1, 0 or 1, and it goes to
        // DecodeState.prepare.
        int length = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] decoded = new Object[1];
        decodeString("", length, decoded);
        // optString with no fallback gives an empty string for a missing field, so the stored
        // signature is not null.
        ResponseSignature responseSignature = new ResponseSignature(json.optString(((String) decoded[0]).intern()));
        int next = stateOffset + 93;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return responseSignature;
        }
        throw null;
    }

    private static int guardLow = 0;
    private static int guardHigh = 1;
    private static int stateOffset = 1;
    private static int stateIndex = 0;

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(String str, int length, Object[] out) {
        try {
            char[] input = null;
            if (str != null) {
                guardLow = (guardHigh + 59) % 128;
                input = str.toCharArray();
            }
            DecodeState state = new DecodeState();
            // prepare gets the key mixed with a constant, the input chars (null only when str is
            // null) and the length; the first four chars of its result act as a repeating mask for
            // the rest.
            char[] decoded = DecodeState.prepare(key ^ 0x9c08b85e60e493d3L, input, length);
            state.index = 4;
            while (state.index < decoded.length) {
                state.offset = state.index - 4;
                int index = state.index;
                // Each char after the header is xored with the header char at its index modulo 4,
                // so index 5 uses header char 1 and index 8 uses header char 0.
                long mixed = decoded[state.index] ^ decoded[state.index % 4];
                long offset = state.offset;
                long currentKey = key;
                char value;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = offset;
                    args[0] = mixed;
                    // Like the other reflected targets, this three-long method is looked up once
                    // and then served from the cache under its id.
                    Object method = ReflectionCache.Store.methods.get(1302932073);
                    if (method == null) {
                        method = ((Class) ReflectionCache.Store.resolveClass((char) (48301 - TextUtils.getTrimmedLength("")), 33 - (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1592)).getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionCache.Store.methods.put(1302932073, method);
                    }
                    // The target returns a boxed Character, which becomes the new char at this
                    // index.
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = value;
                try {
                    // The reflected call that gets state twice advances state.index, and the loop
                    // depends on it to end.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.Store.methods.get(1298052070);
                    if (method == null) {
                        method = ((Class) ReflectionCache.Store.resolveClass((char) (ViewConfiguration.getLongPressTimeout() >> 16), 39 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.indexOf("", '0') + 73)).getMethod("", Object.class, Object.class);
                        ReflectionCache.Store.methods.put(1298052070, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                guardHigh = (guardLow + 107) % 128;
            }
            // Only the chars after the four-char header form the result.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Used twice: xored with a constant for the prepare call, and unchanged as the third argument
     * for each char.
     */
    private static long key = 1793816933658102230L;

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

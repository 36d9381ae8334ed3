/*
 * Acts as an OkHttp interceptor that refuses a request with NoConnectivityException when the
 * Application has no connected active network, and reports a socket timeout from the rest of the
 * chain as the same exception. isConnected gets the ConnectivityManager through a service name
 * that decode rebuilds on every call. decode shifts each char, passes it with keyValue through a
 * reflectively resolved helper, and advances a shared CharCursor through a second helper. It then
 * optionally rotates the result left and reverses it. Resolved methods are cached in
 * ReflectionCache.methodCache, and the static counters are mod-128 values whose parity selects
 * code paths.
 */
package com.telrofen.welcome_sdk.commons.interceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.runtime.CharCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the Application used for the network check, while the static fields are shared by every
 * instance.
 */
public class ConnectivityInterceptor implements Interceptor {
    public static byte[] keyBytes = null;
    public static int keyOffset = 0;
    /**
     * These are mod-128 counters stepped inside decode; the parity of each step picks between code
     * paths.
     */
    private static int counterA;
    private static int counterB;
    /**
     * stateIndex is written only here and in isConnected, where each update adds a net 46 modulo
     * 128, so it stays even.
     */
    private static int stateIndex;
    private static int stateStep;
    /**
     * This value is passed with every encoded char to the first reflective helper in decode.
     */
    private static int keyValue;

    /**
     * Supplies the Context for the system-service lookup on each request.
     */
    private Application app;

    static {
        initKeyBytes();
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateStep = 1;
        keyValue = -1051431714;
    }

    /**
     * app must be non-null, since every intercept passes it to isConnected, which calls
     * getSystemService on it.
     */
    public ConnectivityInterceptor(Application app) {
        this.app = app;
    }

    /**
     * Checks connectivity before the request and turns a socket timeout during it into
     * NoConnectivityException. Other IOExceptions from the chain pass through unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Because stateIndex is always even, stateStep comes out odd here, for example (0 + 125) %
        // 128 = 125, so the else-if branch runs the plain check.
        stateStep = (stateIndex + 125) % 128;
        if (stateStep % 2 == 0) {
            boolean connected = ConnectivityInterceptor.isConnected(app);
            try {
                int crash = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!connected) {
                throw new NoConnectivityException();
            }
        } else if (!ConnectivityInterceptor.isConnected(app)) {
            throw new NoConnectivityException();
        }

        Request original = chain.request();
        // newBuilder().build() yields an equivalent request with nothing added or removed before
        // it continues down the chain.
        Request request = original.newBuilder().build();

        Response apiResponse = null;
        try {
            // A SocketTimeoutException is reported as NoConnectivityException, so callers get one
            // type for a timeout and for a missing network.
            apiResponse = chain.proceed(request);
        } catch (SocketTimeoutException exc) {
            throw new NoConnectivityException();
        }

        // The counter step does not touch the response, which is returned exactly as the chain
        // produced it.
        stateStep = (stateIndex + 79) % 128;
        int parity = stateStep % 2;
        return apiResponse;
    }

    /**
     * Returns false when no active network exists or the active one is not connected. The service
     * name comes from decode on every call, with its length, rotation and shift computed from
     * platform calls, and is interned before the lookup.
     */
    public static boolean isConnected(Context context) {
        int length = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
        int shift = (ViewConfiguration.getTouchSlop() >> 8) + 227;
        Object[] serviceName = new Object[1];
        decode(length, "", false, rotation, shift, serviceName);
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(((String) serviceName[0]).intern());
        // getActiveNetworkInfo returns null when there is no default network, so the null test
        // must come before isConnected.
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        }

        stateStep = (stateIndex + 61) % 128;
        int parity = stateStep % 2;
        // stateStep was (stateIndex + 61) % 128 and this adds 113, a net step of 46. An even
        // stateIndex therefore stays even: from 0 it becomes 46, and the method returns true.
        stateIndex = (stateStep + 113) % 128;
        if (stateIndex % 2 == 0) {
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0], optionally rotated and reversed
    private static void decode(int length, String input, boolean reverse, int rotation, int shift, Object[] out) {
        // All the work sits in one try, so checked Throwables from reflection leave through
        // rethrow without a throws clause.
        try {
            Object inputArray;
            if (input == null) {
                inputArray = input;
            } else {
                counterA = (counterB + 95) % 128;
                int parity = counterA % 2;
                inputArray = input.toCharArray();
            }
            char[] charArray = (char[]) inputArray;
            CharCursor cursor = new CharCursor();
            // The output holds exactly length chars, and the loop reads charArray at the same
            // index, so the input must hold at least length chars.
            char[] decoded = new char[length];
            cursor.index = 0;
            counterA = (counterB + 51) % 128;
            int cursorParity = counterA % 2;
            // The loop has no increment of its own; it ends only if the helper given the cursor
            // moves cursor.index forward.
            while (cursor.index < length) {
                cursor.current = charArray[cursor.index];
                // Each char is first shifted by adding shift, wrapping within 16 bits on the char
                // cast, and is then replaced by the first helper's result for that char and
                // keyValue.
                decoded[cursor.index] = (char) (shift + cursor.current);
                int position = cursor.index;
                char encoded = decoded[position];
                int key = keyValue;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // On a cache miss the class is loaded through ReflectionCache.loadClass, the
                    // method is found by the name decodeName builds, and it is stored under the
                    // same fixed key for later chars and calls.
                    Object method = ReflectionCache.methodCache.get(1630612370);
                    if (method == null) {
                        char classMask = (char) View.combineMeasuredStates(0, 0);
                        int nameLength = 33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass(classMask, nameLength,
                                457 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // These arguments become lengthFactor 0, base 1 and start 0, giving index
                        // 3, value 109 and length 1, so the name is one byte and keyBytes is never
                        // indexed.
                        decodeName(first, second, (byte) (second - 1), name);
                        method = cls.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1630612370, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwrapping the cause of InvocationTargetException surfaces the helper's own
                    // error instead of the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The same cursor is passed as both arguments, and the reverse loop uses the
                    // same cache key, so whichever path runs first resolves the method for both.
                    Object method = ReflectionCache.methodCache.get(-866496440);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                + 49405), 38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 369);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        // All three arguments are 0, so decodeName yields value 107 and length 1,
                        // again a single byte.
                        decodeName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-866496440, method);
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
            // Rotates left by rotation: the chars from that index on move to the front and the
            // first rotation chars go to the end. For example, with length 5 and rotation 2, abcde
            // becomes cdeab. rotation must not exceed length, or the copies throw.
            if (rotation > 0) {
                counterB = (counterA + 9) % 128;
                int parity = counterB % 2;
                cursor.offset = rotation;
                char[] rotated = new char[length];
                System.arraycopy(decoded, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, decoded, length - cursor.offset, cursor.offset);
                System.arraycopy(rotated, cursor.offset, decoded, 0, length - cursor.offset);
            }
            // Reversal restarts cursor.index at 0 and again relies on the helper to advance it;
            // the reversed array replaces decoded once the index reaches length.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= length) {
                        counterB = (counterA + 15) % 128;
                        int parity = counterB % 2;
                        decoded = reversed;
                        break;
                    }
                    counterB = (counterA + 103) % 128;
                    if (counterB % 2 == 0) {
                        reversed[cursor.index] = decoded[(length >>> cursor.index) % 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-866496440);
                            if (method == null) {
                                char classMask = (char) (Color.blue(0) + 49405);
                                int nameLength = 38 - TextUtils.indexOf("", "");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.loadClass(classMask, nameLength,
                                        370 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-866496440, method);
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
                    // This is a mirror copy in which index i takes length - i - 1; for length 3,
                    // index 0 takes 2 and index 2 takes 0.
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-866496440);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49404),
                                    37 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getTrimmedLength("") + 369);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-866496440, method);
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
            // The string is built from the final array, after any rotation and reversal that were
            // requested.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective member name from the key bytes into out[0]
    private static void decodeName(short lengthFactor, short base, short start, Object[] out) {
        // Every call in this class passes lengthFactor 0, so length is 1 and the method returns
        // after storing the first value. Longer names would subtract each next key byte from the
        // running value.
        int index = 3 - start * 2;
        byte[] key = keyBytes;
        int value = base * 2 + 107;
        int length = lengthFactor * 3 + 1;
        byte[] bytes = new byte[length];
        int written;
        // Without a key array, the start index is subtracted from the first value.
        if (key == null) {
            value += -index;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) value;
            written++;
            index++;
            if (written == length) {
                // Each byte becomes the low 8 bits of a char whose high byte is zero, so the
                // result does not depend on the default charset.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -key[index];
        }
    }

    /**
     * An empty key array is enough because decodeName reads it only for names longer than one
     * byte.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 223;
    }

    /**
     * Throws the given Throwable unchanged; the erased cast hides checked types from the compiler,
     * and the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Checks whether text is non-blank and, once converted to upper case, fully matches one regular
 * expression. The expression is built once, when the class loads. The static initializer sets the
 * key, decodes the pattern source with decode and compiles it. isValid then reads that compiled
 * pattern on every call. The static counters change on each call but never affect the result.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.util.Strings;
import com.strings.cipher.DecoderState;
import com.strings.cipher.reflect.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

public final class TextPatternValidator {
    // Counters that only drive control-flow checks; their parity never lets those checks fire.
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int checkCounter;
    private static long key;
    private static Pattern pattern;
    private static int checkState = 1;

    /**
     * Returns false for null-free blank or whitespace-only text; otherwise returns whether the
     * whole upper-cased text matches the pattern. For example, text that matches only when
     * upper-cased still passes, because matching uses matches() and not find().
     */
    public static boolean isValid(CharSequence charSequence) {
        int i = checkState + 67;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            boolean emptyOrWhitespace = Strings.isEmptyOrWhitespace(charSequence.toString());
            int i1;
            try {
                int i2 = 47 / 0;
                i1 = !emptyOrWhitespace ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (i1 != 0) {
                return false;
            }
        } else if (Strings.isEmptyOrWhitespace(charSequence.toString())) {
            return false;
        }
        int i1 = checkCounter + 65;
        checkState = i1 % 128;
        int i2 = i1 % 2;
        // Upper-casing happens before matching, so the check ignores the case of letters.
        if (pattern.matcher(charSequence.toString().toUpperCase()).matches()) {
            int i3 = checkCounter + 33;
            checkState = i3 % 128;
            int i4 = i3 % 2;
            return true;
        }
        return false;
    }

    /**
     * Throws any Throwable without declaring it: the unchecked cast to T lets checked exceptions
     * escape from a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an encoded string through reflectively loaded helper methods.
    private static void decode(String str, int i, Object[] objArr) {
        try {
            Object source = str;
            int i1 = decodeCounter + 51;
            int i2 = i1 % 128;
            decodeState = i2;
            int i3 = i1 % 2;
            if (str != null) {
                i2 += 55;
                decodeCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    source = str.toCharArray();
                    try {
                        int i4 = 98 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    source = str.toCharArray();
                }
            }
            // A null str leaves source null, so decoding proceeds with a null array.
            char[] charArray = (char[]) source;
            DecoderState decoderState = new DecoderState();
            char[] decrypted = DecoderState.decrypt(key ^ 0x9c08b85e60e493d3L, charArray, i);
            // The first four chars serve only as the XOR mask for every later char, which is why
            // decoding starts at 4.
            decoderState.index = 4;
            // Nothing in this loop body increments index itself, so progress depends on the second
            // reflective call updating decoderState.
            while (decoderState.index < decrypted.length) {
                decoderState.offset = decoderState.index - 4;
                int position = decoderState.index;
                long mixed = decrypted[decoderState.index] ^ decrypted[decoderState.index % 4];
                long offset = decoderState.offset;
                long currentKey = key;
                char decoded;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = currentKey;
                    objArr2[1] = offset;
                    objArr2[0] = mixed;
                    // Looked-up Method objects are cached under fixed integer keys, so the class
                    // load and getMethod lookup happen once per process.
                    Object obj = ReflectionLoader.methodCache.get(1302932073);
                    if (obj == null) {
                        obj = ((Class) ReflectionLoader.loadClass((char) (48301
                                - (ViewConfiguration.getWindowTouchSlop() >> 8)), Color.blue(0) + 33,
                                1592 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionLoader.methodCache.put(1302932073, obj);
                    }
                    decoded = (Character) ((Method) obj).invoke(null, objArr2);
                } catch (Throwable th) {
                    // Unwraps reflection wrappers so callers see the helper's own exception
                    // instead of an invocation wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decrypted[position] = decoded;
                try {
                    Object[] objArr3 = new Object[2];
                    objArr3[1] = decoderState;
                    objArr3[0] = decoderState;
                    Object obj2 = ReflectionLoader.methodCache.get(1298052070);
                    if (obj2 == null) {
                        char c = (char) Color.argb(0, 0, 0, 0);
                        int i4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        obj2 = ((Class) ReflectionLoader.loadClass(c, i4,
                                73 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionLoader.methodCache.put(1298052070, obj2);
                    }
                    ((Method) obj2).invoke(null, objArr3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i5 = decodeState + 17;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
            }
            // Skips the four mask chars; the remaining decrypted.length - 4 chars form the result.
            objArr[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    static void initKey() {
        // The key must be set before decode runs, because decode reads it in both the decryption
        // and the per-char step; the static block keeps that order.
        key = -3720572922341511306L;
    }

    static {
        initKey();
        Color.blue(0);
        // combineMeasuredStates(0, 0) is 0, so length is 1.
        int length = 1 - View.combineMeasuredStates(0, 0);
        Object[] result = new Object[1];
        decode("",
                length, result);
        // The decoded text is compiled once here and reused by every isValid call; a bad
        // expression would make class loading fail.
        pattern = Pattern.compile(((String) result[0]).intern());
        int i = checkCounter + 103;
        checkState = i % 128;
        if (i % 2 == 0) {
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}

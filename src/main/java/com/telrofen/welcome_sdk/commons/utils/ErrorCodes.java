/*
 * Turns failures from network calls into numeric error codes, and turns those codes into Android
 * string resource ids and small feedback numbers. errorCode reads an HTTP status, or a code from
 * the JSON error body, and its result feeds messageResId and feedbackCode. lightCode, lensesCode,
 * maskCode and eyesClosedCode return the 100 to 104 range codes those two mappers also accept.
 * Text such as the JSON key and the log message is built at run time by decodeString, which reads
 * charTable and calls methods it looks up by reflection and caches in ReflectionCache. The static
 * initializer runs initData first and then sets the shared counters, the table and the seed before
 * any method can run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.StringCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.lang.reflect.Method;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Maps face scan errors to error codes, feedback codes and message resources.
 */
public final class ErrorCodes {
    /**
     * Source bytes that decodeName reads after its first byte. initData sets this to an empty
     * array when the class loads.
     */
    public static byte[] encodedBytes = null;
    public static int keyOffset = 0;
    private static int toggleA;
    private static int toggleB;
    private static int stateB;
    private static int stateA;
    /**
     * Characters that decodeString reads from, starting at its offset argument and going on for
     * its length argument.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the per-character reflected call in decodeString,
     * so every decoded string depends on it.
     */
    private static long seed;

    static {
        // Must run before the assignments below because it fills the public encodedBytes and
        // keyOffset fields that decodeName reads.
        initData();
        toggleA = 0;
        toggleB = 1;
        stateB = 0;
        stateA = 1;
        charTable = new char[]{};
        seed = -4329792140426025364L;
    }

    /**
     * Returns the HTTP status code (or the code found in the error body) for HTTP errors,
     * -2 for connectivity errors and -1 for anything else.
     */
    public static int errorCode(Throwable throwable) {
        // The checks run in a fixed order: HttpException first, then NoConnectivityException or
        // UnknownHostException giving -2, and everything else, including null, giving -1.
        boolean isHttpError = throwable instanceof HttpException;
        int flag = 1;
        int code;
        if ((isHttpError ? 1 : 0) != 0) {
            int next = stateA + 87;
            stateB = next % 128;
            int parity = next % 2;
            HttpException httpException = (HttpException) throwable;
            // The HTTP status is the default result. The body lookup below only replaces it when
            // the body holds a matching integer field.
            code = httpException.code();
            readBody: {
                try {
                    ResponseBody errorBody = httpException.response().errorBody();
                    // If there is no error body, the status code is kept and control skips to the
                    // end of the block.
                    if (errorBody == null) {
                        break readBody;
                    }
                    // Reading errorBody.string() consumes the body. optInt falls back to the
                    // status when the key is missing or its value is not numeric, so a body
                    // without the field still yields, for example, 422.
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    // Each of key, length and offset is computed by a platform call on constant
                    // input and handed to decodeString, which puts the JSON field name into
                    // result[0].
                    char key = (char) ExpandableListView.getPackedPositionType(0L);
                    int length = TextUtils.lastIndexOf("", '0', 0, 0) + 7;
                    int offset = ExpandableListView.getPackedPositionGroup(0L);
                    Object[] result = new Object[1];
                    decodeString(key, length, offset, result);
                    code = jsonObject.optInt(((String) result[0]).intern(), code);
                } catch (Exception e) {
                    char key = (char) (AndroidCharacter.getMirror('0') - 48);
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
                    int offset = KeyEvent.keyCodeFromString("") + 6;
                    Object[] message = new Object[1];
                    decodeString(key, length, offset, message);
                    Timber.e(e, ((String) message[0]).intern());
                    return code;
                }
                int step = stateB + 115;
                stateA = step % 128;
                int stepParity = step % 2;
            }
            int step = stateB + 25;
            stateA = step % 128;
            int stepParity = step % 2;
        } else if (!(throwable instanceof NoConnectivityException) && (throwable instanceof UnknownHostException ? 0 : flag) != 0) {
            code = -1;
        } else {
            code = -2;
        }
        return code;
    }

    /**
     * Always returns 100. messageResId maps that to the too-dark selfie string, and feedbackCode
     * maps it to 2 through its break.
     */
    public static int lightCode() {
        int current = ErrorCodes.stateB;
        int next = current + 9;
        stateA = next % 128;
        int parity = next % 2;
        int after = current + 55;
        stateA = after % 128;
        int afterParity = after % 2;
        return 100;
    }

    /**
     * The result depends on the parity of stateA + 125: even gives 101 and odd gives 104. With
     * stateA still at its initial 1, the sum is 126, so 101 is returned.
     */
    public static int lensesCode() {
        int current = ErrorCodes.stateA;
        int next = current + 125;
        stateB = next % 128;
        int code = (next % 2 != 0 ? 15 : 16) != 15 ? 101 : 104;
        current += 59;
        stateB = current % 128;
        int parity = current % 2;
        return code;
    }

    /**
     * When stateA + 35 is even the code is 102, otherwise 99. With stateA at 1, the sum 36 is even
     * and the later sum 96 is even too, so 102 is returned.
     */
    public static int maskCode() {
        int current = ErrorCodes.stateA;
        int next = current + 35;
        stateB = next % 128;
        int code = (next % 2 != 0 ? 94 : 95) != 95 ? 99 : 102;
        int after = current + 95;
        stateB = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return code;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * When stateB + 69 is even the code is 102, otherwise 103. With stateB at its initial 0, the
     * sum 69 is odd, so 103 is returned.
     */
    public static int eyesClosedCode() {
        int current = ErrorCodes.stateB;
        int next = current + 69;
        stateA = next % 128;
        int code = (next % 2 == 0 ? 98 : 54) != 54 ? 102 : 103;
        current += 93;
        stateA = current % 128;
        int parity = current % 2;
        return code;
    }

    /**
     * -2 maps to the no-network string. 1003, 4010, 4019, 100 to 103 and 3004 to 3010 each have
     * their own string. Any other value, including -1 from errorCode, falls through to the
     * spoof-detected string.
     */
    public static int messageResId(int code) {
        if (code != -2) {
            int flag = 0;
            if (code != 1003) {
                if (code != 4010) {
                    if (code != 4019) {
                        switch (code) {
                            case 100:
                                return R.string.onboard_sdk_face_scan_warn_selfie_too_dark;
                            case 101:
                                return R.string.onboard_sdk_feedback_remove_lenses;
                            case 102:
                                {
                                    int onboard_sdk_feedback_face_mask_detected = R.string.onboard_sdk_feedback_face_mask_detected;
                                    int next = stateA + 39;
                                    stateB = next % 128;
                                    if ((next % 2 == 0 ? 1 : flag) == 1) {
                                        return onboard_sdk_feedback_face_mask_detected;
                                    }
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Throwable throwable) {
                                        throw throwable;
                                    }
                                }
                            case 103:
                                return R.string.onboard_sdk_feedback_open_eyes;
                            default:
                                // The inner switch handles the 3004 to 3010 scan errors. Its
                                // default is the catch-all for every code not matched earlier.
                                switch (code) {
                                    case 3004:
                                        return R.string.onboard_sdk_face_scan_error_3004;
                                    case 3005:
                                        return R.string.onboard_sdk_face_scan_error_3005;
                                    case 3006:
                                        {
                                            int onboard_sdk_face_scan_error_3006 = R.string.onboard_sdk_face_scan_error_3006;
                                            int next = stateA + 25;
                                            stateB = next % 128;
                                            if (next % 2 == 0) {
                                                return onboard_sdk_face_scan_error_3006;
                                            }
                                            try {
                                                ((Object) null).hashCode();
                                                throw null;
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                        }
                                    case 3007:
                                        return R.string.onboard_sdk_face_scan_error_3007;
                                    case 3008:
                                        return R.string.onboard_sdk_face_scan_error_3008;
                                    case 3009:
                                        return R.string.onboard_sdk_face_scan_error_3009;
                                    case 3010:
                                        {
                                            int onboard_sdk_face_scan_error_3010 = R.string.onboard_sdk_face_scan_error_3010;
                                            int next = stateB + 39;
                                            stateA = next % 128;
                                            int parity = next % 2;
                                            return onboard_sdk_face_scan_error_3010;
                                        }
                                    default:
                                        return R.string.onboard_sdk_spoof_detected;
                                }
                        }
                    }
                    return R.string.onboard_sdk_face_scan_error_4019;
                }
                return R.string.onboard_sdk_face_scan_error_4010;
            }
            int onboard_sdk_face_scan_error_1003 = R.string.onboard_sdk_face_scan_error_1003;
            int next = stateA + 81;
            stateB = next % 128;
            if ((next % 2 == 0 ? 1 : flag) != 0) {
                return onboard_sdk_face_scan_error_1003;
            }
            try {
                throw null;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Reached only when code is -2, the connectivity result from errorCode.
        return R.string.onboard_sdk_face_scan_no_network;
    }

    /**
     * Maps a code to a feedback number: 1003, 4019 and 3004 give 4; 3010 gives 6; 100 and 3007
     * give 2; 101 gives 1; 102 gives 10; 103 gives 11; 3005 gives 5; 3006 gives 3. Anything else,
     * including -1 and -2, gives 7.
     */
    public static int feedbackCode(int code) {
        if (code != 1003) {
            if (code == 3010) {
                int next = stateB + 9;
                stateA = next % 128;
                int parity = next % 2;
                return 6;
            }
            if (code != 4019) {
                int flag = 1;
                switch (code) {
                    case 100:
                        // Breaking out of the switch leads to the return 2 after it, so 100 shares
                        // its feedback number with 3007.
                        break;
                    case 101:
                        return 1;
                    case 102:
                        return 10;
                    case 103:
                        return 11;
                    default:
                        switch (code) {
                            case 3004:
                                return 4;
                            case 3005:
                                {
                                    int next = stateB + 19;
                                    stateA = next % 128;
                                    if ((next % 2 != 0 ? 0 : flag) == 0) {
                                        return 5;
                                    }
                                    try {
                                        ((Object) null).hashCode();
                                        throw null;
                                    } catch (Throwable throwable) {
                                        throw throwable;
                                    }
                                }
                            case 3006:
                                return 3;
                            case 3007:
                                return 2;
                            default:
                                return 7;
                        }
                }
                return 2;
            }
        }
        // Reached for 1003 and 4019, which share feedback number 4 with 3004.
        return 4;
    }

    /**
     * Decodes an obfuscated string from the character table into result[0].
     */
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            StringCursor cursor = new StringCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            // Loops while cursor.index < length. Nothing in the body changes the index directly,
            // so the loop depends on the reflected two-argument call later in the body to move the
            // cursor forward.
            while ((cursor.index < length ? 89 : 91) != 91) {
                int position = cursor.index;
                char encodedChar = charTable[offset + cursor.index];
                long charValue;
                try {
                    Object[] args = {(int) encodedChar};
                    // Each reflected Method is kept in ReflectionCache.methodCache under a fixed
                    // integer key. The class is loaded and its method looked up only when that key
                    // is missing, and later iterations and calls reuse the cached Method.
                    Object cached = ReflectionCache.methodCache.get(809665822);
                    if (cached == null) {
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loaderClass = (Class) ReflectionCache.loadClass(classKey,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 27,
                                ImageFormat.getBitsPerPixel(0) + 508);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        cached = loaderClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(809665822, cached);
                    }
                    charValue = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                // The four arguments are the converted character, its position, the class seed and
                // the key, with the key widened to int.
                long seedValue = ErrorCodes.seed;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seedValue;
                    args[1] = index;
                    args[0] = charValue;
                    Object cached = ReflectionCache.methodCache.get(-477442310);
                    if (cached == null) {
                        Class loaderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 1), 25 - View.MeasureSpec.getMode(0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 431);
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        cached = loaderClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, cached);
                    }
                    decodedValue = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored at the position read before the calls, so a change the
                // cursor call makes to cursor.index does not affect where it lands.
                decoded[position] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object cached = ReflectionCache.methodCache.get(1575965699);
                    if (cached == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41,
                                1549 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = toggleA + 83;
                toggleB = next % 128;
                int parity = next % 2;
            }
            // The second pass starts the shared cursor again at 0 and copies every stored long
            // into the char array.
            char[] chars = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int next = toggleB + 41;
                toggleA = next % 128;
                if ((next % 2 != 0 ? 31 : 81) != 81) {
                    chars[cursor.index] = (char) (int) decoded[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object cached = ReflectionCache.methodCache.get(1575965699);
                        if (cached == null) {
                            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int classLength = 42 - Color.red(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            cached = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                    1551 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1575965699, cached);
                        }
                        ((Method) cached).invoke(null, args);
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
                // The cast keeps only the low 16 bits of each long, so values above 0xFFFF wrap
                // into the char range.
                chars[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object cached = ReflectionCache.methodCache.get(1575965699);
                    if (cached == null) {
                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        int classLength = 42 - View.getDefaultSize(0, 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Method method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                1550
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
                        cached = method;
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The completed string is handed back through the one-element array, because the
            // method itself returns void.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Errors of any kind, checked ones included, are rethrown unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes a reflected method name from the encoded bytes into result[0].
     */
    private static void decodeName(int positionSeed, short valueSeed, short lengthSeed, Object[] result) {
        int length = 1 - lengthSeed * 3;
        byte[] source = encodedBytes;
        int value = 116 - valueSeed * 3;
        int position = positionSeed + 3;
        byte[] bytes = new byte[length];
        int written = -1;
        // The loop stops by comparing against this index, so it always writes at least one byte. A
        // length of 1 returns right after the first write and never reads source.
        int last = length - 1;
        if (source == null) {
            written = -1;
            value = position + value;
        }
        while (true) {
            written++;
            position++;
            bytes[written] = (byte) value;
            if (written == last) {
                // The hibyte constructor makes each char the byte's unsigned value with a zero
                // high byte, so values are taken modulo 256 and kept at that width.
                result[0] = new String(bytes, 0);
                return;
            }
            value = source[position] + value;
        }
    }

    /**
     * Called from the static initializer before the other static fields are assigned, so the
     * arrays exist before the first decode.
     */
    static void initData() {
        encodedBytes = new byte[]{};
        keyOffset = 35;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause. The declared return type lets callers write throw rethrow(e) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

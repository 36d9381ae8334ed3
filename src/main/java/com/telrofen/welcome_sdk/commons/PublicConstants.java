/*
 * Produces three public string constants when the class loads. The static initializer first sets
 * the key fields. For each constant it then computes a mask char and a signed offset from platform
 * calls, runs decode and interns the output. decode masks copies of a seed key and a state key,
 * then walks the input. For each char, reflectively resolved helpers driven by a shared
 * DecodeState give two indexes and a new key char, and the input char is XORed with a key char and
 * the three fields set by initKeys. decodeName builds the member names those lookups need. The
 * static counters are mod-128 values whose parity picks between code paths.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

/**
 * All state is static, and the constants are fixed once the static initializer below finishes.
 */
public class PublicConstants {
    public static byte[] keyBytes = null;
    public static int keyOffset = 0;
    private static long maskLong;
    private static char maskChar;
    private static int maskInt;
    /**
     * These are mod-128 counters stepped inside decode; each step adds a constant to the other
     * counter, and the parity of the result chooses the path taken.
     */
    private static int counterA;
    private static int counterB;
    /**
     * This pair is stepped only by the static initializer; its last step leaves stateIndex at 66.
     */
    private static int stateIndex;
    private static int stateStep;

    public static final String DEFAULT_REGION_EMOJI;
    public static final String DEFAULT_REGION_LABEL;
    public static final String DEFAULT_REGION_ISO_CODE;

    static {
        // Key bytes and the three mask fields must be set before the first decode call, because
        // decode XORs every output char with maskLong, maskInt and maskChar.
        initKeyBytes();
        counterA = 0;
        counterB = 1;
        stateIndex = 0;
        stateStep = 1;
        initKeys();

        // Each constant follows the same steps: a mask char and a signed offset come from platform
        // calls, decode writes into a one-slot array, and the string is interned so equal strings
        // share one instance.
        char emojiMask = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 61989);
        float minVolume = AudioTrack.getMinVolume();
        // The offset is the sign of the minimum volume: 1 if positive, 0 if zero, -1 if negative.
        int emojiOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] emojiOut = new Object[1];
        decode(emojiMask, "", "\0\0\0\0", emojiOffset, "", emojiOut);
        DEFAULT_REGION_EMOJI = ((String) emojiOut[0]).intern();

        char labelMask = (char) (16875 - TextUtils.lastIndexOf("", '0', 0, 0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // This is one minus the sign of the boot clock, so a positive reading gives 0 and a zero
        // reading gives 1.
        int labelOffset = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] labelOut = new Object[1];
        decode(labelMask, "", "\0\0\0\0", labelOffset, "", labelOut);
        DEFAULT_REGION_LABEL = ((String) labelOut[0]).intern();

        char isoMask = (char) (19982 - View.getDefaultSize(0, 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The base value is moved by the sign of the timeout, which is -1, 0 or 1.
        int isoOffset = 1407240908 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] isoOut = new Object[1];
        decode(isoMask, "", "\0\0\0\0", isoOffset, "", isoOut);
        DEFAULT_REGION_ISO_CODE = ((String) isoOut[0]).intern();

        // With stateStep at 1 this gives (1 + 65) % 128 = 66, which is even, so the initializer
        // completes normally.
        stateIndex = (stateStep + 65) % 128;
        if (stateIndex % 2 != 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant into out[0]
    private static void decode(char seedMask, String input, String stateChars, int stateOffset,
                               String seedChars, Object[] out) {
        // Everything runs inside one try so that any Throwable, including checked ones raised
        // through reflection, leaves through rethrow without a throws clause.
        try {
            Object seedArray;
            if (seedChars != null) {
                // On the first call counterB is 1, so counterA becomes 74, which is even, and the
                // seed string is simply turned into a char array.
                counterA = (counterB + 73) % 128;
                if (counterA % 2 != 0) {
                    seedChars.toCharArray();
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                seedArray = seedChars.toCharArray();
            } else {
                seedArray = seedChars;
            }
            char[] seed = (char[]) seedArray;
            Object stateArray;
            if (stateChars != null) {
                counterB = (counterA + 57) % 128;
                int parity = counterB % 2;
                stateArray = stateChars.toCharArray();
            } else {
                stateArray = stateChars;
            }
            char[] stateKey = (char[]) stateArray;
            Object inputArray;
            if (input != null) {
                counterB = (counterA + 51) % 128;
                if (counterB % 2 == 0) {
                    input.toCharArray();
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                inputArray = input.toCharArray();
            } else {
                inputArray = input;
            }
            char[] inputChars = (char[]) inputArray;
            DecodeState state = new DecodeState();
            // The seed and state keys are copied so that the masking and the per-char key updates
            // below act on working copies.
            int seedLength = seed.length;
            char[] keyCopy1 = new char[seedLength];
            int stateLength = stateKey.length;
            char[] keyCopy2 = new char[stateLength];
            System.arraycopy(seed, 0, keyCopy1, 0, seedLength);
            System.arraycopy(stateKey, 0, keyCopy2, 0, stateLength);
            // Only the first seed char takes the mask and only the third state char takes the
            // offset, so the seed needs at least one char and the state at least three.
            keyCopy1[0] ^= seedMask;
            keyCopy2[2] += (char) stateOffset;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.position = 0;
            // There is one pass per input char; state.position is the index shared with the
            // reflective helpers, and the loop advances it at the end of each pass.
            while (state.position < inputLength) {
                counterB = (counterA + 105) % 128;
                int parity = counterB % 2;
                int first;
                try {
                    // Resolved Method objects are kept in ReflectionCache.methodCache under fixed
                    // keys. On a miss the class is loaded through ReflectionCache.loadClass, the
                    // method is looked up and then stored, so later chars and later calls skip the
                    // lookup.
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1316517256);
                    if (method == null) {
                        char classMask = (char) Color.red(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classMask,
                                35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                ExpandableListView.getPackedPositionChild(0L) + 1517)).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(1316517256, method);
                    }
                    // The returned Integer indexes keyCopy2, so it must lie within the state key's
                    // length.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // rethrowing the cause lets the original error surface.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1642433185);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (31960
                                - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 32, KeyEvent.normalizeMetaState(0) + 184);
                        byte start = (byte) -1;
                        byte lengthFactor = (byte) (start + 1);
                        Object[] name = new Object[1];
                        // With start -1, lengthFactor 0 and base 1, decodeName gets index 3, value
                        // 105 and length 1, so it writes a single byte and never indexes keyBytes.
                        decodeName(start, lengthFactor, (byte) (lengthFactor + 1), name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1642433185, method);
                    }
                    // This result later indexes both keyCopy1 and keyCopy2, and the updated key
                    // chars are written back at that index.
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Seed chars are read at position % 4, cycling through indexes 0 to 3, so an input
                // of four or more chars needs a seed of at least four.
                int mixed = keyCopy1[state.position % 4] * 32718;
                char keyChar = keyCopy2[first];
                try {
                    // This helper returns nothing and is called only for its effect on state; its
                    // state field becomes the new seed char further down.
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1306760380);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (View.resolveSize(0, 0)
                                + 29755), (ViewConfiguration.getLongPressTimeout() >> 16) + 37,
                                286 - View.getDefaultSize(0, 0));
                        byte start = (byte) -1;
                        byte lengthFactor = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, lengthFactor, (byte) lengthFactor, name);
                        method = cls.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1306760380, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The second product uses the seed char at the second index instead of the cycling
                // position, and the helper combines it with the state-key char into the next key
                // char.
                int mixedSecond = keyCopy1[second] * 32718;
                char keyCharSecond = keyCopy2[first];
                char nextKey;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyCharSecond;
                    args[0] = mixedSecond;
                    Object method = ReflectionCache.methodCache.get(2118546050);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) View.getDefaultSize(0, 0),
                                MotionEvent.axisFromString("") + 43, 1549 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2118546050, method);
                    }
                    nextKey = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the new key chars back makes each later position depend on all earlier
                // ones, so the chars must be processed in order.
                keyCopy2[second] = nextKey;
                keyCopy1[second] = state.state;
                int position = state.position;
                char inputChar = inputChars[state.position];
                // Each mask field is XORed with the same 64-bit constant and narrowed before it
                // joins the XOR, and the final cast keeps the low 16 bits as the output char.
                result[position] = (char) (int) (keyCopy1[second] ^ inputChar ^ (maskLong ^ 0xa5be68c8147d1368L)
                        ^ (int) (maskInt ^ 0xa5be68c8147d1368L)
                        ^ (char) (int) (maskChar ^ 0xa5be68c8147d1368L));
                state.position++;
            }
            String decoded = new String(result);
            // The result reaches out[0] only on the even-parity path of counterA.
            counterA = (counterB + 51) % 128;
            if (counterA % 2 == 0) {
                out[0] = decoded;
                return;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the three fields that decode XORs into every char; the static initializer calls it
     * before any decode.
     */
    static void initKeys() {
        maskInt = -729108092;
        maskChar = '\u1368';
        maskLong = -6503645603329928344L;
    }

    // Builds a reflective member name from the key bytes into out[0]
    private static void decodeName(byte start, short lengthFactor, byte base, Object[] out) {
        // The calls in decode pass lengthFactor 0, so length is 1 and the loop returns after its
        // first byte. keyBytes is indexed only when length exceeds 1, with each later byte adding
        // the next key byte to the running value.
        int index = start + 4;
        int value = base * 2 + 103;
        int length = 1 - lengthFactor * 4;
        byte[] key = keyBytes;
        byte[] bytes = new byte[length];
        int written;
        // Without a key array, the start index is folded into the first value.
        if (key == null) {
            value = index + value;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The two-argument String constructor takes each byte as the low 8 bits of a char
                // whose high byte is zero, so no charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += key[index];
            written = next;
        }
    }

    /**
     * An empty key array is enough for the one-byte names decode asks for, because decodeName
     * reads it only for longer names.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 35;
    }

    /**
     * The erased cast to the type parameter throws the original Throwable unchanged while the
     * compiler treats it as unchecked. The RuntimeException return type lets callers write throw
     * rethrow(e) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

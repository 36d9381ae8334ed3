/*
 * An exception whose no-argument constructor builds its message at run time instead of taking it
 * from a caller. buildMessage derives five arguments from Android framework calls and hands them
 * to decode. decode reads the static key tables, calls helper methods that it finds by reflection
 * and caches in ReflectionCache.cache under integer keys, and chains characters into a
 * StringBuilder. decodeChunk builds the short method names used for those lookups. The static
 * initializer must fill the tables before any message is built, and decode advances the shared
 * counters ISCharRef and ISTree modulo 128 as it runs.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.app.runtime.MethodCache;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

public class MissingModuleException extends ModuleConfigurationException {
    /**
     * Byte table that decodeChunk sums over, one entry per character after the first; it is set by
     * initStringTables.
     */
    public static byte[] KeyAsXML;
    public static int keyGeneric;

    /**
     * Short-valued key table, read by decode only when the byte table PrintAuthoringKeys is null.
     */
    private static short[] ISBooksOnline;

    /**
     * ISCharRef and ISTree are counters that decode advances and stores modulo 128, so each stays
     * in the range 0 to 127.
     */
    private static int ISCharRef;

    private static int ISTree;

    /**
     * OverlappingActivitiesAllowed, ISCmplx and ISEntityRef are seeds; decode XORs them with a
     * long constant to get table offsets or passes them to the reflective helpers.
     */
    private static int OverlappingActivitiesAllowed;

    private static int ISCmplx;

    private static int ISEntityRef;

    private static byte[] PrintAuthoringKeys;

    static {
        // Runs first so KeyAsXML and keyGeneric are set before any other static state and before
        // decodeChunk can read them.
        initStringTables();
        ISCharRef = 0;
        ISTree = 1;
        OverlappingActivitiesAllowed = 1751655615;
        ISCmplx = -1878985213;
        ISEntityRef = -372368730;
        PrintAuthoringKeys = new byte[]{};
    }

    static void initStringTables() {
        KeyAsXML = new byte[]{};
        keyGeneric = 176;
    }

    /**
     * Generic rethrow: at the call site T is inferred as an unchecked type, so a checked Throwable
     * escapes without a throws clause; the method never returns, and its return type lets callers
     * write "throw rethrowUnchecked(e)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * The message comes from buildMessage, which runs once per construction.
     */
    public MissingModuleException() {
        super(buildMessage());
    }

    /**
     * Uses the caller's text as is and skips decoding.
     */
    public MissingModuleException(final String messageText) {
        super(messageText);
    }

    private static String buildMessage() {
        // Each argument is computed from a framework call and then shifted, offset or reduced to
        // its sign, so decode receives only the resulting numbers.
        short salt = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int tableOffset = 127348055 + TextUtils.getOffsetBefore("", 0);
        int lookupKey = -2043604071 - View.resolveSizeAndState(0, 0, 0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte mask = (byte) (-74 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int count = -22 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        Object[] result = new Object[1];
        decode(salt, tableOffset, lookupKey, mask, count, result);
        String message = (String) result[0];
        // Interning gives repeated constructions one shared String instance.
        return message.intern();
    }

    // Decodes an obfuscated string from the key tables into the first slot of the output array.
    private static void decode(short GetChargedIonSolubilityInElectrolyte, int DoHighablePeriodsCoveringAll, int BooksOnline, byte GetChargedIonSolubilityInWater, int DoHighablePeriodsCoveringEventCode, Object[] GetChargedIonSolubilityInPureWater) {
        try {
            // Shared cursor object: keyThree indexes the key table, ISEntityRef holds the current
            // character, IsOverlappingActivitiesAllowed the previous one, and
            // OverlappingActivitiesAllowed counts characters.
            MethodCache state = new MethodCache();
            StringBuilder builder = new StringBuilder();
            int IsOverlappingActivitiesAllowed = ISCmplx;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = IsOverlappingActivitiesAllowed;
                args[0] = DoHighablePeriodsCoveringEventCode;
                // The Method is looked up once, by a name from decodeChunk, and then reused from
                // the cache under this key. Later lookups under the same key skip the reflection.
                Object method = ReflectionCache.cache.get(-958453006);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class<?> cls = (Class<?>) ReflectionCache.resolveClass((char) ((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 1828), (KeyEvent.getMaxKeyCode() >> 16) + 18,
                            998 - Drawable.resolveOpacity(0, 0));
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeChunk(first, second, (byte) (second + 1), name);
                    method = cls.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-958453006, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps a helper's exception, so the cause is thrown instead of the
                // wrapper; the outer catch then rethrows it unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // A result of -1 selects the table path, where the length is recomputed from a key
            // table; any other value is used directly as the length.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                int step = ISCharRef + 45;
                ISTree = step % 128;
                if (step % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Each byte passes through a reflective one-int helper into a new array; only the
                // local copy is replaced and the static field stays unchanged.
                byte[] table = PrintAuthoringKeys;
                if ((table != null ? 1 : 0) == 1) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopStep = ISCharRef + 39;
                        ISTree = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            byte value = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-1542514937);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class<?> cls = (Class<?>) ReflectionCache.resolveClass((char) (1
                                            - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 19,
                                            140 - TextUtils.lastIndexOf("", '0'));
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 4);
                                    Object[] name = new Object[1];
                                    decodeChunk(first, second, (byte) (second + 1), name);
                                    method = cls.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(-1542514937, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = byteValue;
                            index >>= 1;
                            continue;
                        }
                        byte value = table[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.cache.get(-1542514937);
                            if (method == null) {
                                Class<?> cls = (Class<?>) ReflectionCache.resolveClass((char) (Color.rgb(0, 0, 0)
                                        + 16777216), 19 - TextUtils.getOffsetAfter("", 0),
                                        141 - Drawable.resolveOpacity(0, 0));
                                byte first = (byte) 3;
                                byte second = (byte) (first - 4);
                                Object[] name = new Object[1];
                                decodeChunk(first, second, (byte) (second + 1), name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-1542514937, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = byteValue;
                        index++;
                    }
                    table = decoded;
                }
                // With a byte table the length comes from keys[keyIndex], where keyIndex is
                // produced by the same two-int helper used above; otherwise it is read from the
                // short table at an offset built from DoHighablePeriodsCoveringAll.
                if (table != null) {
                    int tableStep = ISCharRef + 97;
                    ISTree = tableStep % 128;
                    int tableParity = tableStep % 2;
                    byte[] keys = PrintAuthoringKeys;
                    int offsetKey = OverlappingActivitiesAllowed;
                    int keyIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offsetKey;
                        args[0] = DoHighablePeriodsCoveringAll;
                        Object method = ReflectionCache.cache.get(-958453006);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass((char) (1829
                                    - TextUtils.indexOf("", "", 0, 0)), View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                                    -16776218 - Color.rgb(0, 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeChunk(first, second, (byte) (second + 1), name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.cache.put(-958453006, method);
                        }
                        keyIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte) ((byte) (int) (keys[keyIndex] ^ 0xc09fd19b9000f616L)
                            + (int) (ISCmplx ^ 0xc09fd19b9000f616L));
                } else {
                    length = (short) ((short) (int) (ISBooksOnline[DoHighablePeriodsCoveringAll
                            + (int) (OverlappingActivitiesAllowed ^ 0xc09fd19b9000f616L)] ^ 0xc09fd19b9000f616L)
                            + (int) (ISCmplx ^ 0xc09fd19b9000f616L));
                }
            }
            // A zero or negative length skips all decoding, so the result is an empty string.
            if (length > 0) {
                // Start index into the key table; the table path adds 1 through adjust, and the
                // counter updates in that branch do not change adjust.
                int start = DoHighablePeriodsCoveringAll + length - 2 + (int) (OverlappingActivitiesAllowed ^ 0xc09fd19b9000f616L);
                int adjust;
                if (fromTable != 0) {
                    int step = ISCharRef + 113;
                    int next = ISTree = step % 128;
                    int parity = step % 2;
                    int nextStep = next + 27;
                    ISCharRef = nextStep % 128;
                    int nextParity = nextStep % 2;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // keyThree is read and decremented once per loop character, so the table is walked
                // backward from this start.
                state.keyThree = start + adjust;
                int seed = ISEntityRef;
                Object appended;
                try {
                    // The four-argument helper receives the cursor, BooksOnline, the ISEntityRef
                    // seed and the builder; its return value is cast to StringBuilder and receives
                    // the cursor's current character as the first character of the message.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seed;
                    args[1] = BooksOnline;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(-1750584537);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float minVolume = AudioTrack.getMinVolume();
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass((char) (fraction > 0.0F ? 1
                                : fraction == 0.0F ? 0 : -1),
                                35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 1242 - Color.argb(0, 0, 0, 0));
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeChunk(first, second, (byte) (second + 1), name);
                        method = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1750584537, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.ISEntityRef);
                // Saved as the previous character, because each following character is computed
                // relative to it.
                state.IsOverlappingActivitiesAllowed = state.ISEntityRef;
                // The XOR-decoded copy is local; afterwards only whether the table is null is
                // used, to pick between the byte and short tables.
                byte[] table = PrintAuthoringKeys;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int step = ISTree + 77;
                        ISCharRef = step % 128;
                        int parity = step % 2;
                        decoded[index] = (byte) (int) (table[index] ^ 0xc09fd19b9000f616L);
                    }
                    int step = ISCharRef + 115;
                    ISTree = step % 128;
                    int parity = step % 2;
                    table = decoded;
                }
                int useBytes = (table != null ? 1 : 0) != 1 ? 0 : 1;
                // Counting starts at 1 because one character is already appended; for a length of
                // 3 the loop runs for counts 1 and 2.
                state.OverlappingActivitiesAllowed = 1;
                // Each character is chained to the previous one through the key table.
                while (state.OverlappingActivitiesAllowed < length) {
                    if (useBytes != 0) {
                        byte key = (byte) (int) (PrintAuthoringKeys[state.keyThree--]
                                ^ 0xc09fd19b9000f616L);
                        // New character = previous character + ((key + salt) XOR mask), cut to 16
                        // bits; for example previous 100, key + salt = 5 and mask 2 give 100 + 7 =
                        // 107.
                        state.ISEntityRef = (char) (state.IsOverlappingActivitiesAllowed + ((byte) (key + GetChargedIonSolubilityInElectrolyte) ^ GetChargedIonSolubilityInWater));
                    } else {
                        // Same rule as the byte path, but the key comes from the short table and
                        // the sum is cut to a short.
                        short key = (short) (int) (ISBooksOnline[state.keyThree--] ^ 0xc09fd19b9000f616L);
                        state.ISEntityRef = (char) (state.IsOverlappingActivitiesAllowed + ((short) (key + GetChargedIonSolubilityInElectrolyte) ^ GetChargedIonSolubilityInWater));
                    }
                    builder.append(state.ISEntityRef);
                    state.IsOverlappingActivitiesAllowed = state.ISEntityRef;
                    state.OverlappingActivitiesAllowed++;
                }
            }
            // The result is returned through slot 0 of the caller's array, not as a return value.
            GetChargedIonSolubilityInPureWater[0] = builder.toString();
        } catch (Throwable e) {
            // Any failure, checked or not, leaves decode as an unchecked throw, so buildMessage
            // needs no throws clause.
            throw rethrowUnchecked(e);
        }
    }

    // Builds a short string from the running sum over KeyAsXML.
    private static void decodeChunk(byte b, short s, short size, Object[] result) {
        int i = s + 4;
        byte[] key = KeyAsXML;
        int length = 1 - size * 3;
        int value = 68 - b;
        byte[] chars = new byte[length];
        int last = length - 1;
        int place;
        // A null table adds the start index i to the first value before the loop.
        if (key == null) {
            value += i;
            place = 0;
        } else {
            place = 0;
        }
        while (true) {
            // Only the low 8 bits are kept. new String(chars, 0) uses high byte 0, so each byte
            // becomes a character from 0 to 255.
            chars[place] = (byte) value;
            // The loop stops as soon as the last slot is filled, so with length 1 it returns
            // before reading the key table.
            if (place == last) {
                result[0] = new String(chars, 0);
                return;
            }
            i++;
            place++;
            value += key[i];
        }
    }
}

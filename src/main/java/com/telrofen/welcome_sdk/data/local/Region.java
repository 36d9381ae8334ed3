package com.telrofen.welcome_sdk.data.local;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.StateContext;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Region is an immutable record of a label, an ISO-style code and an emoji, with lookups that scan
 * a list by code and a toString that joins the three values with text pieces produced at runtime.
 * Every getter and finder also rewrites the shared static counters cursorA and cursorB, each as
 * the other plus a constant modulo 128, and several branch on the parity of that sum. toString
 * calls decodeName three times, and decodeName resolves helper methods through ReflectionCache,
 * storing each Method after its first lookup. decodeName then builds characters as a running sum
 * over shortTable or byteTable. The static initializer must run initConstants before the keys and
 * tables below are set.
 */
public class Region {

    /**
     * Read by expandKey as the increments added to its running byte value; initConstants sets it
     * to an empty array.
     */
    public static byte[] encodedData;
    public static int dataSeed;
    /**
     * Used by decodeName only when byteTable is null; read from state.index downward.
     */
    private static short[] shortTable;
    /**
     * Rewritten as stateStep plus a constant modulo 128 at several steps of decodeName, so it
     * stays within 0..127.
     */
    private static int stateIndex;
    private static int stateStep;
    /**
     * cursorA and cursorB are written on every getter, finder and toString call, each from the
     * other plus a constant modulo 128, so from these non-negative starts they stay within 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * keyOffset and keySeed are passed to the helper methods and also XORed with a long constant,
     * then narrowed to int, to offset table indexes and lengths in decodeName.
     */
    private static int keyOffset;
    private static int keySeed;
    /**
     * Passed unchanged to the character helper in decodeName.
     */
    private static int pos;
    /**
     * When non-null, decodeName takes its length and characters from this table instead of
     * shortTable; it is set here to an empty array.
     */
    private static byte[] byteTable;
    private final String label;
    private final String code;
    private final String emoji;

    static {
        // initConstants runs first so encodedData exists before any static use that follows.
        initConstants();
        stateIndex = 0;
        stateStep = 1;
        cursorA = 0;
        cursorB = 1;
        keyOffset = 443518261;
        keySeed = -1878985092;
        pos = 1019174272;
        byteTable = new byte[]{};
    }

    /**
     * The strings are stored as given, with no null checks, so a null code simply never matches in
     * findByIsoCode.
     */
    public Region(String label, String code, String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    public String getLabel() {
        // cursorA becomes cursorB + 17 modulo 128, and the parity of the unreduced sum picks the
        // branch; for example, cursorB 1 gives 18, which is even, so the label is returned.
        int i = cursorB + 17;
        cursorA = i % 128;
        String label = this.label;
        if (i % 2 != 0) {
            // Deliberately throws ArithmeticException on odd counter values.
            int fault = 21 / 0;
        }
        return label;
    }

    public String getCode() {
        int i = cursorA;
        // The first write to cursorB is replaced at 73; for example, cursorA 0 gives i3 = 89,
        // which is odd, so the code is returned and cursorB ends at 89.
        int i2 = i + 75;
        cursorB = i2 % 128;
        String code = this.code;
        int i3 = i + 89;
        cursorB = i3 % 128;
        if (i3 % 2 != 0) {
            return code;
        }
        throw null;
    }

    public String getEmoji() {
        // For example, cursorB 89 gives 110, which is even, so the emoji is returned and cursorA
        // becomes 110.
        int i = cursorB + 21;
        cursorA = i % 128;
        if (i % 2 == 0) {
            return this.emoji;
        }
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Each of the three decodeName calls gets its delta, table index, seed, mask and length
        // from platform calls with fixed arguments plus constant offsets; here encodedLength is
        // Color.alpha(0) - 92, which is -92.
        short delta = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 85);
        int tableIndex = View.getDefaultSize(0, 0) + 1972405469;
        int seed = 1396724924 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte mask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int encodedLength = Color.alpha(0) - 92;
        Object[] objArr = new Object[1];
        decodeName(delta, tableIndex, seed, mask, encodedLength, objArr);
        // The result reads piece one, then the label and a quote, then piece two, the code and a
        // quote, then piece three, the emoji and the closing "'}"; each piece is interned before
        // it is appended.
        StringBuilder append = sb.append(((String) objArr[0]).intern()).append(this.label).append('\'');

        short delta2 = (short) (82 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int tableIndex2 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1972405482;
        int seed2 = TextUtils.indexOf("", '0', 0, 0) + 1396724887;
        byte mask2 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int encodedLength2 = -99 - ImageFormat.getBitsPerPixel(0);
        Object[] objArr2 = new Object[1];
        decodeName(delta2, tableIndex2, seed2, mask2, encodedLength2, objArr2);
        StringBuilder append2 = append.append(((String) objArr2[0]).intern()).append(this.code).append('\'');

        float minVolume = AudioTrack.getMinVolume();
        short delta3 = (short) (64 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int tableIndex3 = View.resolveSize(0, 0) + 1972405489;
        int seed3 = 1396724886 - (ViewConfiguration.getEdgeSlop() >> 16);
        byte mask3 = (byte) View.getDefaultSize(0, 0);
        int encodedLength3 = (ViewConfiguration.getTouchSlop() >> 8) - 97;
        Object[] objArr3 = new Object[1];
        decodeName(delta3, tableIndex3, seed3, mask3, encodedLength3, objArr3);
        String result = append2.append(((String) objArr3[0]).intern()).append(this.emoji).append("'}").toString();
        // The counters are updated only after the string is fully built, so an exception in
        // decodeName leaves them unchanged.
        int i = cursorA + 73;
        cursorB = i % 128;
        return result;
    }

    public static Region findByIsoCode(List<Region> list, String str) {
        // A linear scan in list order returns the first region whose code equals str, so with
        // duplicate codes the earlier entry wins; a null str throws NullPointerException once the
        // list has an element.
        Iterator<Region> it = list.iterator();
        while (it.hasNext()) {
            Region region = it.next();
            if (str.equals(region.code)) {
                cursorB = (cursorA + 65) % 128;
                return region;
            }
        }
        // An empty list or no match returns null.
        cursorB = (cursorA + 15) % 128;
        return null;
    }

    public static Region findByIsoCode(List<Region> list, String str, Region region) {
        // For example, cursorB 1 gives 16, which is even, so the scan runs.
        int i = cursorB + 15;
        cursorA = i % 128;
        Iterator<Region> it = list.iterator();
        if (i % 2 != 0) {
            // Deliberately throws ArithmeticException on odd counter values.
            int fault = 33 / 0;
        }
        while (it.hasNext()) {
            Region candidate = it.next();
            if (str.equals(candidate.code)) {
                return candidate;
            }
        }
        // When nothing matches, the caller's region is returned, and it may be null.
        cursorA = (cursorB + 47) % 128;
        return region;
    }

    // Decodes an obfuscated string into result[0], resolving helper methods by reflection.
    private static void decodeName(short delta, int tableIndex, int seed, byte mask, int encodedLength, Object[] result) {
        try {
            // state carries the index, the current and previous characters and the loop counter
            // between the helper call and the loop below.
            StateContext state = new StateContext();
            StringBuilder sb = new StringBuilder();
            int currentKeySeed = Region.keySeed;
            int length;
            try {
                Object[] args = new Object[2];
                // keySeed and encodedLength go to the helper with id -958453006, whose int result
                // is the string length or -1.
                args[1] = currentKeySeed;
                args[0] = encodedLength;
                // ReflectionCache.methods is keyed by int id; on a miss the class is loaded, the
                // name is built by expandKey and the Method is found by signature and stored, so
                // later calls skip the lookup; the same id is used again at 242.
                Object method = ReflectionCache.methods.get(-958453006);
                if (method == null) {
                    Class helper = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1830),
                            18 - Color.blue(0), 998 - (KeyEvent.getMaxKeyCode() >> 16));
                    byte first = (byte) -1;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    expandKey(first, second, (byte) (second + 3), name);
                    method = helper.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-958453006, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // A length of -1 selects the table path, and fromTable later adds 1 to the starting
            // index.
            if (length == -1) {
                stateIndex = (stateStep + 53) % 128;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Each byte is converted by the helper with id -1542514937 into a new array, so
                // Region.byteTable itself is left unchanged.
                byte[] table = Region.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        stateIndex = (stateStep + 111) % 128;
                        byte value = table[j];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(-1542514937);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class helper = (Class) ReflectionCache.loadClass((char) (pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1), Color.blue(0) + 19,
                                        140 - TextUtils.lastIndexOf("", '0', 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                expandKey(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1542514937, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[j] = converted;
                    }
                    table = decoded;
                }
                // With no table, the length comes from shortTable; otherwise it comes from
                // byteTable at the index returned by the helper.
                if (table == null) {
                    length = (short) ((short) (int) (shortTable[tableIndex + (int) (Region.keyOffset ^ 0xc09fd19b9000f616L)]
                            ^ 0xc09fd19b9000f616L) + (int) (Region.keySeed ^ 0xc09fd19b9000f616L));
                } else {
                    stateIndex = (stateStep + 35) % 128;
                    byte[] sourceTable = Region.byteTable;
                    int currentKeyOffset = Region.keyOffset;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = currentKeyOffset;
                        args[0] = tableIndex;
                        Object method = ReflectionCache.methods.get(-958453006);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 1829), 18 - (KeyEvent.getMaxKeyCode() >> 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 998);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            expandKey(first, second, (byte) (second + 3), name);
                            method = helper.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-958453006, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This reads the original byteTable, not the converted copy made above.
                    length = (byte) ((byte) (int) (sourceTable[index] ^ 0xc09fd19b9000f616L)
                            + (int) (Region.keySeed ^ 0xc09fd19b9000f616L));
                }
            }
            // A length of zero or less skips all decoding, and result[0] becomes the empty string.
            if (length > 0) {
                stateIndex = (stateStep + 85) % 128;
                // The starting index combines tableIndex, length, the XORed keyOffset and the
                // fromTable bit; the loop below reads downward from it.
                state.index = tableIndex + length - 2 + (int) (Region.keyOffset ^ 0xc09fd19b9000f616L) + (fromTable != 0 ? 1 : 0);
                int position = pos;
                Object target;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = position;
                    args[1] = seed;
                    args[0] = state;
                    // The helper with id -1750584537 receives state, seed, pos and sb, sets
                    // state.ch to the first character and returns the builder that character is
                    // appended to.
                    Object method = ReflectionCache.methods.get(-1750584537);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helper = (Class) ReflectionCache.loadClass((char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                Color.rgb(0, 0, 0) + 16777251, (android.os.Process.myPid() >> 22) + 1242);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        expandKey(first, second, (byte) (second + 2), name);
                        method = helper.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1750584537, method);
                    }
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(state.ch);
                state.prev = state.ch;
                // The XORed copy only decides useBytes; the loop below applies the XOR again to
                // each element of Region.byteTable.
                byte[] table = Region.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int k = 0; k < tableLength; k++) {
                        decoded[k] = (byte) (int) (table[k] ^ 0xc09fd19b9000f616L);
                    }
                    table = decoded;
                }
                int useBytes = table != null ? 1 : 0;
                // The counter starts at 1 because the first character is already appended, so
                // length 3 gives the first character plus two from the loop.
                state.counter = 1;
                while (state.counter < length) {
                    if (useBytes == 0) {
                        // Each character is the previous one plus ((value + delta) ^ mask), so a
                        // wrong entry shifts every character after it.
                        short shortValue = (short) (int) (shortTable[state.index--] ^ 0xc09fd19b9000f616L);
                        state.ch = (char) (state.prev + ((short) (shortValue + delta) ^ mask));
                    } else {
                        byte byteValue = (byte) (int) (Region.byteTable[state.index--] ^ 0xc09fd19b9000f616L);
                        state.ch = (char) (state.prev + ((byte) (byteValue + delta) ^ mask));
                    }
                    sb.append(state.ch);
                    state.prev = state.ch;
                    state.counter++;
                }
            }
            // Callers read result[0] and cast it to String.
            result[0] = sb.toString();
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls pass out of this method
            // without being declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from encodedData into result[0].
    private static void expandKey(short s, short s2, int i, Object[] result) {
        // The output length is 1 - s2 * 4; every caller passes s2 = 0, so out holds one byte, the
        // loop stops at once and encodedData is never indexed.
        int index = s + 4;
        int value = i + 65;
        int length = 1 - s2 * 4;
        byte[] data = encodedData;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (data == null) {
            // A null encodedData adds the start index into the first byte instead of reading the
            // array.
            value = index + value;
        }
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int hibyte) constructor with 0 turns each byte into a
                // character with a zero high byte.
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            // Each further byte is the previous value plus the next encodedData entry.
            value = data[index] + value;
        }
    }

    /**
     * Called from the static initializer before the other static fields are set.
     */
    static void initConstants() {
        encodedData = new byte[]{};
        dataSeed = 51;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as it is; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

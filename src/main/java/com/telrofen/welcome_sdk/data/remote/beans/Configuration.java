/*
 * Holds one remote configuration record (identifier, key, name, description, module and platform
 * lists, liveness value, session count, active flag) and renders it as labelled text. Getters
 * return the stored fields while stepping two shared static counters, flagA and flagB. toString
 * joins field values with labels produced at run time by decodeString. That method runs each input
 * character through a mixing method found by reflection, XORs the result with a mask derived from
 * xorKey, and narrows it to a char, with advanceCursor moving a shared DecodeCursor between steps.
 * Reflected methods are looked up once and kept in ReflectionCache.methodCache, under names built
 * by decodeBytes from the $decoderBytes table that $init fills in the static initializer.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Bean describing a remote configuration.
 */
public class Configuration {
    /**
     * Table read by decodeBytes; it is null until $init runs, and decodeBytes takes a different
     * start value when it is null.
     */
    public static byte[] $decoderBytes = null;
    public static int $offset = 0;
    // Parity counters updated on every access; some of their values make an accessor throw.
    private static int counterA;
    private static int counterB;
    private static int flagA;
    private static int flagB;
    /**
     * Assigned once in the static block; decodeString XORs it with a second constant to form the
     * mask applied to every mixed character.
     */
    private static long xorKey;

    /**
     * Package-private fields with no setters here, so only the constructors and same-package code
     * set them.
     */
    String id;
    String apiKey;
    String name;
    String description;
    List<String> modules;
    String liveness;
    /**
     * Boxed, so it may be null; toString then appends the text "null" for it.
     */
    Integer numberOfSessions;
    List<String> platforms;
    boolean active;

    static {
        // Runs first so the decoder table exists before any later decode call reads it.
        $init();
        counterA = 0;
        counterB = 1;
        flagA = 0;
        flagB = 1;
        xorKey = -5756218934445877584L;
    }

    /**
     * Leaves every reference field null and active false, which toString prints as "null" and
     * "false".
     */
    public Configuration() { }

    /**
     * Stores the caller's lists by reference, so later changes to those lists show through
     * getModules and getPlatforms.
     */
    public Configuration(String id, String apiKey, String name, String description, List<String> modules, String liveness, Integer numberOfSessions, List<String> platforms, boolean active) {
        this.id = id;
        this.apiKey = apiKey;
        this.name = name;
        this.description = description;
        this.modules = modules;
        this.liveness = liveness;
        this.numberOfSessions = numberOfSessions;
        this.platforms = platforms;
        this.active = active;
    }

    public String getId() {
        // Reads flagB and writes flagA twice; the second write replaces the first, and the
        // returned value is the field unchanged.
        int i = flagB;
        flagA = (i + 113) % 128;
        String id = this.id;
        flagA = (i + 53) % 128;
        return id;
    }

    public String getApiKey() {
        int i = flagB;
        flagA = (i + 9) % 128;
        if (!((i + 9) % 2 == 1)) {
            String string = apiKey;
            flagA = (i + 109) % 128;
            if ((i + 109) % 2 == 0) {
                return string;
            }
            throw null;
        }
        throw null;
    }

    public String getName() {
        int i = flagB;
        flagA = (i + 91) % 128;
        int i2 = (i + 91) % 2;
        int i3 = flagB;
        flagA = (i3 + 65) % 128;
        if ((i3 + 65) % 2 != 0) {
            int i4 = 30 / 0;
        }
        return name;
    }

    public String getDescription() {
        // Mirrors the pattern of getName in the other direction: it reads flagA and writes flagB.
        int i = flagA;
        flagB = (i + 121) % 128;
        int i2 = (i + 121) % 2;
        int i3 = flagA;
        flagB = (i3 + 89) % 128;
        int i4 = (i3 + 89) % 2;
        return description;
    }

    public List<String> getModules() {
        int i = flagA;
        flagB = (i + 71) % 128;
        if ((i + 71) % 2 != 0) {
            return modules;
        }
        throw null;
    }

    public String getLiveness() {
        int i = flagA;
        // Starting from 0 and 1 and only adding positive constants before % 128, flagA and flagB
        // stay within 0 to 127.
        int i2 = (i + 111) % 128;
        flagB = i2;
        int i3 = (i + 111) % 2;
        String liveness = this.liveness;
        int i4 = i2 + 73;
        flagA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return liveness;
    }

    public Integer getNumberOfSessions() {
        int i = flagA;
        int i1 = (i + 105) % 128;
        flagB = i1;
        if (!((i + 105) % 2 == 0)) {
            Integer num = numberOfSessions;
            flagA = (i1 + 19) % 128;
            int i2 = (i1 + 19) % 2;
            return num;
        }
        throw null;
    }

    public List<String> getPlatforms() {
        int i = flagA;
        flagB = (i + 25) % 128;
        int i2 = (i + 25) % 2;
        int i3 = flagA;
        flagB = (i3 + 73) % 128;
        if ((i3 + 73) % 2 != 0) {
            return platforms;
        }
        throw null;
    }

    public boolean isActive() {
        int i = flagA;
        flagB = (i + 93) % 128;
        int i2 = (i + 93) % 2;
        boolean z = active;
        if (i2 == 0) {
            int i3 = 17 / 0;
        }
        flagB = (i + 5) % 128;
        int i4 = (i + 5) % 2;
        return z;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object[] out0 = new Object[1];
        decodeString("", 33922 - TextUtils.indexOf("", '0', 0), out0);
        // Each label is decoded on every call, and intern() makes repeated calls share one String
        // instance per label text.
        sb.append(((String) out0[0]).intern());
        // String fields are followed by a closing quote, while modules, platforms and active are
        // appended without one.
        sb.append(id);
        sb.append('\'');
        Object[] out1 = new Object[1];
        decodeString("", TextUtils.indexOf("", "", 0) + 45119, out1);
        sb.append(((String) out1[0]).intern());
        sb.append(apiKey);
        sb.append('\'');
        Object[] out2 = new Object[1];
        decodeString("", 24709 - (ViewConfiguration.getLongPressTimeout() >> 16), out2);
        sb.append(((String) out2[0]).intern());
        sb.append(name);
        sb.append('\'');
        Object[] out3 = new Object[1];
        decodeString("", 33149 - (android.os.Process.getThreadPriority(0) + 20 >> 6), out3);
        sb.append(((String) out3[0]).intern());
        sb.append(description);
        sb.append('\'');
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] out4 = new Object[1];
        // Every seed is a fixed constant plus a small term taken from a platform call, such as the
        // sign of a returned value or a shifted timeout.
        decodeString("", (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 51473, out4);
        sb.append(((String) out4[0]).intern());
        sb.append(modules);
        Object[] out5 = new Object[1];
        decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 709, out5);
        sb.append(((String) out5[0]).intern());
        sb.append(liveness);
        sb.append('\'');
        Object[] out6 = new Object[1];
        decodeString("", (android.os.Process.myPid() >> 22) + 49261, out6);
        sb.append(((String) out6[0]).intern());
        sb.append(numberOfSessions);
        sb.append('\'');
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] out7 = new Object[1];
        decodeString("", (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 30689, out7);
        sb.append(((String) out7[0]).intern());
        sb.append(platforms);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] out8 = new Object[1];
        decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48270, out8);
        sb.append(((String) out8[0]).intern());
        sb.append(active);
        // Closes the text; append on a null field writes "null" rather than failing.
        sb.append('}');
        String obj = sb.toString();
        // Steps the counters only after the whole string is built.
        int i = flagB;
        flagA = (i + 91) % 128;
        int i2 = (i + 91) % 2;
        return obj;
    }

    static void $init() {
        $decoderBytes = new byte[]{};
        $offset = 92;
    }

    // Decodes an obfuscated string literal into out[0].
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            Object chars;
            // A null input passes through as a null array, and the NullPointerException from
            // cArr.length leaves through rethrow.
            if (encoded != null) {
                int i2 = counterA + 5;
                counterB = i2 % 128;
                if (i2 % 2 != 0) {
                    chars = encoded.toCharArray();
                } else {
                    chars = encoded.toCharArray();
                    int i3 = 3 / 0;
                }
            } else {
                chars = encoded;
            }
            char[] cArr = (char[]) chars;
            DecodeCursor decodeCursor = new DecodeCursor();
            decodeCursor.offset = seed;
            int length = cArr.length;
            // One long per input character, so the decoded string has the same length as the
            // input.
            long[] jArr = new long[length];
            decodeCursor.position = 0;
            // First pass: each character code goes to the cached mixing method together with the
            // cursor, and that method may read or update the cursor state.
            while (decodeCursor.position < cArr.length) {
                int index = decodeCursor.position;
                char c = cArr[decodeCursor.position];
                long mixed;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = decodeCursor;
                    mixArgs[1] = decodeCursor;
                    mixArgs[0] = (int) c;
                    // Resolved by reflection once, then stored under the same integer key, so
                    // later calls skip findClass and getMethod.
                    Object mixMethod = ReflectionCache.methodCache.get(1046202843);
                    if (mixMethod == null) {
                        char classKey = (char) (30815 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> target = (Class<?>) ReflectionCache.findClass(classKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 621);
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        // With a count of 0, decodeBytes builds a one-character name without
                        // reading the table.
                        decodeBytes(b, b1, (byte) b1, nameOut);
                        mixMethod = target.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1046202843, mixMethod);
                    }
                    mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable th) {
                    // Invoke wraps failures in InvocationTargetException, so the cause is thrown
                    // to expose the original error to the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The mask is xorKey XOR a second constant, so it is the same for every character
                // and every call.
                jArr[index] = mixed ^ (xorKey ^ 0x2463abf52c0bfdcdL);
                advanceCursor(decodeCursor);
            }
            char[] cArr2 = new char[length];
            decodeCursor.position = 0;
            int i3 = counterB + 23;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            // Second pass: each long is narrowed to char, keeping only its low 16 bits.
            while (decodeCursor.position < cArr.length) {
                int i5 = counterA + 11;
                counterB = i5 % 128;
                cArr2[decodeCursor.position] = (char) jArr[decodeCursor.position];
                advanceCursor(decodeCursor);
                if (i5 % 2 == 0) {
                    int i6 = 71 / 0;
                }
            }
            // The result is handed back through out[0] because the method returns void.
            out[0] = new String(cArr2);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Moves the cursor to the next character.
    private static void advanceCursor(Object cursor) throws Throwable {
        // Passes the cursor as both arguments to a reflectively found two-argument static method;
        // both loops in decodeString depend on this call changing decodeCursor.position in order
        // to end.
        try {
            Object[] args = new Object[2];
            args[1] = cursor;
            args[0] = cursor;
            Object declaredMethod = ReflectionCache.methodCache.get(877460609);
            if (declaredMethod == null) {
                Class<?> target = (Class<?>) ReflectionCache.findClass((char) TextUtils.indexOf("", "", 0),
                        Color.red(0) + 27, TextUtils.lastIndexOf("", '0', 0) + 508);
                byte b = (byte) 0;
                byte b1 = b;
                Object[] nameOut = new Object[1];
                decodeBytes(b, b1, (byte) b1, nameOut);
                declaredMethod = target.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(877460609, declaredMethod);
            }
            ((Method) declaredMethod).invoke(null, args);
        } catch (Throwable th) {
            // Same unwrapping as in decodeString, so callers see the underlying throwable instead
            // of the reflection wrapper.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        }
    }

    // Builds a short string from the decoder table into out[0].
    private static void decodeBytes(int base, byte shift, short count, Object[] out) {
        byte[] table = $decoderBytes;
        // Start value, table index and output length are all linear in the arguments; for example,
        // count 0 gives size 1 and last 0.
        int value = 110 - base * 2;
        int index = 3 - shift * 2;
        int size = count * 4 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos;
        if (table == null) {
            // This start value is used only when the table is null; it becomes last minus the
            // usual start value.
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // The index is incremented before any table read, so the first byte read is at 4 - 2 *
            // shift.
            index++;
            result[pos] = (byte) value;
            // The check comes after the write, so exactly size bytes are produced and the table is
            // read size - 1 times.
            if (pos == last) {
                // The hibyte constructor makes each char the byte value with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value = -table[index] + value;
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time and the argument is thrown unchanged,
     * checked or not. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Holds a template id and template text as a data object with getters, setters and a toString that
 * builds its labels through decodeString. decodeString turns each input char into a long through a
 * method looked up by reflection and cached in ReflectionCache, masks it with decodeKey, then
 * converts the results back to chars. Names for those lookups come from buildMethodName, which
 * reads decodeTable, filled by the static initializer. All accessors share the static
 * accessorFlowLow and accessorFlowHigh counters, so their branches depend on call order across
 * instances.
 */
package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

public class TemplateModel {
    // Byte table used to build reflective method names
    public static byte[] decodeTable = null;
    public static int decodeMarker = 0;
    // Counters driving the obfuscated control-flow checks
    private static int decodeFlowLow;
    private static int decodeFlowHigh;
    private static int accessorFlowLow;
    private static int accessorFlowHigh;
    private static long decodeKey;
    String templateId;
    String template;

    static {
        // Fills decodeTable at class load, before any decodeString call can reach buildMethodName.
        initDecodeTable();
        decodeFlowLow = 0;
        decodeFlowHigh = 1;
        accessorFlowLow = 0;
        accessorFlowHigh = 1;
        decodeKey = -7108912037040252220L;
    }

    public TemplateModel() {
    }

    public TemplateModel(String str, String str2) {
        this.templateId = str;
        this.template = str2;
    }

    public String getTemplateId() {
        // Trace from the initial state: accessorFlowHigh 1 gives i 52, which is even, so the field
        // is read; 52 plus 23 is 75, which is odd, and templateId is returned.
        int i = accessorFlowHigh + 51;
        int i2 = i % 128;
        accessorFlowLow = i2;
        if (i % 2 == 0) {
            String str = this.templateId;
            i2 += 23;
            accessorFlowHigh = i2 % 128;
            if (i2 % 2 != 0) {
                return str;
            }
            throw null;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public void setTemplateId(String str) {
        // The field is assigned before the parity check. From the initial accessorFlowLow 0, i is
        // 87, which is odd, so the method returns after setting accessorFlowLow to (87 + 109) %
        // 128 = 68.
        int i = accessorFlowLow + 87;
        int i2 = i % 128;
        accessorFlowHigh = i2;
        boolean even = i % 2 == 0;
        this.templateId = str;
        if (!even) {
            i2 += 109;
            accessorFlowLow = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    public String getTemplate() {
        // Both sums start from the same accessorFlowLow read into i, so the second write to
        // accessorFlowHigh replaces the first; from 0 they give 107 and then 113, which is odd,
        // and the template is returned.
        int i = accessorFlowLow;
        int i2 = i + 107;
        accessorFlowHigh = i2 % 128;
        int i3 = i2 % 2;
        String str = this.template;
        int i4 = i + 113;
        accessorFlowHigh = i4 % 128;
        if (i4 % 2 != 0) {
            return str;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public void setTemplate(String str) {
        // The field is written before the check; with accessorFlowHigh 1, i is 44, which is even,
        // so the method returns normally.
        int i = accessorFlowHigh + 43;
        accessorFlowLow = i % 128;
        boolean odd = i % 2 != 0;
        this.template = str;
        if (!odd) {
            return;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public String toString() {
        // Joins the first label, templateId, a quote character, the second label and template in
        // that order; each label comes from decodeString with its own seed and is interned.
        StringBuilder builder = new StringBuilder();
        int seed = KeyEvent.keyCodeFromString("") + 55871;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        StringBuilder builder2 = builder.append(((String) out[0]).intern()).append(templateId).append('\'');
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is the distance of the origin, which is zero, so its sign adds
        // nothing and seed2 is 33161.
        int seed2 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33161;
        Object[] out2 = new Object[1];
        decodeString("", seed2, out2);
        String result = builder2.append(((String) out2[0]).intern()).append(template).append("").toString();
        int i = accessorFlowHigh + 93;
        accessorFlowLow = i % 128;
        if (i % 2 == 0) {
            return result;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Writes its result into out[0] instead of returning it. A null encoded leaves chars null, so
     * chars.length throws a NullPointerException, which leaves through rethrowUnchecked.
     */
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            cursor.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;
            // Nothing in this loop changes cursor.index directly, so the loop ends only once the
            // second reflective call, which receives the cursor, has moved the index forward.
            while (cursor.index < chars.length) {
                int index = cursor.index;
                char current = chars[cursor.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    // The Method is cached under a fixed int key, so loadClass, buildMethodName
                    // and getMethod run only on the first miss for that key; the second loop
                    // reuses the other key's entry the same way.
                    Object method = ReflectionCache.methodCache.get(1046202843);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) (30815 - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.indexOf("", '0', 0) + 19, View.resolveSize(0, 0) + 622);
                        byte nameSeed = (byte) 1;
                        byte offsetSeed = (byte) (nameSeed - 1);
                        Object[] nameOut = new Object[1];
                        buildMethodName(nameSeed, offsetSeed, (byte) offsetSeed, nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1046202843, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The stored value is the returned long XORed with decodeKey and a fixed mask, so
                // any change to decodeKey changes every decoded char.
                decoded[index] = longValue ^ (TemplateModel.decodeKey ^ 0x2463abf52c0bfdcdL);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(877460609);
                    if (method == null) {
                        char classSeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(classSeed, 28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), View.combineMeasuredStates(0, 0) + 507);
                        byte nameSeed = (byte) 0;
                        byte offsetSeed = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        buildMethodName(nameSeed, offsetSeed, (byte) offsetSeed, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(877460609, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i = decodeFlowLow + 117;
                decodeFlowHigh = i % 128;
                int i2 = i % 2;
            }
            // The second pass restarts the cursor at zero and keeps only the low 16 bits of each
            // long when casting it to char.
            char[] result = new char[length];
            cursor.index = 0;
            int i = decodeFlowHigh + 87;
            decodeFlowLow = i % 128;
            int i2 = i % 2;
            while (cursor.index < chars.length) {
                result[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(877460609);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0), 27 - Color.red(0), View.resolveSize(0, 0) + 507);
                        byte nameSeed = (byte) 0;
                        byte offsetSeed = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        buildMethodName(nameSeed, offsetSeed, (byte) offsetSeed, nameOut);
                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(877460609, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            String str = new String(result);
            int i3 = decodeFlowLow + 3;
            decodeFlowHigh = i3 % 128;
            if (i3 % 2 != 0) {
                out[0] = str;
                return;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Produces a name of 2 * lengthSeed + 1 bytes. The first byte is 110 minus 2 * nameSeed, and
     * each later byte adds the next decodeTable entry, starting at index 4 minus 3 * offsetSeed.
     * Every call here passes lengthSeed 0, so the loop stores one byte and returns before reading
     * the table.
     */
    private static void buildMethodName(int nameSeed, byte offsetSeed, byte lengthSeed, Object[] out) {
        int value = 110 - nameSeed * 2;
        int length = lengthSeed * 2 + 1;
        byte[] table = decodeTable;
        int position = 4 - offsetSeed * 3;
        byte[] name = new byte[length];
        int count;
        // When decodeTable is null, the first byte is raised by the name length and reading starts
        // one entry later.
        if (table == null) {
            value += length;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            name[count] = (byte) value;
            if (++count == length) {
                // String(byte[], int hibyte) with hibyte 0 puts zero in the high byte of each
                // char, so each byte maps to a char from 0 to 255.
                out[0] = new String(name, 0);
                return;
            }
            value += table[position];
            position++;
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeMarker = 138;
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

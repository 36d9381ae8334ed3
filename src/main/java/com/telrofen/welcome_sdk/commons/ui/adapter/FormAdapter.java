/*
 * Supplies rows to a spinner from a list of strings whose first entry is a hint: position 0 is
 * drawn as hint text with empty text, and each later position as plain text. The constructor
 * stores the hint followed by the options, and gets its LayoutInflater from a system-service name
 * that decodeString assembles at run time. getView and getDropDownView both go through bindView,
 * which inflates a layout or reuses a recycled view through its ViewHolder tag and then reads the
 * entry with itemAt. The static counters and tables are shared by all instances without
 * synchronization.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.a.b.MethodCache;
import com.a.b.ReflectionCache.Lookup;
import com.telrofen.welcome_sdk.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends the raw ArrayAdapter but passes it no data, so getCount and getItem are overridden to
 * read the private items list instead.
 */
public class FormAdapter extends ArrayAdapter {
    /**
     * Byte table read by decodeLookupName when it builds reflective method names; assigned by
     * initTables during class initialization.
     */
    public static byte[] sourceBytes = null;
    /**
     * Set to 0 and then overwritten by initTables; its low three bits choose the name arguments
     * for the four-argument helper in decodeString.
     */
    public static int nameSeed;
    /**
     * Short table that decodeString reads only when lookupBytes is null.
     */
    private static short[] lookupShorts;
    /**
     * stateA and stateB are stepped only by decodeString; counterA and counterB by the adapter
     * methods. Each update adds a small constant to one of them and stores the result mod 128 in
     * the other, so both stay within 0..127: counterA 0 plus 119 gives counterB 119.
     */
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    /**
     * These three keys are XORed with a long constant and narrowed to int before decodeString uses
     * them as offsets or addends.
     */
    private static int keySeed;
    private static int keyMix;
    private static int lengthKey;
    /**
     * When non-null, decodeString takes its byte-table paths; otherwise it falls back to
     * lookupShorts.
     */
    private static byte[] lookupBytes;
    private final LayoutInflater inflater;

    /**
     * Index 0 holds the hint and index i+1 holds option i.
     */
    private final List<String> items;

    static {
        nameSeed = 0;
        // initTables runs inside class initialization, so sourceBytes and nameSeed are set before
        // any constructor can reach decodeString.
        initTables();
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        keySeed = -1902432485;
        keyMix = -1878985109;
        lengthKey = -1990815273;
        lookupBytes = new byte[]{};
    }

    @Override
    public Object getItem(int position) {
        // Returns itemAt, so position 0 yields the hint string like any other entry.
        int i = counterA + 119;
        counterB = i % 128;
        if ((i % 2 != 0 ? '\\' : '\r') != 13) {
            return itemAt(position);
        }
        itemAt(position);
        throw null;
    }

    /**
     * For options ["A","B"] and hint "Pick", items becomes ["Pick","A","B"] and getCount returns
     * 3.
     */
    private FormAdapter(Context context, List<String> options, String hint) {
        super(context, R.layout.onboard_sdk_spinner_view);
        short s = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        // Color.alpha(0) and MeasureSpec.getMode(0) are both 0, so i is -513530125 and j is
        // -425092949; the long-press timeout shifted right by 16 is 0 for any timeout under 65536
        // ms.
        int i = -513530125 - Color.alpha(0);
        int j = -425092949 - View.MeasureSpec.getMode(0);
        byte b = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        int k = View.MeasureSpec.getMode(0) - 126;
        Object[] decoded, nameHolder = decoded = new Object[1];
        decodeString(s, i, j, b, k, nameHolder);
        // The decoded name is interned before the lookup, and the cast requires that service to be
        // a LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService(((String) decoded[0]).intern());
        this.items = new ArrayList<>();
        // The hint must be added before the options so that bindView finds it at position 0.
        this.items.add(hint);
        this.items.addAll(options);
    }

    public FormAdapter(Context context, String[] options, String hint) {
        // Arrays.asList wraps the array, and addAll in the private constructor copies its element
        // references, so later writes to the array do not change the adapter.
        this(context, Arrays.asList(options), hint);
    }

    @Override
    public int getCount() {
        // The result is the size of items, that is, the options plus one for the hint.
        int i = counterB + 93;
        counterA = i % 128;
        int j = (i % 2 != 0 ? '.' : '\\');
        if (j != 46)
            return this.items.size();
        int k = this.items.size();
        int i1 = 69 / 0;
        return k;
    }

    /**
     * Plain list lookup; a position outside 0..size-1 throws IndexOutOfBoundsException, and the
     * counter updates do not affect the result.
     */
    private String itemAt(int position) {
        int i = counterA + 9;
        counterB = i % 128;
        int j = i % 2;
        String str = this.items.get(position);
        int k = counterA + 101;
        counterB = k % 128;
        int m = k % 2;
        return str;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row for the closed spinner; it shares all binding logic with getDropDownView, and the
        // two differ only in the layout passed.
        int i = counterB + 37;
        counterA = i % 128;
        int j = i % 2;
        View view = bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_view);
        int k = counterB + 101;
        counterA = k % 128;
        int m = (k % 2 == 0 ? 1 : 0);
        if (m != 0)
            return view;
        int i1 = 49 / 0;
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Row in the open drop-down list, bound the same way as getView but with the drop-down
        // layout.
        int i = counterA + 107;
        counterB = i % 128;
        int j = i % 2;
        View view = bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_drop_down_view);
        int k = counterA + 119;
        counterB = k % 128;
        int m = (k % 2 == 0 ? 0 : 1);
        if (m == 1)
            return view;
        throw null;
    }

    private View bindView(int position, View view, ViewGroup parent, int layoutId) {
        ViewHolder viewHolder;
        // 'F' is 70, so the reuse branch runs exactly when a convertView is supplied; a null view
        // gives '*' and is inflated.
        int i = (view != null ? 'F' : '*');
        if (i != 70) {
            // attachToRoot is false, so the view receives the parent's layout params but is not
            // added to it; the adapter's caller does that.
            view = this.inflater.inflate(layoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) view.findViewById(R.id.text);
            // Storing the holder in the tag lets recycled views skip findViewById; the reuse
            // branch casts the tag, so any convertView must have come from this method.
            view.setTag(viewHolder);
        } else {
            int k = counterA + 41;
            counterB = k % 128;
            int m = k % 2;
            viewHolder = (ViewHolder) view.getTag();
            int n = counterB + 23;
            counterA = n % 128;
            int i1 = n % 2;
        }
        String str = itemAt(position);
        if (position != 0) {
            // The hint is cleared because a recycled view may previously have shown position 0.
            viewHolder.label.setHint("");
            viewHolder.label.setText(str);
        } else {
            int j = counterA + 77;
            counterB = j % 128;
            int k = j % 2;
            // The first entry is the hint shown while nothing is selected.
            viewHolder.label.setHint(str);
            // Clearing the text is what lets the hint show, since a recycled view may still hold
            // an option's text.
            viewHolder.label.setText("");
        }
        return view;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(short charShift, int start, int lengthSeed, byte xorKey, int flagSeed, Object[] out) {
        // Asks a cached reflective helper for a count, falls back to the tables when that count is
        // -1, then sets a start position and builds count characters, each derived from the
        // previous one. A count of zero or less leaves the builder empty. Any throwable is
        // rethrown unchecked through rethrow.
        try {
            MethodCache methodCache = new MethodCache();
            StringBuilder stringBuilder = new StringBuilder();
            int mix = keyMix;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = mix;
                args[0] = flagSeed;
                // The Method is resolved once and stored in Lookup.cache under a fixed key; later
                // calls, including the index lookup further down, reuse it.
                Object method = Lookup.cache.get(-958453006);
                if (method == null) {
                    Class target = (Class) Lookup.resolveClass((char) (1829 - TextUtils.getOffsetAfter("", 0)),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 18, View.resolveSize(0, 0) + 998);
                    byte b1 = (byte) 3;
                    byte b2 = (byte) (b1 - 3);
                    Object[] name = new Object[1];
                    decodeLookupName(b1, b2, (byte) b2, name);
                    method = target.getMethod((String) name[0], int.class, int.class);
                    Lookup.cache.put(-958453006, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int marker;
            // Only a count of -1 sets marker, which triggers the table lookup below and later adds
            // 1 to the start position.
            if (count == -1) {
                marker = 1;
            } else {
                marker = 0;
            }
            if (marker != 0) {
                // Each byte of lookupBytes is passed through a one-int reflective helper, and the
                // Byte it returns fills the converted copy.
                byte[] bytes = lookupBytes;
                if (bytes != null) {
                    int length = bytes.length;
                    byte[] converted = new byte[length];
                    for (int j = 0; (j < length ? 0 : 1) != 1; j++) {
                        int next = stateB + 15;
                        stateA = next % 128;
                        int parity = next % 2;
                        byte b1 = bytes[j];
                        byte byteValue;
                        try {
                            Object[] args = {(int) b1};
                            Object method = Lookup.cache.get(-1542514937);
                            if (method == null) {
                                Class target = (Class) Lookup.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), Color.alpha(0) + 19,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 141);
                                byte b2 = (byte) 0;
                                byte b3 = (byte) b2;
                                Object[] name = new Object[1];
                                decodeLookupName(b2, b3, (byte) b3, name);
                                method = target.getMethod((String) name[0], int.class);
                                Lookup.cache.put(-1542514937, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[j] = byteValue;
                    }
                    bytes = converted;
                }
                if (bytes != null) {
                    // The index is read from the unconverted lookupBytes, not from the converted
                    // copy built above.
                    byte[] source = lookupBytes;
                    int seed = keySeed;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = start;
                        Object method = Lookup.cache.get(-958453006);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class target = (Class) Lookup.resolveClass((char) (1830
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 19, View.getDefaultSize(0, 0) + 998);
                            byte b1 = (byte) 3;
                            byte b2 = (byte) (b1 - 3);
                            Object[] name = new Object[1];
                            decodeLookupName(b1, b2, (byte) b2, name);
                            method = target.getMethod((String) name[0], int.class, int.class);
                            Lookup.cache.put(-958453006, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the XOR result to int keeps its low 32 bits, and the byte cast
                    // limits the count to -128..127.
                    count = (byte) ((byte) (int) (source[index] ^ 0xc09fd19b9000f616L)
                            + (int) (keyMix ^ 0xc09fd19b9000f616L));
                } else {
                    count = (short) ((short) (int) (lookupShorts[start
                            + (int) (keySeed ^ 0xc09fd19b9000f616L)] ^ 0xc09fd19b9000f616L)
                            + (int) (keyMix ^ 0xc09fd19b9000f616L));
                }
            }
            // Building runs only for a positive count; otherwise out[0] receives an empty string.
            if (count > 0) {
                int next = stateA + 29;
                stateB = next % 128;
                int parity = next % 2;
                // The loop reads the tables from this position downward, so characters come from
                // descending indices.
                methodCache.pos = start + count - 2 + (int) (keySeed ^ 0xc09fd19b9000f616L)
                        + ((marker != 0 ? 1 : 0) != 1 ? 0 : 1);
                int lengthValue = lengthKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = stringBuilder;
                    args[2] = lengthValue;
                    args[1] = lengthSeed;
                    args[0] = methodCache;
                    Object method = Lookup.cache.get(-1750584537);
                    if (method == null) {
                        Class target = (Class) Lookup.resolveClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                >> 16), TextUtils.indexOf("", '0', 0, 0) + 36, TextUtils.indexOf("", '0') + 1243);
                        // With nameSeed at 42 from initTables, b1 is 42 & 7 = 2 and b2 is 0.
                        byte b1 = (byte) (nameSeed & 7);
                        byte b2 = (byte) (b1 - 2);
                        Object[] name = new Object[1];
                        decodeLookupName(b1, b2, (byte) b2, name);
                        method = target.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        Lookup.cache.put(-1750584537, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(methodCache.current);
                // previous always holds the last appended character, and each next character is
                // computed from it, so every character depends on the one before.
                methodCache.previous = methodCache.current;
                byte[] bytes = lookupBytes;
                if (bytes != null) {
                    int length = bytes.length;
                    byte[] converted = new byte[length];
                    for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
                        converted[j] = (byte) (int) (bytes[j] ^ 0xc09fd19b9000f616L);
                    }
                    int step = stateA + 87;
                    stateB = step % 128;
                    int stepParity = step % 2;
                    bytes = converted;
                }
                int hasBytes = bytes != null ? 1 : 0;
                // Step starts at 1 because one character is already appended, so count 3 runs
                // steps 1 and 2 and yields three characters.
                methodCache.step = 1;
                while (methodCache.step < count) {
                    int round = stateA + 103;
                    int state = round % 128;
                    stateB = state;
                    if ((round % 2 == 0 ? 87 : 4) != 87) {
                        if ((hasBytes != 0 ? 83 : 74) != 83) {
                            // Each new character is the previous one plus the table value offset
                            // by charShift and XORed with xorKey, with pos moving down one.
                            short value = (short) (int) (lookupShorts[methodCache.pos--] ^ 0xc09fd19b9000f616L);
                            methodCache.current = (char) (methodCache.previous + ((short) (value + charShift) ^ xorKey));
                        } else {
                            state += 119;
                            stateA = state % 128;
                            if (state % 2 != 0) {
                                byte[] source = lookupBytes;
                                int posValue = methodCache.pos;
                                methodCache.pos = posValue * 0;
                                byte value = (byte) (int) (source[posValue] * -4566701031064275434L);
                                methodCache.current = (char) (methodCache.previous >> ((byte) (value % charShift) & xorKey));
                            } else {
                                // Same chaining as the short-table path, but the table value and
                                // its sum with charShift are narrowed to byte.
                                byte value = (byte) (int) (lookupBytes[methodCache.pos--] ^ 0xc09fd19b9000f616L);
                                methodCache.current = (char) (methodCache.previous + ((byte) (value + charShift) ^ xorKey));
                            }
                        }
                        stringBuilder.append(methodCache.current);
                        methodCache.previous = methodCache.current;
                        methodCache.step++;
                        continue;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // The single-element array serves as an out parameter for the built string.
            out[0] = stringBuilder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the encoded source table.
    private static void decodeLookupName(int base, byte lengthArg, short offsetArg, Object[] out) {
        // The name has length 1 - lengthArg*3 and starts at value base+65; each following byte
        // subtracts source[offset] with offset advancing, so lengthArg -1 gives four bytes. Each
        // byte becomes a char in 0..255 through the String constructor that takes a high byte,
        // here 0.
        byte[] source = sourceBytes;
        int length = 1 - lengthArg * 3;
        int offset = 3 - offsetArg * 3;
        int value = base + 65;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            value += -offset;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            offset++;
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value += -source[offset];
        }
    }

    /**
     * Called from the static block, so the values it sets replace that block's earlier assignment
     * to nameSeed.
     */
    static void initTables() {
        sourceBytes = new byte[]{};
        nameSeed = 42;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Caches the row's text view so that recycled rows need no lookup.
     */
    static class ViewHolder {
        TextView label;
    }
}

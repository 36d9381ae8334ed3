/*
 * Signals an invalid module ordering, either with a caller-supplied message or with one computed
 * at run time. The no-argument constructor gets its text from defaultMessage, which hands a key, a
 * table and data to decryptString. decryptString walks the data one character at a time and asks
 * static methods for per-step indices and a mixing character, finding those methods by reflection
 * once and caching them in ReflectionCache.cache under integer keys. Some method names are rebuilt
 * by decodeName from nameBytes, which the static block fills before any constructor can run.
 * Failures anywhere are rethrown unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

public class InvalidModuleOrderException extends ModuleConfigurationException {
    /**
     * Holds the per-step deltas that decodeName subtracts; it is null until initNameBytes runs
     * from the static block.
     */
    public static byte[] nameBytes = null;
    public static int nameSeed = 0;
    /**
     * The three masks are each XORed with the same 64-bit constant when every output character is
     * produced, so the static block must set them before any decryptString call.
     */
    private static int intMask;
    private static char charMask;
    private static long longMask;

    static {
        // Runs before the masks are set, but both finish during class initialization, before the
        // default constructor can reach decodeName.
        initNameBytes();
        intMask = 343741288;
        charMask = '\u679a';
        longMask = -6503645603329928344L;
    }

    /**
     * The caller's message is passed on unchanged, with no decoding.
     */
    public InvalidModuleOrderException(String message) {
        super(message);
    }

    /**
     * The message is computed before the superclass constructor receives it, so any decoding
     * failure propagates out of this constructor as an unchecked throwable.
     */
    public InvalidModuleOrderException() {
        super(defaultMessage());
    }

    /**
     * Derives a key character and a table offset from Android helper calls, decodes through
     * decryptString and interns the result, so equal messages share one String instance.
     */
    private static String defaultMessage() {
        char key = (char) (10907 - TextUtils.lastIndexOf("", '0', 0));
        int offset = MotionEvent.axisFromString("") + 1;
        Object[] out = new Object[1];
        decryptString(key, "",
                "\0\0\0\0", offset, "", out);
        // out[0] is filled only when decoding finishes; otherwise an exception has already left
        // this method, so the cast is reached only on success.
        return ((String) out[0]).intern();
    }

    // Decodes the data string with the given key and table; the result is stored in out[0].
    private static void decryptString(char keyChar, String data, String table, int tableOffset, String key, Object[] out) {
        try {
            // Null inputs give null arrays, and the length reads below then throw a
            // NullPointerException that the outer catch rethrows unchecked.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            // The state object is shared with every reflective call: it carries the loop index,
            // and its result field is read back at the end of each pass.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            // The work is done on copies, so the caller's strings stay untouched. Key position 0
            // is XORed with keyChar and table position 2 is shifted by tableOffset, which requires
            // a key of at least one character and a table of at least three.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyChar;
            tableCopy[2] += (char) tableOffset;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.index = 0;
            // The loop produces one output character per data character. Each pass rewrites key
            // and table entries that later passes read, so the steps must stay in this order.
            while (state.index < dataLength) {
                int tableIndex;
                try {
                    Object[] args = {state};
                    // Each Method is resolved once and cached under a fixed integer key; later
                    // passes and later calls reuse it.
                    Object method = ReflectionCache.cache.get(1316517256);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int classLength = 34 - Color.argb(0, 0, 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(classKey, classLength,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1517))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(1316517256, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(1642433185);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.resolveClass((char) (31961
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                32 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                184 - TextUtils.indexOf("", ""));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        // The method name comes from decodeName, so nameBytes must already be
                        // initialized when this lookup first runs.
                        decodeName(first, second, (byte) (second + 1), name);
                        method = targetClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.cache.put(1642433185, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state.index % 4 cycles through key positions 0 to 3, so the key needs at least
                // four characters; for example, index 5 reads key position 1.
                int keyProduct = keyCopy[state.index % 4] * 32718;
                // tableIndex comes from the first reflective call and must lie inside the table,
                // otherwise an ArrayIndexOutOfBoundsException ends decoding.
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = keyProduct;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(1306760380);
                    if (method == null) {
                        char classKey = (char) (29755 - KeyEvent.getDeadChar(0, 0));
                        int classLength = 37 - KeyEvent.normalizeMetaState(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey, classLength,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 286);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.cache.put(1306760380, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedProduct = keyCopy[keyIndex] * 32718;
                char mixedTableChar = tableCopy[tableIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) mixedTableChar;
                    args[0] = mixedProduct;
                    Object method = ReflectionCache.cache.get(2118546050);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) KeyEvent.getDeadChar(0, 0),
                                TextUtils.indexOf("", "") + 42, 1550 - View.MeasureSpec.getMode(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2118546050, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writes the mixed character into the table and the state's result into the key at
                // keyIndex, and both feed the next pass.
                tableCopy[keyIndex] = mixed;
                keyCopy[keyIndex] = state.result;
                int position = state.index;
                char encrypted = dataChars[state.index];
                // The output is the updated key entry XOR the data character XOR the three
                // unmasked values; the final char cast keeps only the low 16 bits.
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encrypted
                        ^ (longMask ^ 0xa5be68c8147d1368L)
                        ^ (int) (intMask ^ 0xa5be68c8147d1368L) ^ (char) (int) (charMask ^ 0xa5be68c8147d1368L));
                state.index++;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Rethrows any failure, checked or not, without wrapping it or declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from nameBytes; the result is stored in out[0].
    private static void decodeName(int count, byte start, int base, Object[] out) {
        // count sets the output length to count*2+1 bytes, start moves the first read position
        // back two places per unit, and base sets the first byte. For example, count 2 gives five
        // bytes and consumes four deltas.
        int position = 4 - start * 2;
        int size = count * 2 + 1;
        byte[] bytes = nameBytes;
        int current = base * 2 + 103;
        byte[] decodedBytes = new byte[size];
        int last = size - 1;
        int index;
        // With a null table, the first byte is shifted by minus the position and reading starts
        // one place later. With count zero the table is never read; any larger count dereferences
        // it in the loop.
        if (bytes == null) {
            int next = position;
            next++;
            index = 0;
            current = -position + current;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            decodedBytes[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int) is the hibyte constructor, so each byte becomes a char from
                // 0 to 255 with no charset applied.
                out[0] = new String(decodedBytes, 0);
                return;
            }
            byte delta = bytes[position];
            position++;
            index = next;
            current = -delta + current;
        }
    }

    /**
     * Sets the name table and seed. In the shown code it is called only from the static block.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 102;
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables escape without a
     * throws clause. The declared return type lets callers write throw sneakyThrow(...), even
     * though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

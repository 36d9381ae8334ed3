/*
 * Holds one flow identifier read from a JSON HTTP response and returns it through a getter and
 * toString. parse reads the whole OkHttp body, builds a JSONObject, takes the identifier stored
 * under the key that decodeString produces, and wraps it in a new instance. decodeString maps each
 * element of its input, read in reverse, through charTable and subtracts a shift. Both the table
 * entries and the shift pass through reflected static methods, and decodeName builds those
 * methods' names from nameTable. The static initializer fills nameTable, nameSeed, decodeKey and
 * charTable, so it must run before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAttachFlow {
    /**
     * Set only by the constructor; parse fills it from the JSON response.
     */
    private String flowId;
    /**
     * Byte deltas read by decodeName; the static block replaces this null through initData.
     */
    public static byte[] nameTable = null;
    /**
     * Masked with 1 or 0x15 to give the seed and start arguments of decodeName.
     */
    public static int nameSeed;
    /**
     * Rewritten modulo 128 during decoding, so they stay within 0 to 127.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * Updated modulo 128 by getFlowId, toString and parse; their parity chooses the branch taken
     * in getFlowId and toString.
     */
    private static int accessTick;
    private static int accessTock;
    /**
     * decodeFromBytes is checked first; otherwise a false decodeFromChars selects the int array
     * and a true one selects the char array.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * Fed to a reflected method whose Integer result is the shift subtracted from every decoded
     * character.
     */
    private static int decodeKey;
    /**
     * Each entry is mapped through a reflected method before it serves as the lookup table.
     */
    private static char[] charTable;

    static {
        // initData runs next and overwrites this with 207; swapping the two lines would leave
        // nameSeed at 0 and change every seed given to decodeName.
        nameSeed = 0;
        initData();
        decodeTick = 0;
        decodeTock = 1;
        accessTick = 0;
        accessTock = 1;
        decodeFromChars = true;
        decodeFromBytes = true;
        decodeKey = 1205533399;
        charTable = new char[]{};
    }

    /**
     * Stores the identifier as given; a null one is later appended by toString as the text null.
     */
    public ResponseAttachFlow(String str) {
        this.flowId = str;
    }

    public String getFlowId() {
        // Worked example: with accessTick 0, next is 55, which is odd, so the field is returned
        // and accessTock becomes 117.
        int counter = accessTick;
        int next = counter + 55;
        accessTock = next % 128;
        if ((next % 2 == 0 ? 72 : 92) == 92) {
            String flowId = this.flowId;
            counter += 117;
            accessTock = counter % 128;
            int parity = counter % 2;
            return flowId;
        }
        // Guard path: always ends in a NullPointerException
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The fling velocity is below 65536, so shifting it right by 16 gives 0 and offset is 127.
        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        Object[] result = new Object[1];
        // decodeString leaves the prefix text in result[0]; intern returns the shared instance of
        // that text.
        decodeString(offset, null, null,
                "",
                result);
        String text = builder.append(((String) result[0]).intern()).append(flowId).append("").toString();
        // For example, with accessTock at 1, next is 84, which is even, so the built text is
        // returned and accessTick becomes 84.
        int next = accessTock + 83;
        accessTick = next % 128;
        if ((next % 2 == 0 ? 29 : 83) == 29) {
            return text;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static ResponseAttachFlow parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() reads the entire body into memory and closes it, so the caller cannot read the
        // body again.
        String json = responseBody.string();
        JSONObject object = new JSONObject(json);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and offset is 127, the same offset
        // toString uses.
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
        Object[] result = new Object[1];
        decodeString(offset, null, null, "", result);
        // getString throws JSONException when the decoded key is absent, so such a response never
        // yields an instance.
        String flowId = object.getString(((String) result[0]).intern());
        ResponseAttachFlow flow = new ResponseAttachFlow(flowId);
        int next = accessTock + 105;
        accessTick = next % 128;
        int parity = next % 2;
        return flow;
    }

    // Decodes an obfuscated string by reading the input backwards through the character table.
    private static void decodeString(int offset, int[] codes, String charsText, String bytesText, Object[] result) {
        // Every failure below, including causes unwrapped from reflected calls, reaches the outer
        // catch and is thrown on unchanged through rethrow.
        try {
            Object source = bytesText;
            // A non-null bytesText becomes its bytes in the named charset; a null one passes
            // through, leaving bytes null.
            if ((bytesText != null ? 99 : 82) != 82) {
                int next = decodeTick + 7;
                decodeTock = next % 128;
                int parity = next % 2;
                source = bytesText.getBytes("");
            }
            byte[] bytes = (byte[]) source;
            // charsText becomes a char array when present; a null one stays null.
            char[] chars = (char[]) ((charsText != null ? 1 : 0) != 1 ? charsText : charsText.toCharArray());
            DecodeState state = new DecodeState();
            char[] table = ResponseAttachFlow.charTable;
            // Resolution writes into a new array, so the static charTable itself is never
            // modified.
            if (table != null) {
                int length = table.length;
                char[] resolved = new char[length];
                int next = decodeTock + 97;
                decodeTick = next % 128;
                int parity = next % 2;
                int index = 0;
                while ((index < length ? 2 : 95) != 95) {
                    int step = decodeTock + 115;
                    decodeTick = step % 128;
                    if (step % 2 != 0) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // Each Method is looked up once and then kept in ReflectionCache.cache
                            // under a fixed integer key, so later calls skip loadClass and
                            // decodeName.
                            Object method = ReflectionCache.cache.get(2002622378);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class targetClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25,
                                        KeyEvent.getDeadChar(0, 0) + 431);
                                // nameSeed 207 has its low bit set, so seed is 1 and start is 0
                                // here.
                                byte seed = (byte) (nameSeed & 1);
                                byte start = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, start, (byte) start, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(2002622378, method);
                            }
                            // invoke gets null as receiver, so the target must be static; its
                            // Character result is unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // invoke wraps whatever the target threw; rethrowing the cause gives
                            // callers the original exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        resolved[index] = charValue;
                        index <<= 1;
                        continue;
                    }
                    char entry = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) entry};
                        // Same cache key as the branch above; the loadClass arguments come from
                        // different framework calls.
                        Object method = ReflectionCache.cache.get(2002622378);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                    + 20 >> 6), TextUtils.getOffsetAfter("", 0) + 25, 431 - TextUtils.indexOf("", ""));
                            byte seed = (byte) (nameSeed & 1);
                            byte start = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(2002622378, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolved[index] = charValue;
                    index++;
                }
                // From here on, lookups use the resolved copy.
                table = resolved;
            }
            int key = ResponseAttachFlow.decodeKey;
            int shift;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(809606240);
                if (method == null) {
                    char classKey = (char) TextUtils.getTrimmedLength("");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26,
                            KeyEvent.keyCodeFromString("") + 507);
                    // Seed and start are both fixed at 0 here, while the other decodeName calls
                    // derive them from nameSeed.
                    byte seed = (byte) 0;
                    byte start = (byte) seed;
                    Object[] name = new Object[1];
                    decodeName(seed, start, (byte) start, name);
                    method = targetClass.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(809606240, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Because this branch is checked first, a true decodeFromBytes makes the byte input
            // win, and the method returns from inside it.
            if (decodeFromBytes) {
                int next = decodeTick + 101;
                decodeTock = next % 128;
                int parity = next % 2;
                state.length = bytes.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Reads the input from its end: with length 3, position 0 takes bytes[2] and
                    // position 2 takes bytes[0]. Each byte is raised by offset to index the table,
                    // then shift is subtracted.
                    decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                    // The loop never increments state.index itself, so it advances only if the
                    // reflected call, which receives state as both arguments, changes it.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(1617590677);
                        if (method == null) {
                            char classKey = (char) View.resolveSize(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35,
                                    756 - View.resolveSize(0, 0));
                            // With nameSeed 207, masking with 0x15 gives 5, so start is 0.
                            byte seed = (byte) (nameSeed & 0x15);
                            byte start = (byte) (seed - 5);
                            Object[] name = new Object[1];
                            decodeName(seed, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1617590677, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int step = decodeTock + 47;
                    decodeTick = step % 128;
                    int stepParity = step % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // The int array input is lowered by offset instead of raised, unlike the byte branch.
            if ((decodeFromChars ? 0 : 1) != 0) {
                state.length = codes.length;
                char[] decoded = new char[state.length];
                int index = 0;
                while (true) {
                    state.index = index;
                    if (state.index >= state.length) {
                        break;
                    }
                    // Same reverse order as the byte loop, but the index advances locally, without
                    // a reflected call.
                    decoded[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
                    index = state.index + 1;
                }
                result[0] = new String(decoded);
                return;
            }
            state.length = chars.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while ((state.index < state.length ? 78 : 58) != 58) {
                // Reads chars from the end and subtracts offset; progress again depends on the
                // reflected call updating state.index.
                decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - shift);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(1617590677);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                0), TextUtils.lastIndexOf("", '0') + 37,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 756);
                        byte seed = (byte) (nameSeed & 0x15);
                        byte start = (byte) (seed - 5);
                        Object[] name = new Object[1];
                        decodeName(seed, start, (byte) start, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(1617590677, method);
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
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow throws before it can return, so this throw statement only marks the path as
            // ending.
            throw rethrow(thrown);
        }
    }

    // Builds a method name for reflection from the name table.
    private static void decodeName(short seed, int start, int halfLength, Object[] result) {
        // Builds the method names that decodeString looks up with getMethod.
        byte[] table = nameTable;
        // The output length is always odd: halfLength 2 gives 5 bytes and halfLength 0 gives one.
        int length = halfLength * 2 + 1;
        // The first byte is seed plus 114; deltas are read from position 4 minus four times start,
        // so start 0 reads from 4 and start -1 from 8.
        int value = seed + 114;
        int position = 4 - start * 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int index;
        // Without a table, the first value is taken from position and length instead of seed; with
        // length 1 the loop ends before any table read.
        if (table == null) {
            int previous = position;
            position++;
            value = previous + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Stores the current value, then subtracts the next delta: a first value of 120 with
            // deltas 3 and -2 gives bytes 120, 117, 119.
            out[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // This String constructor uses its int as the high byte of every char, so with 0
                // each byte becomes one char from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += -delta;
            index = nextIndex;
        }
    }

    /**
     * Called by the static initializer after nameSeed is set to 0; it installs the name table and
     * replaces that seed.
     */
    static void initData() {
        nameTable = new byte[]{};
        nameSeed = 207;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check and the original throwable, checked or not,
        // propagates as it is; the RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}

/*
 * Holds three string values read from a JSON HTTP response, and parse is the only shown way to
 * build one because the constructor is private. parse reads the body, looks up three keys whose
 * names come from decodeString, and hands the values to the constructor; toString builds its text
 * from labels produced by the same decoder. decodeString turns a slice of the static character
 * table into a string in stages: per-character conversion through a reflectively looked-up helper,
 * optional masking, rotation, reversal and subtraction of a shift. The static counters
 * decodeState, decodeMirror, flowState and flowMirror are shared by every method and rewritten on
 * each call, always modulo 128. decodeMethodName supplies helper method names from nameBytes,
 * which the static initializer fills before any static method can run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.CursorHolder;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecogKitResponse {
    /**
     * Byte source that decodeMethodName reads deltas from; replaced by initNameBytes during class
     * initialization.
     */
    public static byte[] nameBytes = null;
    public static int nameOffset = 0;
    /**
     * decodeState and decodeMirror are updated only inside decodeString; each update adds a
     * constant to one and stores the sum modulo 128 in the other, so both stay within 0 to 127.
     */
    private static int decodeState;
    private static int decodeMirror;
    /**
     * flowState and flowMirror play the same role for the getters, toString and parse, again
     * always kept modulo 128.
     */
    private static int flowState;
    private static int flowMirror;
    /**
     * Table that decodeString slices from; each entry is first converted through a helper into a
     * fresh array, so this static array itself is left unchanged.
     */
    private static char[] encodedChars;

    /**
     * Filled by parse through optString, so it holds the empty string when its key is absent from
     * the JSON.
     */
    private String firstValue;

    /**
     * Filled through getString, so a missing key throws JSONException and no instance is created.
     */
    private String secondValue;

    private String thirdValue;

    static {
        // Runs first so nameBytes is in place before decodeMethodName can read it.
        initNameBytes();
        decodeState = 0;
        decodeMirror = 1;
        flowState = 0;
        flowMirror = 1;
        encodedChars = new char[]{};
    }

    private RecogKitResponse(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    /**
     * Returns firstValue and advances flowState twice from the same starting flowMirror. With
     * flowMirror at its initial 1, the first update gives 114 (even), taking the plain branch, and
     * the second gives 76, whose even parity returns the value.
     */
    public final String getFirstValue() {
        int state = flowMirror;
        int i = state + 113;
        flowState = i % 128;
        int parity = i % 2;
        int zero = 0;
        String value;
        if ((parity != 0 ? 1 : 0) != 0) {
            value = this.firstValue;
            try {
                int trap = 23 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = this.firstValue;
        }
        // state still holds the original flowMirror here, so this update is flowMirror + 75, not
        // an offset of the previous result.
        state += 75;
        flowState = state % 128;
        if ((state % 2 == 0 ? 1 : zero) == 1) {
            return value;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds 19 to flowState and stores the result in flowMirror, then adds 35 more into flowState.
     * Starting from flowState 0: i is 19, flowMirror becomes 19, step is 54, which is even, so 29
     * is chosen and the value is returned directly.
     */
    public final String getSecondValue() {
        int i = flowState + 19;
        // Chained assignment: next equals the new flowMirror and seeds the second update.
        int next = flowMirror = i % 128;
        int parity = i % 2;
        String value = this.secondValue;
        int step = next + 35;
        flowState = step % 128;
        if ((step % 2 != 0 ? 75 : 29) != 29) {
            try {
                int trap = 46 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Adds 59 to flowState and stores the result in flowMirror. From flowState 0, i is 59, which
     * is odd, so the condition yields 0 and the first branch reads thirdValue.
     */
    public final String getThirdValue() {
        int i = flowState + 59;
        flowMirror = i % 128;
        String value;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            value = this.thirdValue;
        } else {
            value = this.thirdValue;
            try {
                int trap = 10 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] firstKey = {};
        Object[] firstLabel = new Object[1];
        // The first label is decoded without the reverse stage, while the other two pass true and
        // are reversed.
        decodeString("", false, firstKey, firstLabel);
        StringBuilder withFirst = builder.append(((String) firstLabel[0]).intern()).append(this.firstValue).append('\'');
        int[] secondKey = {};
        Object[] secondLabel = new Object[1];
        decodeString("", true, secondKey, secondLabel);
        StringBuilder withSecond = withFirst.append(((String) secondLabel[0]).intern()).append(this.secondValue).append('\'');
        int[] thirdKey = {};
        Object[] thirdLabel = new Object[1];
        decodeString("", true, thirdKey, thirdLabel);
        String result = withSecond.append(((String) thirdLabel[0]).intern()).append(this.thirdValue).append("").toString();
        // Counter update only; the returned text does not depend on it.
        int i = flowState + 81;
        flowMirror = i % 128;
        int parity = i % 2;
        return result;
    }

    /**
     * Reads the response, extracts three values by decoded key and builds the instance;
     * IOException from reading and JSONException from parsing both reach the caller.
     */
    public static RecogKitResponse parse(ResponseBody responseBody) throws IOException, JSONException {
        // OkHttp's string() reads the whole body and closes it, so the caller cannot read this
        // body again.
        String string = responseBody.string();
        // Throws JSONException when the text is not a JSON object.
        JSONObject jsonObject = new JSONObject(string);
        int[] firstKey = {};
        Object[] firstName = new Object[1];
        decodeString("", false, firstKey, firstName);
        // optString returns the empty string instead of failing when the key is absent.
        String firstValue = jsonObject.optString(((String) firstName[0]).intern());
        int[] secondKey = {};
        Object[] secondName = new Object[1];
        decodeString("", true, secondKey, secondName);
        // getString throws JSONException when this key is missing, so secondValue and thirdValue
        // are required.
        String secondValue = jsonObject.getString(((String) secondName[0]).intern());
        int[] thirdKey = {};
        Object[] thirdName = new Object[1];
        decodeString("", true, thirdKey, thirdName);
        String thirdValue = jsonObject.getString(((String) thirdName[0]).intern());
        RecogKitResponse recogKitDownloadResponse = new RecogKitResponse(firstValue, secondValue, thirdValue);
        // Counter update after construction; it does not affect the returned object.
        int i = flowMirror + 53;
        flowState = i % 128;
        int parity = i % 2;
        return recogKitDownloadResponse;
    }

    // Decodes an obfuscated string: picks characters from the table, unmasks, rotates, reverses and shifts them.
    private static void decodeString(String mask, boolean reverse, int[] params, Object[] out) {
        // params must hold start, length, shift and rotation in that order, and out[0] receives
        // the decoded string. Any Throwable, including checked reflection exceptions, is rethrown
        // unchanged through sneakyThrow.
        try {
            // maskBytes is null only when mask is null, and in that case the masking stage below
            // is skipped.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            // counter carries the loop index in its index field and is also handed to the helper
            // invoked at the end of each masking pass.
            CursorHolder counter = new CursorHolder();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // The conversion works on a copy of the table, so the static array keeps its original
            // entries.
            char[] table = encodedChars;
            if (table != null) {
                // The parity of decodeState + 105 picks the first converted index. With
                // decodeState at its initial 0, step is 105, odd, so conversion starts at 0; an
                // even step starts at 1 and leaves decodedTable[0] as '\0'.
                int step = decodeState + 105;
                decodeMirror = step % 128;
                int tableLength;
                char[] decodedTable;
                int i;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                    i = 0;
                } else {
                    tableLength = table.length;
                    decodedTable = new char[tableLength];
                    i = 1;
                }
                // Equivalent to i < tableLength.
                for (; (i < tableLength ? 5 : 52) != 52; i++) {
                    char encoded = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // The helper Method is looked up in ReflectionCache.methodCache by an int
                        // key and resolved and stored only on a miss, so later calls reuse the
                        // stored Method.
                        Object method = ReflectionCache.methodCache.get(1641158699);
                        if (method == null) {
                            char classSeed = (char) TextUtils.getTrimmedLength("");
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass(classSeed,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 26,
                                    1378 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(1641158699, method);
                        }
                        // Invoked with a null receiver, so the helper must be static; its boxed
                        // Character result is unboxed.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's own exception in InvocationTargetException;
                        // rethrowing the cause surfaces that exception, while lookup failures with
                        // no cause are thrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }
            // Copies length characters starting at start; arraycopy throws
            // IndexOutOfBoundsException when start + length exceeds the table.
            char[] result = new char[length];
            System.arraycopy(table, start, result, 0, length);
            // Each masked character is computed from the current character and the previous masked
            // one, so every output depends on the whole chain before it. maskBytes must be at
            // least length long.
            if (maskBytes != null) {
                char[] masked = new char[length];
                counter.index = 0;
                // The first character is paired with '\0' as its predecessor.
                char previous = '\0';
                // The body never changes counter.index directly, so the loop advances only through
                // the helper called with counter at the end of each pass.
                while ((counter.index < length ? 0 : 1) != 1) {
                    // A mask byte other than 1 selects the helper under key 1415100984; a byte
                    // equal to 1 selects the one under key 1351367547.
                    if ((maskBytes[counter.index] == 1 ? 0 : 1) != 0) {
                        int position = counter.index;
                        char current = result[counter.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1415100984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) Color.green(0),
                                        39 - (ViewConfiguration.getTapTimeout() >> 16),
                                        1440 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1415100984, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = charValue;
                    } else {
                        // Parity of decodeMirror + 57 chooses between two lookups that share the
                        // cache key 1351367547, so once either has stored a Method both reuse it.
                        int step = decodeMirror + 57;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int position = counter.index;
                            char current = result[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1351367547);
                                if (method == null) {
                                    char classSeed = (char) (48300 - TextUtils.indexOf("", '0', 0));
                                    int nameLength = 33 - TextUtils.indexOf("", "", 0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass(classSeed, nameLength,
                                            1592 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1351367547, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = charValue;
                            try {
                                int trap = 21 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            // Same conversion as the other branch; the two differ only in the
                            // expressions used to resolve the class on a cache miss.
                            int position = counter.index;
                            char current = result[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1351367547);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass((char) (48301
                                            - Drawable.resolveOpacity(0, 0)), View.resolveSize(0, 0) + 33,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1592))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(1351367547, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = charValue;
                        }
                    }
                    // The masked output, not the input character, becomes the predecessor for the
                    // next position.
                    previous = masked[counter.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methodCache.get(169816153);
                        if (method == null) {
                            char classSeed = (char) (34851 - (ViewConfiguration.getTapTimeout() >> 16));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classSeed,
                                    44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 694);
                            byte nameStart = (byte) 0;
                            byte nameSize = (byte) nameStart;
                            Object[] nameHolder = new Object[1];
                            // With all three arguments zero, decodeMethodName builds a
                            // one-character name and returns without reading nameBytes.
                            decodeMethodName(nameStart, nameSize, (byte) nameSize, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(169816153, method);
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
                // From here on the masked characters replace the sliced ones.
                result = masked;
            }
            // Rotates left by rotation places, which must not exceed length. Example: "ABCDE" with
            // rotation 2 gives split 3; "AB" moves to positions 3 and 4 and "CDE" to positions 0
            // to 2, producing "CDEAB".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            // Reverses the characters, so "CDEAB" becomes "BAEDC".
            if (reverse) {
                char[] reversed = new char[length];
                counter.index = 0;
                while (counter.index < length) {
                    reversed[counter.index] = result[length - counter.index - 1];
                    counter.index++;
                    int step = decodeState + 73;
                    decodeMirror = step % 128;
                    int parity = step % 2;
                }
                result = reversed;
            }
            // Subtracts params[2], the same value as shift, from every character; for example 'D'
            // (68) minus 3 gives 'A' (65). The char cast wraps results modulo 65536.
            if ((shift > 0 ? 0 : 1) == 0) {
                int next = 0;
                while (true) {
                    counter.index = next;
                    // Equivalent to breaking once counter.index reaches length.
                    if ((counter.index < length ? 76 : 74) == 74) {
                        break;
                    }
                    int step = decodeState + 15;
                    decodeMirror = step % 128;
                    int parity = step % 2;
                    result[counter.index] = (char) (result[counter.index] - params[2]);
                    next = counter.index + 1;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // The generic cast is erased, so the original Throwable is thrown without wrapping;
            // the declared RuntimeException return only lets this line compile as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively called helper method from the name bytes.
    private static void decodeMethodName(short start, byte size, int base, Object[] out) {
        // Produces size * 2 + 1 bytes: the first is 99 - base * 4, and each later one adds a delta
        // read from nameBytes starting at index 4 - start * 2.
        byte[] source = nameBytes;
        int value = 99 - base * 4;
        int length = size * 2 + 1;
        int index = 4 - start * 2;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        // With no source array, the starting value becomes index + last and index advances by one.
        if (source == null) {
            int lastCopy;
            last = lastCopy = last;
            int nextIndex = index;
            nextIndex++;
            written = 0;
            value = index + lastCopy;
            index = nextIndex;
        } else {
            written = 0;
        }
        // A byte is written before the length check, so the last position is filled and the method
        // returns without reading a delta for it.
        while (true) {
            result[written] = (byte) value;
            int following = written + 1;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            index++;
            written = following;
            value += delta;
        }
    }

    /**
     * Sets nameBytes and nameOffset; it runs from the static initializer.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 95;
    }

    /**
     * Lets callers rethrow any Throwable without declaring or wrapping it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps one confidence score read from a JSON HTTP response and formats it as text. parse reads
 * the whole body, asks decode for the lookup keys, and builds an instance holding either the
 * parsed double or -1.0. decode turns an encoded character array into a string by replacing
 * character pairs through a grid alphabet. It fetches its helper methods by reflection and caches
 * them in ReflectionCache.methods under fixed integer keys, and decodeName builds their method
 * names from nameTable. All methods share static counters, each advanced by a fixed step modulo
 * 128 on every call, so the class must be initialized before any of them runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.a.b.CipherState;
import com.a.b.ReflectionCache;

/**
 * Immutable after construction apart from shared static counters; every instance method and parse
 * update flowIndex or flowCounter as a side effect.
 */
public class ResponseVerifyFace {
    /**
     * Byte table read by decodeName; it is set once by initNameTable during class initialization.
     */
    public static byte[] nameTable;
    public static int nameSeed;
    /**
     * decodeIndex and decodeCounter are advanced alternately inside decode, always kept in the
     * range 0 to 127 by the modulo.
     */
    private static int decodeIndex;
    private static int decodeCounter;
    /**
     * flowCounter and flowIndex are advanced by getConfidence, toString and parse, also always
     * modulo 128.
     */
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Encoded grid alphabet; decode maps each character through a reflected method before using
     * it, and indexes the result as row * width + column.
     */
    private static char[] alphabet;
    /**
     * Encoded form of the grid width; decode passes it through the same reflected mapping and uses
     * the result in every row and column calculation.
     */
    private static char gridWidth;
    private double confidence;

    static {
        // Must run first so nameTable is set before any decodeName call can read it.
        initNameTable();
        decodeIndex = 0;
        decodeCounter = 1;
        flowCounter = 0;
        flowIndex = 1;
        alphabet = new char[]{};
        gridWidth = '\u2679';
    }

    /**
     * Stores the score unchanged; parse passes -1.0 here when the response lacks the expected key.
     */
    public ResponseVerifyFace(double confidence) {
        this.confidence = confidence;
    }

    public double getConfidence() {
        int index = flowIndex;
        int step = index + 5;
        flowCounter = step % 128;
        int parity = step % 2;
        double confidence = this.confidence;
        // With the initial flowIndex of 1, nextStep is 82, flowCounter becomes 82, and because 82
        // is even the stored score is returned.
        int nextStep = index + 81;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return confidence;
        }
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
        // complexToFraction of zero data yields 0.0, so the comparison gives 0 and length is 32.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 32 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so offset is 12 + 1 =
        // 13.
        byte offset = (byte) (12 - TextUtils.indexOf("", '0'));
        Object[] prefix = new Object[1];
        // decode writes its string into prefix[0], which is cast, interned and placed before the
        // score.
        decode(length, offset, "",
                prefix);
        // The text ends with the score and a closing brace appended after the decoded prefix.
        String text = builder.append(((String) prefix[0]).intern()).append(confidence).append('}').toString();
        int step = flowCounter + 49;
        flowIndex = step % 128;
        int parity = step % 2;
        return text;
    }

    public static ResponseVerifyFace parse(ResponseBody body) throws IOException, JSONException {
        // OkHttp's string() reads and consumes the entire body, so the body cannot be read again
        // afterwards.
        String json = body.string();
        // Throws JSONException if the body is not a JSON object.
        JSONObject object = new JSONObject(json);
        int keyLength = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        // combineMeasuredStates(0, 0) is the bitwise OR of two zeros, so the key offset is 81.
        byte keyOffset = (byte) (View.combineMeasuredStates(0, 0) + 81);
        Object[] key = new Object[1];
        decode(keyLength, keyOffset, "", key);
        double confidence;
        // The nested comparison is true exactly when the decoded key is present; only then is the
        // value key decoded and read.
        if ((object.has(((String) key[0]).intern()) ? 0 : 1) != 1) {
            // getPackedPositionGroup(0L) is 0, so the value key is also decoded with length 10.
            int valueKeyLength = ExpandableListView.getPackedPositionGroup(0L) + 10;
            byte valueKeyOffset = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 81);
            Object[] valueKey = new Object[1];
            decode(valueKeyLength, valueKeyOffset, "", valueKey);
            // getDouble throws JSONException when the value cannot be read as a number, and parse
            // passes that on.
            confidence = object.getDouble(((String) valueKey[0]).intern());
            int step = flowCounter + 105;
            flowIndex = step % 128;
            int parity = step % 2;
        } else {
            int step = flowCounter + 105;
            flowIndex = step % 128;
            int parity = step % 2;
            // Sentinel for an absent key, so callers receive an instance rather than an exception.
            confidence = -1.0;
        }
        return new ResponseVerifyFace(confidence);
    }

    // Decodes an obfuscated string pair by pair over a character grid; the result is stored in result[0].
    private static void decode(int length, byte offset, String source, Object[] result) {
        try {
            // Advances decodeCounter from decodeIndex before any decoding; this bookkeeping does
            // not affect the output characters.
            int index = decodeIndex;
            int step = index + 91;
            decodeCounter = step % 128;
            int parity = step % 2;
            Object chars;
            // A non-null source is converted to a char array, which becomes the input read pair by
            // pair below.
            if ((source != null ? 1 : 0) != 1) {
                chars = source;
            } else {
                index += 101;
                decodeCounter = index % 128;
                if ((index % 2 == 0 ? 88 : 46) != 88) {
                    chars = source.toCharArray();
                } else {
                    chars = source.toCharArray();
                    try {
                        int unused = 32 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] input = (char[]) chars;
            // Holds the current pair position, the two characters, and their rows and columns; the
            // reflected helpers receive this same object as arguments.
            CipherState state = new CipherState();
            char[] alphabet = ResponseVerifyFace.alphabet;
            // Builds a mapped copy of the alphabet of the same length and replaces the local
            // reference with it; the static field itself is left unchanged.
            if (alphabet != null) {
                int alphabetStep = decodeCounter + 63;
                decodeIndex = alphabetStep % 128;
                int alphabetParity = alphabetStep % 2;
                int size = alphabet.length;
                char[] decodedAlphabet = new char[size];
                int position = 0;
                while (true) {
                    if ((position < size ? 0 : 1) != 0) {
                        alphabet = decodedAlphabet;
                        break;
                    }
                    char encoded = alphabet[position];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encoded};
                        // Cache lookup by fixed key; the class load, name building and getMethod
                        // run only when nothing is cached yet, and the result is stored for later
                        // calls.
                        Object method = ReflectionCache.methods.get(-1665934710);
                        if (method == null) {
                            char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            float complexValue = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19,
                                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1294);
                            byte nameIndex = (byte) 0;
                            byte nameOffset = (byte) nameIndex;
                            Object[] name = new Object[1];
                            decodeName(nameIndex, nameOffset, (byte) nameOffset, name);
                            // Looks up a public method taking one int; invoke is later given a
                            // null target, so it must be static.
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1665934710, method);
                        }
                        // The reflected result is unboxed from Character, so the method must
                        // return a char.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[position] = decodedChar;
                    position++;
                }
            }
            // The width is mapped once per decode call and reused for every pair.
            char encodedWidth = gridWidth;
            char width;
            try {
                Object[] args = {(int) encodedWidth};
                Object method = ReflectionCache.methods.get(-1665934710);
                if (method == null) {
                    char classKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class owner = (Class) ReflectionCache.loadClass(classKey,
                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19,
                            1294 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte nameIndex = (byte) 0;
                    byte nameOffset = (byte) nameIndex;
                    Object[] name = new Object[1];
                    decodeName(nameIndex, nameOffset, (byte) nameOffset, name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1665934710, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The output has exactly length characters, whatever the length of the source.
            char[] output = new char[length];
            int pairedLength;
            // Even lengths are handled fully in pairs; an odd length leaves its last character
            // alone, decoded by subtracting offset, e.g. length 5 gives pairedLength 4 and
            // output[4] = input[4] - offset.
            if ((length % 2 != 0 ? 1 : 0) != 1) {
                pairedLength = length;
            } else {
                int oddStep = decodeIndex + 115;
                decodeCounter = oddStep % 128;
                int oddParity = oddStep % 2;
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - offset);
            }
            // Pairs are read at positions 0-1, 2-3 and so on, so the loop needs at least two
            // characters in the paired part.
            if (pairedLength > 1) {
                state.position = 0;
                while (state.position < pairedLength) {
                    state.first = input[state.position];
                    state.second = input[state.position + 1];
                    // Identical characters in a pair skip the grid lookup and are each shifted
                    // down by offset.
                    if (state.first == state.second) {
                        output[state.position] = (char) (state.first - offset);
                        output[state.position + 1] = (char) (state.second - offset);
                    } else {
                        int lookedUpColumn;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            // The state's row and column fields are read after this call and are
                            // not assigned in this method before it; the returned int is compared
                            // with state.secondColumn.
                            Object method = ReflectionCache.methods.get(378437852);
                            if (method == null) {
                                char classKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass(classKey,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 19,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1091);
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) (nameIndex + 1);
                                Object[] name = new Object[1];
                                decodeName(nameIndex, nameOffset, (byte) (nameOffset - 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(378437852, method);
                            }
                            lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the helper's result matches the second column, a second reflected
                        // helper supplies the first alphabet index, and the second index is
                        // computed directly from the state's row and column.
                        if (lookedUpColumn == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1198302090);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0,
                                            0), 33 - View.resolveSizeAndState(0, 0, 0),
                                            View.MeasureSpec.getSize(0) + 456);
                                    byte nameIndex = (byte) 0;
                                    byte nameOffset = (byte) (nameIndex + 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameIndex, nameOffset, (byte) (nameOffset - 3), name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1198302090, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Row-major index: row r and column c of a grid of the given width map
                            // to r * width + c.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = alphabet[firstIndex];
                            output[state.position + 1] = alphabet[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            int rowStep = decodeCounter + 117;
                            decodeIndex = rowStep % 128;
                            int rowParity = rowStep % 2;
                            // Same row: shift both columns one step back, wrapping around the grid width.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            // Adding width before subtracting one keeps the operand non-negative,
                            // because Java's % can return a negative value; with width 5, column 0
                            // becomes (0 + 5 - 1) % 5 = 4.
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = alphabet[firstIndex];
                            output[state.position + 1] = alphabet[secondIndex];
                        } else {
                            // Rectangle: swap the columns of the pair.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            // Example with width 5: first at row 0, column 1 and second at row 2,
                            // column 3 give indices 0 * 5 + 3 = 3 and 2 * 5 + 1 = 11.
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.position] = alphabet[firstIndex];
                            output[state.position + 1] = alphabet[secondIndex];
                            int rectangleStep = decodeIndex + 31;
                            decodeCounter = rectangleStep % 128;
                            int rectangleParity = rectangleStep % 2;
                        }
                    }
                    // Advances to the next pair after whichever branch handled the current one.
                    state.position += 2;
                }
            }
            // Applied to every output character after substitution, including the lone odd one and
            // identical pairs.
            for (int position = 0; position < length; position++) {
                output[position] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // Any throwable raised inside, including causes passed on from reflected calls, leaves
            // through rethrow without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table; the result is stored in result[0].
    private static void decodeName(int index, byte offset, byte start, Object[] result) {
        // Each output byte starts from value and then decreases by the next table byte, so the
        // name depends on both offset and nameTable.
        int value = 121 - offset;
        // With index 0, which every caller here passes, size is 1 and the loop returns after
        // writing the first byte without reading the table.
        int size = index * 3 + 1;
        int position = 3 - start * 4;
        byte[] table = nameTable;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int written;
        // Without a table, the first byte is derived from the last index and the start position
        // instead of from offset.
        if (table == null) {
            value = last + -position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            bytes[written] = (byte) value;
            if (written == last) {
                // This String constructor uses 0 as the high byte of every character, so each byte
                // maps directly to the character with the same code from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            written++;
            // The position is incremented before each table read, so the first byte read is at 4 -
            // start * 4.
            value += -table[position];
        }
    }

    /**
     * Called from the static initializer; it resets the table and seed each time it runs.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 180;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so checked throwables pass without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(...), which
        // the compiler treats as ending the block.
        throw (T) thrown;
    }
}

/*
 * Holds the outcome of an add-CURP request: a validity flag, an error text, the CURP value and the
 * whole JSON object as a map. parse reads the okhttp body once as a string and builds a
 * JSONObject. It gets each of the three field keys from decodeString, then reads the fields with
 * the lenient opt getters, so a missing key yields false or an empty string instead of an
 * exception. decodeString transforms each two-char block over 16 rounds, using a round function
 * fetched by reflection through DynamicLoader and kept in its methodCache. The accessors and parse
 * also advance the static flowCounter and flowStep, which every instance shares.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.BlockState;
import com.guard.strings.loader.DynamicLoader;
import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddCurp {

    /**
     * Source of per-byte deltas for decodeName; it is assigned by initKeys.
     */
    public static byte[] encodedNameBytes = null;
    public static int encodedNameLength = 0;
    /**
     * Updated only by decodeString; each update is reduced modulo 128, so the value stays in
     * 0..127, and its parity picks the block-loading branch.
     */
    private static int cipherCounter;
    private static int cipherStep;
    /**
     * Updated by the accessors and parse, always modulo 128; the parity of the sum computed from
     * them selects the return path in getCurp and getData.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * The keys feed the reflective round function; each mask is XORed with a long constant and
     * truncated to char before it is added in the mixing step.
     */
    private static char secondRoundKey;
    private static char firstRoundKey;
    private static char secondRoundMask;
    private static char firstRoundMask;
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    static {
        // Runs first, so encodedNameBytes is assigned before any decodeName call can read it.
        initKeys();
        cipherCounter = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowStep = 1;
        secondRoundKey = '\ubbce';
        firstRoundKey = '\u8f6f';
        secondRoundMask = '\u5d2d';
        firstRoundMask = '\u983f';
    }

    /**
     * Stores the arguments as given, with no copy, so later changes to the passed map show through
     * getData.
     */
    public ResponseAddCurp(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    /**
     * Advances flowCounter twice from flowStep (plus 51, then plus 99, each modulo 128) and
     * returns the stored flag whatever the counter arithmetic gives.
     */
    public boolean isValid() {
        int step = flowStep;
        int next = step + 51;
        flowCounter = next % 128;
        int parity = next % 2;
        boolean valid = this.valid;
        int after = step + 99;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return valid;
    }

    /**
     * Example: with flowCounter 10, next is 125, so flowStep becomes 125; then 125 + 119 = 244
     * sets flowCounter to 116. The returned error is "" when parse found no such key.
     */
    public String getError() {
        int next = flowCounter + 115;
        int step = flowStep = next % 128;
        int parity = next % 2;
        String error = this.error;
        int after = step + 119;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return error;
    }

    /**
     * Returns the CURP when flowStep + 117 is even. Example: flowStep 1 gives 118, which is even,
     * so curp is returned and flowStep becomes (118 + 49) % 128 = 39.
     */
    public String getCurp() {
        int next = flowStep + 117;
        int counter = next % 128;
        flowCounter = counter;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            String curp = this.curp;
            counter += 49;
            flowStep = counter % 128;
            int parity = counter % 2;
            return curp;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns data when flowCounter + 97 is odd. Example: flowCounter 0 gives 97, which is odd, so
     * data is returned and flowStep is set to 97.
     */
    public Map<String, Object> getData() {
        int next = flowCounter + 97;
        flowStep = next % 128;
        if ((next % 2 == 0 ? 44 : 99) == 99) {
            return data;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static ResponseAddCurp parse(ResponseBody responseBody) throws IOException, JSONException {
        // ResponseBody.string reads the body to its end, so the body cannot be read again after
        // this; a payload that is not a JSON object makes the next line throw JSONException.
        String json = responseBody.string();
        JSONObject jsonObject = new JSONObject(json);
        // Each key length comes from platform calls: a scroll delay below 65536 shifts to 0, which
        // gives 7.
        int validLength = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int flag = 1;
        Object[] validKey = new Object[1];
        decodeString("", validLength, validKey);
        boolean optBoolValue = jsonObject.optBoolean(((String) validKey[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        // A positive maximum volume gives a sign of 1, so the length is 5.
        int errorLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
        Object[] errorKey = new Object[1];
        decodeString("", errorLength, errorKey);
        String optString = jsonObject.optString(((String) errorKey[0]).intern());
        // An unknown axis name yields -1, which gives a length of 4.
        int curpLength = MotionEvent.axisFromString("") + 5;
        Object[] curpKey = new Object[1];
        decodeString("", curpLength, curpKey);
        String optString2 = jsonObject.optString(((String) curpKey[0]).intern());
        // The full parsed object goes to JsonUtils.toMap as the data map, next to the three fields
        // that were read out of it.
        Map<String, Object> cf = JsonUtils.toMap(jsonObject);
        ResponseAddCurp rAC = new ResponseAddCurp(optBoolValue, optString, optString2, cf);
        int next = flowCounter + 93;
        flowStep = next % 128;
        if ((next % 2 != 0 ? 0 : flag) != 0) {
            try {
                int unreachable = 78 / 0;
                return rAC;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rAC;
    }

    // Decodes an obfuscated string with a two-round block cipher whose round function is loaded by reflection.
    private static void decodeString(String str, int length, Object[] objArr) {
        // Works on two-char blocks and writes the result into objArr[0] as an out-parameter; new
        // String(out, 0, length) needs length to be no greater than the input length.
        try {
            char[] cs = (char[]) (str != null ? str.toCharArray() : str);
            BlockState state = new BlockState();
            char[] out = new char[cs.length];
            state.index = 0;
            char[] block = new char[2];
            int tick = cipherStep + 53;
            cipherCounter = tick % 128;
            blocks: while (true) {
                int tickParity = tick % 2;
                if (state.index < cs.length) {
                    int step = cipherCounter + 29;
                    cipherStep = step % 128;
                    int even = step % 2 == 0 ? 1 : 0;
                    // sum is the per-round constant: it starts at 58224 and drops by 40503 each
                    // round in int arithmetic, so round 2 uses 58224 - 40503 = 17721.
                    int sum = 58224;
                    int round;
                    if (even != 1) {
                        block[0] = cs[state.index];
                        block[1] = cs[state.index + 1];
                        round = 0;
                    } else {
                        block[1] = cs[state.index];
                        block[0] = cs[state.index >>> 0];
                        round = 1;
                    }
                    while (true) {
                        // After round 16 the block is written back. Nothing else in this method
                        // changes state.index, so moving to the next block depends on the
                        // reflective call below, which receives state twice.
                        if ((round < 16 ? 24 : 95) != 24) {
                            out[state.index] = block[0];
                            out[state.index + 1] = block[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // methodCache is keyed by int, so the class and method lookup runs
                                // only on the first miss for each key.
                                Object o = DynamicLoader.methodCache.get(-721912793);
                                if (o == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    o = ((Class) DynamicLoader.loadClass((char) (8461
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            22
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    DynamicLoader.methodCache.put(-721912793, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps exceptions thrown by the target; rethrowing the
                                // cause lets callers see the original exception.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            tick = cipherCounter + 103;
                            cipherStep = tick % 128;
                            continue blocks;
                        }
                        char right = block[1];
                        char left = block[0];
                        // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) + mask
                        // char); the round function gets right, this value, left >>> 5 and the
                        // key.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0xddbbbd1ad120ea69L);
                        int shifted = left >>> 5;
                        char firstKey = ResponseAddCurp.firstRoundKey;
                        char firstValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) firstKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            Object o = DynamicLoader.methodCache.get(1653212730);
                            if (o == null) {
                                // These arguments come from other calls than those in the second
                                // half, but both halves share cache key 1653212730, so whichever
                                // half misses first stores the Method the other then reuses.
                                char loaderKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29755);
                                int loaderLength = 36 - TextUtils.indexOf("", '0', 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaderClass = (Class) DynamicLoader.loadClass(loaderKey, loaderLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 285);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                // With all seeds 0, decodeName makes a length of 1, so it writes
                                // one byte and never indexes encodedNameBytes.
                                decodeName(first, second, (byte) second, nameOut);
                                o = loaderClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                DynamicLoader.methodCache.put(1653212730, o);
                            }
                            firstValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The first half's result replaces the right half and becomes the input to
                        // the second half's mixing.
                        block[1] = firstValue;
                        char secondLeft = block[0];
                        // Same form as the first half, built from the new right value and
                        // secondRoundMask; the result replaces the left half.
                        int secondMixed = firstValue + sum ^ (firstValue << 4) + (char) (int) (secondRoundMask ^ 0xddbbbd1ad120ea69L);
                        int secondShifted = firstValue >>> 5;
                        char secondKey = ResponseAddCurp.secondRoundKey;
                        char secondValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = secondShifted;
                            args[1] = secondMixed;
                            args[0] = (int) secondLeft;
                            Object o = DynamicLoader.methodCache.get(1653212730);
                            if (o == null) {
                                Class loaderClass = (Class) DynamicLoader.loadClass((char) (android.os.Process.getGidForName("")
                                        + 29756), 37 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        TextUtils.indexOf("", '0') + 287);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                o = loaderClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                DynamicLoader.methodCache.put(1653212730, o);
                            }
                            secondValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = secondValue;
                        sum -= 40503;
                        round++;
                    }
                }
                // Only the first length chars are kept, so input chars past that count are
                // dropped.
                objArr[0] = new String(out, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables, including unwrapped causes, leave this method
            // without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    // Builds a name from a seed value and the running deltas in encodedNameBytes.
    private static void decodeName(int lengthSeed, int valueSeed, int offsetSeed, Object[] objArr) {
        // Start index is 4 + 3 * offsetSeed, length is 1 + 3 * lengthSeed and the first value is
        // 117 - 2 * valueSeed. Example: lengthSeed 1 gives 4 bytes, the first being the seed value
        // and each later one the previous plus the next delta.
        int index = offsetSeed * 3 + 4;
        int length = lengthSeed * 3 + 1;
        int value = 117 - valueSeed * 2;
        byte[] source = encodedNameBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        if (source == null) {
            value += index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // The deprecated String(byte[], int) constructor with hibyte 0 maps each byte to a
                // char whose high byte is zero.
                objArr[0] = new String(bytes, 0);
                return;
            }
            pos++;
            byte delta = source[index];
            index++;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer; it sets the delta table and encodedNameLength.
     */
    static void initKeys() {
        encodedNameBytes = new byte[]{};
        encodedNameLength = 74;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

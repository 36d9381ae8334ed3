/*
 * Turns a JSON response body into a holder for onboarding results: a status pair, four optional
 * sub-results and a map of the whole response. parse reads the body once and looks up five nested
 * objects under keys that decodeText builds at runtime. It hands each nested object to its own
 * parser and leaves a component null when its key is absent. The accessors return the stored
 * fields, and each one also moves the shared static counters stateA and stateB by a constant,
 * modulo 128; the parity of the new value picks the branch that runs. decodeText builds strings
 * from spoofBytes or shortTable through reflective helpers that are resolved once and cached in
 * ReflectionCache.methods, and decodeName supplies the helper method names from nameBytes.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.guard.runtime.DecodeState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingResults {

    /**
     * Byte table that decodeName reads when it builds a name of more than one byte; initNameTable
     * assigns it during class loading.
     */
    public static byte[] nameBytes;
    public static int nameSeed;

    static {
        // Runs when the class loads, before any static method can call decodeText, so decodeName
        // always finds nameBytes assigned.
        initNameTable();
    }

    /**
     * Character table that decodeText reads in place of spoofBytes whenever spoofBytes is null.
     */
    private static short[] shortTable;
    /**
     * Pair of counters that only decodeText changes; each write stores a sum modulo 128, and the
     * sum's parity chooses between alternative branches.
     */
    private static int opIndex = 0;
    private static int opIndexAlt = 1;
    /**
     * Pair of counters shared by every accessor and by parse; each call writes one or both as a
     * sum modulo 128, so the result of a call depends on the calls made before it.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed to the reflective helpers as an argument, or XORed with a long constant and truncated
     * to int to shift a table index or a length.
     */
    private static int maskKey = -1008117395;
    private static int recognitionKey = -1878985201;
    private static int glareKey = -1243703857;
    /**
     * When non-null, decodeText reads characters from this array instead of from shortTable.
     */
    private static byte[] spoofBytes = {};

    /**
     * first is the text that getStatusText formats into a message, and second is the status; the
     * whole pair is null when the response has no status object.
     */
    private Pair<String, ResultsStatus> statusPair;
    private IdVerificationResults idResults;
    private LivenessCheckResults livenessResults;
    private FacialRecognitionResults facialResults;
    private GovernmentValidationResults governmentResults;
    /**
     * Built by JsonUtils.toMap from the entire response object, so it also carries the same data
     * as the parsed sub-results.
     */
    private Map<String, Object> commonConfig;

    /**
     * Leaves every field null, so getStatus and getStatusText take their no-pair paths and the
     * other getters return null.
     */
    public OnboardingResults() {}

    /**
     * Used only by parse; it stores the given references as they are.
     */
    private OnboardingResults(Pair<String, ResultsStatus> statusPair,
        IdVerificationResults idResults,
        LivenessCheckResults livenessResults,
        FacialRecognitionResults facialResults,
        GovernmentValidationResults governmentResults,
        Map<String, Object> commonConfig) {
        this.statusPair = statusPair;
        this.idResults = idResults;
        this.livenessResults = livenessResults;
        this.facialResults = facialResults;
        this.governmentResults = governmentResults;
        this.commonConfig = commonConfig;
    }

    /**
     * Returns null when there is no status pair, and the localized needs-review string when the
     * status is MANUAL. For any other status it formats statusPair.first into a format string from
     * decodeText. Worked example with stateB = 1 and a non-manual pair: the counter is 110, so
     * stateA becomes 110; 110 + 35 = 145 sets stateB to 17; then 110 + 81 = 191 is odd, so the
     * formatted text is returned.
     */
    public final String getStatusText(Context context) {
        int counter = stateB + 109;
        int counterMod = counter % 128;
        stateA = counterMod;
        int parity = counter % 2;
        Pair<String, ResultsStatus> pair = statusPair;
        if ((pair != null ? 1 : 0) != 0) {
            counterMod += 35;
            stateB = counterMod % 128;
            int nextParity = counterMod % 2;
            // The ternary yields 31 only for MANUAL, so this branch runs for every other non-null
            // status.
            if ((pair.second == ResultsStatus.MANUAL ? 31 : 32) != 31) {
                // All five decodeText arguments come from platform calls added to fixed constants,
                // and they are passed on unchanged; the decoded string arrives in formatOut[0].
                short formatSeed = (short) TextUtils.getTrimmedLength("");
                int formatStart = (ViewConfiguration.getPressedStateDuration() >> 16) - 1407823739;
                int formatKey = ImageFormat.getBitsPerPixel(0) - 635331507;
                byte formatMask = (byte) TextUtils.getOffsetAfter("", 0);
                int formatLength = (ViewConfiguration.getScrollBarSize() >> 8) - 26;
                Object[] formatOut = new Object[1];
                decodeText(formatSeed, formatStart, formatKey, formatMask, formatLength, formatOut);
                // The decoded pattern is interned before use; statusPair is read again from the
                // field and fills the pattern's placeholder.
                String text = String.format(((String) formatOut[0]).intern(), statusPair.first);
                int next = stateA + 81;
                stateB = next % 128;
                // Only an odd counter returns the text; an even one ends in a thrown exception,
                // which is rethrown as it is.
                if ((next % 2 == 0 ? 76 : 13) != 76) {
                    return text;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return context.getString(R.string.onboard_sdk_results_needs_review);
        }
        // No pair: an odd sum (for example 110 + 41 = 151) returns null; an even sum throws
        // instead.
        counterMod += 41;
        stateB = counterMod % 128;
        if (counterMod % 2 != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the status half of the pair, or null when there is no pair. With stateA = 0, the
     * counter 41 is odd and stateB becomes 41; for a null pair, 42 is even, so stateA becomes 42
     * and the method returns null. An even first counter throws instead of returning.
     */
    public final ResultsStatus getStatus() {
        int counter = stateA + 41;
        int counterMod = counter % 128;
        stateB = counterMod;
        if (counter % 2 != 0) {
            Pair<String, ResultsStatus> pair = statusPair;
            // 88 marks a non-null pair, so this block handles the missing-pair case.
            if ((pair != null ? 88 : 70) != 88) {
                counterMod++;
                stateA = counterMod % 128;
                if ((counterMod % 2 != 0 ? 29 : 62) == 62) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return pair.second;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns idResults when stateA + 119 is odd (for example stateA = 0 gives 119) and throws
     * when it is even; stateB always receives the sum modulo 128.
     */
    public final IdVerificationResults getIdResults() {
        int counter = stateA + 119;
        stateB = counter % 128;
        if ((counter % 2 == 0 ? 76 : 77) == 77) {
            return idResults;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns livenessResults after two counter steps. With stateA = 0, 19 is odd; 19 + 17 = 36 is
     * even, so stateA becomes 36 and the field is returned. If the second sum is odd, the integer
     * division by zero throws ArithmeticException, which is rethrown unchanged.
     */
    public final LivenessCheckResults getLivenessResults() {
        int counter = stateA + 19;
        int counterMod = counter % 128;
        stateB = counterMod;
        if ((counter % 2 == 0 ? 25 : 63) != 25) {
            LivenessCheckResults livenessCheckResults = livenessResults;
            counterMod += 17;
            stateA = counterMod % 128;
            if ((counterMod % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 58 / 0;
                    return livenessCheckResults;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return livenessCheckResults;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads facialResults on both branches; the branch taken on an odd counter also divides by
     * zero and throws. With stateB = 1: 32 is even, so the plain read runs and stateA becomes 32;
     * then 1 + 45 = 46 is even, so stateA becomes 46 and the field is returned.
     */
    public final FacialRecognitionResults getFacialResults() {
        int counterBase = stateB;
        int counter = counterBase + 31;
        stateA = counter % 128;
        FacialRecognitionResults facialRecognitionResults;
        if ((counter % 2 != 0 ? 62 : 60) != 62) {
            facialRecognitionResults = facialResults;
        } else {
            facialRecognitionResults = facialResults;
            try {
                int trap = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counterBase += 45;
        stateA = counterBase % 128;
        if ((counterBase % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 77 / 0;
                return facialRecognitionResults;
            } catch (Throwable e) {
                throw e;
            }
        }
        return facialRecognitionResults;
    }

    /**
     * Reads governmentResults on both branches; an odd first sum reaches a division by zero and
     * throws. After the read, stateB advances by 105 modulo 128 and the field is returned,
     * whatever the parity.
     */
    public final GovernmentValidationResults getGovernmentResults() {
        int counter = stateB + 43;
        int counterMod = counter % 128;
        stateA = counterMod;
        GovernmentValidationResults governmentValidationResults;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            governmentValidationResults = governmentResults;
            try {
                int trap = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            governmentValidationResults = governmentResults;
        }
        counterMod += 105;
        stateB = counterMod % 128;
        int parity = counterMod % 2;
        return governmentValidationResults;
    }

    /**
     * Both counter steps start from the same stateA, so the second write to stateB replaces the
     * first. With stateA = 0, the sums are 63 and then 71, which is odd, so the map is returned;
     * an even second sum throws.
     */
    public final Map<String, Object> getCommonConfig() {
        int counterBase = stateA;
        int counter = counterBase + 63;
        stateB = counter % 128;
        int parity = counter % 2;
        Map<String, Object> config = commonConfig;
        int next = counterBase + 71;
        stateB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 82 / 0;
                return config;
            } catch (Throwable e) {
                throw e;
            }
        }
        return config;
    }

    /**
     * Reads the whole body as a string, and the JSONObject constructor throws JSONException if it
     * is not a JSON object. It then looks up five keys in a fixed order: status, ID, liveness,
     * facial and government. Each component is parsed by its own class and stays null when
     * optJSONObject finds no object under its key. The result also carries the full object as a
     * map.
     */
    public static OnboardingResults parse(ResponseBody body) throws IOException, JSONException {
        String bodyText = body.string();
        JSONObject jSONObject = new JSONObject(bodyText);

        // Each key argument adds a sign value (-1, 0 or 1) of a platform reading to a fixed
        // constant, so decodeText gets that constant moved by at most one.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short statusSeed = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        float minVolume = AudioTrack.getMinVolume();
        int statusStart = -1407823733 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int statusKey = (android.os.Process.myTid() >> 22) - 635331434;
        long threadTime = SystemClock.currentThreadTimeMillis();
        byte statusMask = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int statusLength = -25 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
        Object[] output = new Object[1];
        decodeText(statusSeed, statusStart, statusKey, statusMask, statusLength, output);
        // optJSONObject returns null both when the key is missing and when its value is not a JSON
        // object, and both cases lead to a null component.
        JSONObject optJSONObject = jSONObject.optJSONObject(((String) output[0]).intern());
        GovernmentValidationResults noGovernmentResults = null;
        Pair<String, ResultsStatus> pair;
        if (optJSONObject != null) {
            int counter = stateA + 13;
            stateB = counter % 128;
            // Only an odd counter keeps the parsed pair; on an even one parsePair runs, and then
            // the null dereference throws.
            if ((counter % 2 == 0 ? 0 : 1) != 1) {
                JsonUtils.parsePair(optJSONObject);
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            pair = JsonUtils.parsePair(optJSONObject);
        } else {
            pair = null;
        }

        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        short idSeed = (short) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        int idStart = (ViewConfiguration.getPressedStateDuration() >> 16) - 1407823726;
        int idKey = -635331441 - TextUtils.indexOf("", '0', 0);
        byte idMask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int idLength = -26 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] output2 = new Object[1];
        decodeText(idSeed, idStart, idKey, idMask, idLength, output2);
        JSONObject optJSONObject2 = jSONObject.optJSONObject(((String) output2[0]).intern());
        IdVerificationResults idVerificationResults;
        // The stateB update is the only extra work here; the ID object is always handed to
        // IdVerificationResults.parse.
        if ((optJSONObject2 != null ? 1 : 0) != 0) {
            int counter = stateA + 95;
            stateB = counter % 128;
            int parity = counter % 2;
            idVerificationResults = IdVerificationResults.parse(optJSONObject2);
        } else {
            idVerificationResults = null;
        }

        long groupPosition2 = ExpandableListView.getPackedPositionForGroup(0);
        short livenessSeed = (short) (groupPosition2 < 0L ? -1 : groupPosition2 == 0L ? 0 : 1);
        int livenessStart = -1407823715 - (byte) KeyEvent.getModifierMetaStateMask();
        int livenessKey = (android.os.Process.myPid() >> 22) - 635331437;
        long threadTime2 = SystemClock.currentThreadTimeMillis();
        byte livenessMask = (byte) ((threadTime2 < -1L ? -1 : threadTime2 == -1L ? 0 : 1) - 1);
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int livenessLength = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 27;
        Object[] output3 = new Object[1];
        decodeText(livenessSeed, livenessStart, livenessKey, livenessMask, livenessLength, output3);
        JSONObject optJSONObject3 = jSONObject.optJSONObject(((String) output3[0]).intern());
        LivenessCheckResults liveness;
        if (optJSONObject3 != null) {
            int counter = stateB + 73;
            stateA = counter % 128;
            // An odd counter parses the liveness object and then throws from the division by zero;
            // an even counter keeps the parsed result.
            if (counter % 2 != 0) {
                liveness = LivenessCheckResults.parse(optJSONObject3);
                try {
                    int trap = 19 / 0;
                } catch (Throwable th2) {
                    throw th2;
                }
            } else {
                liveness = LivenessCheckResults.parse(optJSONObject3);
            }
        } else {
            liveness = null;
        }

        short facialSeed = (short) KeyEvent.getDeadChar(0, 0);
        int facialStart = TextUtils.indexOf("", "", 0, 0) - 1407823706;
        int facialKey = (byte) KeyEvent.getModifierMetaStateMask() - 635331442;
        byte facialMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int facialLength = (ViewConfiguration.getEdgeSlop() >> 16) - 26;
        Object[] output4 = new Object[1];
        decodeText(facialSeed, facialStart, facialKey, facialMask, facialLength, output4);
        JSONObject optJSONObject4 = jSONObject.optJSONObject(((String) output4[0]).intern());
        // Unlike the earlier components, facial parsing has no counter step and depends only on
        // whether the key is present.
        FacialRecognitionResults facial = optJSONObject4 != null ? FacialRecognitionResults.parse(optJSONObject4) : null;

        float complexValue = TypedValue.complexToFloat(0);
        short governmentSeed = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        int governmentStart = Color.argb(0, 0, 0, 0) - 1407823691;
        int governmentKey = TextUtils.getCapsMode("", 0, 0) - 635331442;
        byte governmentMask = (byte) (-1 - TextUtils.indexOf("", '0'));
        int governmentLength = -27 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] output5 = new Object[1];
        decodeText(governmentSeed, governmentStart, governmentKey, governmentMask, governmentLength, output5);
        JSONObject optJSONObject5 = jSONObject.optJSONObject(((String) output5[0]).intern());
        // noGovernmentResults is always null, so a missing government object leaves that component
        // null.
        GovernmentValidationResults governmentValidationResults = optJSONObject5 != null
                ? GovernmentValidationResults.parse(optJSONObject5) : noGovernmentResults;

        // toMap receives the same root object that the sub-results were read from.
        return new OnboardingResults(pair, idVerificationResults, liveness, facial, governmentValidationResults,
                JsonUtils.toMap(jSONObject));
    }

    // Decodes an obfuscated string with helpers loaded and cached through reflection.
    private static void decodeText(short opAt, int version, int index, byte caller, int pleaseInvokeResult, Object[] result) {
        // First, a cached helper is called with (pleaseInvokeResult, recognitionKey) to get the
        // length. A return of -1 switches to table mode, where the length is re-derived from
        // spoofBytes or shortTable. When the length is positive, one helper call appends the first
        // character, and a loop appends the rest. Checked exceptions escape through sneakyThrow.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int recognitionKeyValue = recognitionKey;
            int length;
            int lengthFlag;
            try {
                Object[] args = new Object[2];
                args[1] = recognitionKeyValue;
                args[0] = pleaseInvokeResult;
                // Each helper is looked up under a fixed int key. On a miss, the class is loaded
                // through ReflectionCache.loadClass, the method name comes from decodeName, and
                // the Method is stored, so later calls skip the lookup.
                Object cached = ReflectionCache.methods.get(-958453006);
                if (cached == null) {
                    char classSeed = (char) (1829 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int classLength = Color.blue(0) + 18;
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classLength,
                            (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 999);
                    byte nameStart = (byte) 0;
                    byte nameEnd = (byte) (nameStart + 3);
                    Object[] methodName = new Object[1];
                    decodeName(nameStart, nameEnd, (byte) (nameEnd - 3), methodName);
                    cached = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                    ReflectionCache.methods.put(-958453006, cached);
                }
                // A null receiver means the helper is a static method; the boxed Integer result is
                // unboxed, and a null return would throw.
                length = (Integer) ((Method) cached).invoke(null, args);
                lengthFlag = length == -1 ? 1 : 0;
            } catch (Throwable e) {
                // Reflective failures arrive wrapped, so the cause is rethrown when there is one,
                // which lets callers see the helper's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            // Table mode is used only when the helper returns exactly -1; any other value is kept
            // as the length itself.
            if (lengthFlag != 1) {
                useTable = 0;
            } else {
                useTable = 1;
            }
            if ((useTable != 0 ? 1 : 0) != 0) {
                byte[] cipherBytes = spoofBytes;
                // Maps every byte of spoofBytes through a one-argument helper into a new array;
                // the static field itself is not changed.
                if (cipherBytes != null) {
                    int byteCount = cipherBytes.length;
                    byte[] decodedBytes = new byte[byteCount];
                    int position = 0;
                    while (position < byteCount) {
                        // opIndex is not written inside this loop, so its parity stays the same
                        // for every pass. With opIndex = 0, 93 is odd and each pass takes the
                        // lower path, which stores a byte and advances position.
                        int counter = opIndex + 93;
                        opIndexAlt = counter % 128;
                        if ((counter % 2 == 0 ? 0 : 1) != 1) {
                            byte source = cipherBytes[position];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) source};
                                Object cached = ReflectionCache.methods.get(-1542514937);
                                if (cached == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                            18 - android.os.Process.getGidForName(""),
                                            141 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) nameStart;
                                    Object[] methodName = new Object[1];
                                    decodeName(nameStart, nameEnd, (byte) nameEnd, methodName);
                                    cached = decoderClass.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methods.put(-1542514937, cached);
                                }
                                decodedByte = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedBytes[position] = decodedByte;
                            position %= 0;
                            continue;
                        }
                        byte source = cipherBytes[position];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) source};
                            Object cached = ReflectionCache.methods.get(-1542514937);
                            if (cached == null) {
                                char classSeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                int classLength = 19 - (ViewConfiguration.getTouchSlop() >> 8);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classLength,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 140);
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] methodName = new Object[1];
                                decodeName(nameStart, nameEnd, (byte) nameEnd, methodName);
                                cached = decoderClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(-1542514937, cached);
                            }
                            decodedByte = (Byte) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedBytes[position] = decodedByte;
                        position++;
                    }
                    cipherBytes = decodedBytes;
                }
                // The first length byte comes from spoofBytes at an index that the helper returns
                // for (version, maskKey). Without that array, the length comes from shortTable
                // instead.
                if (cipherBytes != null) {
                    int counter = opIndex + 51;
                    opIndexAlt = counter % 128;
                    int firstValue;
                    // With opIndex = 0, 51 is odd and selects the XOR branch below; an even sum
                    // uses the division form.
                    if ((counter % 2 == 0 ? 58 : 19) != 19) {
                        byte[] tableBytes = spoofBytes;
                        int maskKeyValue = maskKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = maskKeyValue;
                            args[0] = version;
                            Object cached = ReflectionCache.methods.get(-958453006);
                            if (cached == null) {
                                char classSeed = (char) (View.MeasureSpec.getSize(0) + 1829);
                                int classLength = View.combineMeasuredStates(0, 0) + 18;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classLength,
                                        998 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) (nameStart + 3);
                                Object[] methodName = new Object[1];
                                decodeName(nameStart, nameEnd, (byte) (nameEnd - 3), methodName);
                                cached = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methods.put(-958453006, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        firstValue = (byte) (int) (tableBytes[tableIndex] / -4566701031064275434L)
                                - (int) (recognitionKey / -4566701031064275434L);
                    } else {
                        byte[] tableBytes = spoofBytes;
                        int maskKeyValue = maskKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = maskKeyValue;
                            args[0] = version;
                            Object cached = ReflectionCache.methods.get(-958453006);
                            if (cached == null) {
                                char classSeed = (char) (1828 - TextUtils.lastIndexOf("", '0'));
                                int classLength = ImageFormat.getBitsPerPixel(0) + 19;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classLength,
                                        999 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) (nameStart + 3);
                                Object[] methodName = new Object[1];
                                decodeName(nameStart, nameEnd, (byte) (nameEnd - 3), methodName);
                                cached = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methods.put(-958453006, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Both operands are XORed with the same long constant, and the cast to int
                        // keeps the low 32 bits; the byte cast on the next step truncates the sum
                        // to the range -128..127.
                        firstValue = (byte) (int) (tableBytes[tableIndex] ^ 0xc09fd19b9000f616L)
                                + (int) (recognitionKey ^ 0xc09fd19b9000f616L);
                    }
                    length = (byte) firstValue;
                } else {
                    // The index is version plus the int form of maskKey ^ constant, and the length
                    // is the table entry, decoded the same way, plus the decoded recognitionKey,
                    // cast to short.
                    length = (short) ((short) (int) (shortTable[version
                            + (int) (maskKey ^ 0xc09fd19b9000f616L)] ^ 0xc09fd19b9000f616L)
                            + (int) (recognitionKey ^ 0xc09fd19b9000f616L));
                }
            }
            // For a length of zero or less, nothing is appended, and result[0] receives the
            // builder's contents as they are.
            if (length > 0) {
                // The read position starts near the end of the character run, and table mode moves
                // it one further, because the loop below reads the table downward.
                int startIndex = version + length - 2 + (int) (maskKey ^ 0xc09fd19b9000f616L);
                int offset;
                if ((useTable != 0 ? 22 : 11) != 22) {
                    offset = 0;
                } else {
                    int counter = opIndexAlt + 81;
                    opIndex = counter % 128;
                    int parity = counter % 2;
                    offset = 1;
                }
                state.index = startIndex + offset;
                int glareKeyValue = glareKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = glareKeyValue;
                    args[1] = index;
                    args[0] = state;
                    // The helper receives the state, the index argument, glareKey and the builder.
                    // Its return value is cast to StringBuilder, and state.current, as it stands
                    // after the call, is appended as the first character.
                    Object cached = ReflectionCache.methods.get(-1750584537);
                    if (cached == null) {
                        char classSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 34,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1242);
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) (nameStart + 2);
                        Object[] methodName = new Object[1];
                        decodeName(nameStart, nameEnd, (byte) (nameEnd - 2), methodName);
                        cached = decoderClass.getMethod((String) methodName[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1750584537, cached);
                    }
                    appended = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] cipherBytes = spoofBytes;
                // Builds an XOR-decoded copy of spoofBytes; the loop below only checks whether the
                // array exists and reads spoofBytes directly, applying the same XOR itself.
                if (cipherBytes != null) {
                    int counter = opIndexAlt + 29;
                    opIndex = counter % 128;
                    int byteCount;
                    byte[] decodedBytes;
                    if (counter % 2 != 0) {
                        byteCount = cipherBytes.length;
                        decodedBytes = new byte[byteCount];
                    } else {
                        byteCount = cipherBytes.length;
                        decodedBytes = new byte[byteCount];
                    }
                    for (int position = 0; position < byteCount; position++) {
                        int loopCounter = opIndex + 103;
                        opIndexAlt = loopCounter % 128;
                        int parity = loopCounter % 2;
                        decodedBytes[position] = (byte) (int) (cipherBytes[position] ^ 0xc09fd19b9000f616L);
                    }
                    cipherBytes = decodedBytes;
                }
                int useBytes = cipherBytes != null ? 1 : 0;
                state.position = 1;
                // Starting at position 1 makes the total equal to length: for length 3, one
                // character comes from the helper, and positions 1 and 2 add two more.
                while ((state.position < length ? 1 : 0) == 1) {
                    int counter = opIndex + 25;
                    opIndexAlt = counter % 128;
                    if ((counter % 2 == 0 ? 0 : 1) == 1) {
                        if (useBytes != 0) {
                            byte source = (byte) (int) (spoofBytes[state.index--]
                                    ^ 0xc09fd19b9000f616L);
                            // Each character is the previous one plus ((source + opAt) ^ caller),
                            // wrapped to 16 bits by the char cast. For example, a previous value
                            // of 97 plus a step of 1 gives 98.
                            state.current = (char) (state.previous + ((byte) (source + opAt) ^ caller));
                            int innerCounter = opIndex + 83;
                            opIndexAlt = innerCounter % 128;
                            int parity = innerCounter % 2;
                        } else {
                            short source = (short) (int) (shortTable[state.index--] ^ 0xc09fd19b9000f616L);
                            state.current = (char) (state.previous + ((short) (source + opAt) ^ caller));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                        continue;
                    }
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // The caller reads the decoded string from result[0]; decodeText returns nothing.
            result[0] = builder.toString();
        } catch (Throwable undeclared) {
            // Any Throwable, including checked ones, is rethrown unchanged without being declared
            // on this method.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name byte table.
    private static void decodeName(byte start, int end, short offset, Object[] result) {
        // With start 0, the name is one byte long and tableIndex starts at 3. The loop stores
        // current and returns on its first pass, so the table is not read; the name's single byte
        // is end + 65, so the call sites passing 3, 2 and 0 get different names.
        int nameLength = 1 - start * 2;
        int tableIndex = 3 - offset * 3;
        byte[] table = nameBytes;
        int current = end + 65;
        byte[] chars = new byte[nameLength];
        int last = nameLength - 1;
        int position;
        if (table == null) {
            // With no table, the first byte depends on the length and index instead of on end.
            current = last + -tableIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            chars[position] = (byte) current;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each stored byte becomes one char.
                result[0] = new String(chars, 0);
                return;
            }
            position++;
            // Each later byte is the previous one minus the next table entry, so names longer than
            // one byte need nameBytes to hold at least that many entries after tableIndex.
            current += -table[tableIndex];
        }
    }

    /**
     * Called from the static initializer; it assigns nameBytes and nameSeed before any decoding
     * runs.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 85;
    }

    /**
     * The cast to T is erased, so any Throwable is thrown without a checked declaration. The
     * method never returns, and the RuntimeException return type only lets callers write "throw
     * sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

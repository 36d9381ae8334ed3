/*
 * Holds one parsed configuration record. fromResponse reads an OkHttp response body, parses it as
 * a JSON object and pulls eleven typed values out under keys built at runtime, then hands them to
 * the private constructor. Both the JSON keys and the toString labels come from two private string
 * builders, decodeTableString and decodeShiftedString. These turn static seed data into text
 * through helper methods found by reflection, named by decodeMethodName and cached in
 * ReflectionCache.methods. The getters, toString and fromResponse step one pair of shared static
 * counters modulo 128, the builders step another pair, and the static initializer sets every table
 * and seed before any of this runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.strings.decoder.DecodeCursor;
import com.a.b.DecodeState;
import com.a.b.ReflectionCache;

/**
 * Instances can only be made through fromResponse, because the single constructor is private; no
 * shown method writes a field after construction, so each record is read-only in practice.
 */
public final class ConfigResponse {
    /**
     * Byte table walked by decodeMethodName to spell out reflected method names; it is filled by
     * initMethodNameTable from the static initializer, so it is set before any builder first looks
     * up a method.
     */
    public static byte[] methodNameBytes;
    /**
     * Cast to byte and passed as every seed argument of decodeMethodName, so together with
     * methodNameBytes it fixes the names of all reflected helpers.
     */
    public static int methodNameSeed;
    /**
     * decodeCounter and decodeTally are a counter pair private to the two builders: each step adds
     * a constant to one of them and stores the sum modulo 128 in one of the two, so both stay
     * within 0..127.
     */
    private static int decodeCounter;
    private static int decodeTally;
    /**
     * Chooses the char-array source in decodeTableString; that branch is only reached when
     * decodeFromBytes is false, because the byte branch is tested first and returns.
     */
    private static boolean decodeFromChars;
    /**
     * Character table indexed by decodeTableString; before use every entry is mapped through a
     * reflected int-to-char helper, and the input codes plus or minus the offset pick the entries.
     */
    private static char[] mChunkUrls;
    /**
     * When true, decodeTableString reads its input from the byteData bytes and returns from that
     * branch, so neither the char nor the int-code branch runs.
     */
    private static boolean decodeFromBytes;
    /**
     * mNumRetries and mRetryAfterMs start at 0 and 1, and every write is a non-negative counter
     * plus a constant taken modulo 128, so both always lie in 0..127 and never overflow.
     */
    private static int mNumRetries;
    private static int mRetryAfterMs;
    /**
     * Passed to a reflected int-to-int helper whose result is subtracted from every table
     * character in decodeTableString.
     */
    private static int charShiftSeed;
    /**
     * Second argument to the reflected mixing helper that each character in decodeShiftedString
     * passes through after the base is added.
     */
    private static int charMixKey;
    private final String name;
    /**
     * Set only by the constructor, which always stores null, so toString prints null for it on
     * every instance made here.
     */
    private final Throwable error;
    private int count;
    private String email;
    private boolean verified;
    private double score;
    private int userId;
    private boolean enabled;
    private boolean active;
    private String label;
    private int sessionId;
    private String token;

    static {
        // The seed is zeroed here and again inside initMethodNameTable, so the table and seed are
        // both in place before any later line could need them.
        methodNameSeed = 0;
        initMethodNameTable();
        decodeCounter = 0;
        decodeTally = 1;
        mNumRetries = 0;
        mRetryAfterMs = 1;
        decodeFromChars = true;
        decodeFromBytes = true;
        // Fixed at class load; changing it changes the shift applied to every character produced
        // by decodeTableString.
        charShiftSeed = 1205533264;
        // Given a non-null array here, so decodeTableString takes its table-mapping path rather
        // than using a null table.
        mChunkUrls = new char[]{};
        charMixKey = -1051431878;
    }

    /**
     * Takes all fields but error in the order fromResponse passes them; swapping two same-typed
     * arguments, such as name and token, would compile and silently mix up fields.
     */
    private ConfigResponse(final int userId, final int sessionId, final boolean enabled, final double score,
                           final String name, final boolean active, final String token, final int count,
                           final String label, final String email, final boolean verified) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.enabled = enabled;
        this.score = score;
        this.name = name;
        this.active = active;
        this.token = token;
        this.count = count;
        this.label = label;
        this.email = email;
        this.verified = verified;
        this.error = null;
    }

    /**
     * Steps the shared counters before returning the field. Example: with mRetryAfterMs at its
     * start value 1, next is 68, so mNumRetries becomes 68, and following is 94, which is even, so
     * the 47 branch returns userId.
     */
    public final int getUserId() {
        final int counter = ConfigResponse.mRetryAfterMs;
        final int next = counter + 67;
        ConfigResponse.mNumRetries = next % 128;
        final int parity = next % 2;
        final int userId = this.userId;
        final int following = counter + 93;
        ConfigResponse.mNumRetries = following % 128;
        // An even sum picks 47 and returns the field; an odd one falls through to the block below,
        // which raises instead of returning.
        if ((following % 2 != 0 ? 19 : 47) == 47) {
            return userId;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Example from start values: mNumRetries 0 gives next 45, so mRetryAfterMs becomes 45;
     * following is 100, so mNumRetries becomes 100, and the even sum picks 88, which returns
     * sessionId.
     */
    public final int getSessionId() {
        final int next = ConfigResponse.mNumRetries + 45;
        final int counter = ConfigResponse.mRetryAfterMs = next % 128;
        final int parity = next % 2;
        final int sessionId = this.sessionId;
        final int following = counter + 55;
        ConfigResponse.mNumRetries = following % 128;
        // Only an odd following sum yields 41 and leaves the return path.
        if ((following % 2 != 0 ? 41 : 88) != 41) {
            return sessionId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read the same field; only the odd-sum branch goes on to the division step, so
     * the parity of next decides whether the method reaches its return.
     */
    public final boolean isEnabled() {
        final int next = ConfigResponse.mRetryAfterMs + 97;
        int counter = next % 128;
        ConfigResponse.mNumRetries = counter;
        final boolean enabled;
        if ((next % 2 != 0 ? 32 : 57) != 32) {
            enabled = this.enabled;
        } else {
            enabled = this.enabled;
            try {
                final int zero = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // counter already holds next modulo 128, so this second step writes mRetryAfterMs from
        // that reduced value plus 121, again modulo 128.
        counter += 121;
        ConfigResponse.mRetryAfterMs = counter % 128;
        final int parity = counter % 2;
        return enabled;
    }

    /**
     * Writes mNumRetries from mRetryAfterMs plus 111; an even sum picks 4 and returns the score
     * straight away, while an odd one runs the division block first.
     */
    public final double getScore() {
        final int next = ConfigResponse.mRetryAfterMs + 111;
        ConfigResponse.mNumRetries = next % 128;
        final double score;
        if ((next % 2 != 0 ? 99 : 4) != 99) {
            score = this.score;
        } else {
            score = this.score;
            try {
                final int zero = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return score;
    }

    /**
     * Both sums start from the same mNumRetries reading, so the second write to mRetryAfterMs
     * replaces the first. The field is returned only when counter plus 95 is odd, that is when
     * counter is even.
     */
    public final String getName() {
        final int counter = ConfigResponse.mNumRetries;
        final int next = counter + 87;
        ConfigResponse.mRetryAfterMs = next % 128;
        final int parity = next % 2;
        final String name = this.name;
        final int following = counter + 95;
        ConfigResponse.mRetryAfterMs = following % 128;
        if ((following % 2 == 0 ? 0 : 1) == 1) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Two parity checks run in turn, but counter plus 55 and counter plus 109 differ by 54 and so
     * always share parity. Once the outer check passes on an even sum, the inner one also passes
     * and returns active.
     */
    public final boolean isActive() {
        int counter = ConfigResponse.mRetryAfterMs;
        final int next = counter + 55;
        ConfigResponse.mNumRetries = next % 128;
        final int parity = next % 2;
        final int zero = 0;
        // parity 0 selects 1, entering the block that reads the field; an odd sum goes to the
        // final block instead.
        if ((parity != 0 ? 0 : 1) != 0) {
            final boolean active = this.active;
            counter += 109;
            ConfigResponse.mNumRetries = counter % 128;
            // The ternary falls back to the local zero, so an odd sum would not match 1; by the
            // parity argument above this case does not arise once the outer check has passed.
            if ((counter % 2 == 0 ? 1 : zero) == 1) {
                return active;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the token only when mRetryAfterMs plus 49 is even, and on that path writes
     * mNumRetries a second time from the original counter plus 65.
     */
    public final String getToken() {
        int counter = ConfigResponse.mRetryAfterMs;
        final int next = counter + 49;
        ConfigResponse.mNumRetries = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            final String token = this.token;
            counter += 65;
            ConfigResponse.mNumRetries = counter % 128;
            final int parity = counter % 2;
            return token;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Never branches, so the count is returned on every call; the second write to mRetryAfterMs,
     * counter plus 93, replaces the first.
     */
    public final int getCount() {
        final int counter = ConfigResponse.mNumRetries;
        final int next = counter + 125;
        ConfigResponse.mRetryAfterMs = next % 128;
        final int parity = next % 2;
        final int count = this.count;
        final int following = counter + 93;
        ConfigResponse.mRetryAfterMs = following % 128;
        final int followingParity = following % 2;
        return count;
    }

    /**
     * The outer check needs next to be even; counter is then next modulo 128, also even, so
     * counter plus 109 is odd and the inner check always picks 69 and returns the label.
     */
    public final String getLabel() {
        final int next = ConfigResponse.mRetryAfterMs + 121;
        int counter = next % 128;
        ConfigResponse.mNumRetries = counter;
        if ((next % 2 != 0 ? 79 : 65) != 79) {
            final String label = this.label;
            counter += 109;
            ConfigResponse.mRetryAfterMs = counter % 128;
            if ((counter % 2 == 0 ? 25 : 69) != 25) {
                return label;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Writes mRetryAfterMs from mNumRetries plus 33 and then mNumRetries from that plus 105; an
     * even second sum picks 95 and returns the email directly.
     */
    public final String getEmail() {
        final int next = ConfigResponse.mNumRetries + 33;
        final int counter = ConfigResponse.mRetryAfterMs = next % 128;
        final int parity = next % 2;
        final String email = this.email;
        final int following = counter + 105;
        ConfigResponse.mNumRetries = following % 128;
        // 68 differs from 95, so an odd sum enters the division block before its return.
        if ((following % 2 != 0 ? 68 : 95) != 95) {
            try {
                final int zero = 60 / 0;
                return email;
            } catch (Throwable e) {
                throw e;
            }
        }
        return email;
    }

    /**
     * Returns the flag directly when the second sum is even; an odd sum runs the division block
     * first.
     */
    public final boolean isVerified() {
        final int next = ConfigResponse.mNumRetries + 111;
        final int counter = ConfigResponse.mRetryAfterMs = next % 128;
        final int parity = next % 2;
        final boolean verified = this.verified;
        final int following = counter + 49;
        ConfigResponse.mNumRetries = following % 128;
        if ((following % 2 != 0 ? 1 : 0) != 1) {
            return verified;
        }
        try {
            final int zero = 3 / 0;
            return verified;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds one line of text by appending, for each field in turn, a label produced by one of the
     * two builders followed by the field value, ending with the error and a closing brace. Each
     * label is interned before use, and the counters are stepped once at the end.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        // View.getDefaultSize with a measure spec of 0, which is the unspecified mode, returns the
        // size argument 0, so the offset here is 127.
        final int userIdOffset = View.getDefaultSize(0, 0) + 127;
        final Object[] userIdLabel = new Object[1];
        decodeTableString(userIdOffset, null, null, "", userIdLabel);
        builder.append(((String) userIdLabel[0]).intern()).append(userId);
        // convertQuartSecToDecDegrees(0) yields 0.0, so the sign term is 0 and the rotation is 5.
        final double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        final int sessionIdRotation = 5 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
        // normalizeMetaState(0) has no meta bits to normalize, giving 0, so the base is 228.
        final int sessionIdBase = KeyEvent.normalizeMetaState(0) + 228;
        // Any key repeat delay below 65536 ms shifts right by 16 to 0, leaving a length of 8.
        final int sessionIdLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8;
        final Object[] sessionIdLabel = new Object[1];
        decodeShiftedString(sessionIdRotation, sessionIdBase, false, "", sessionIdLength, sessionIdLabel);
        builder.append(((String) sessionIdLabel[0]).intern()).append(sessionId);
        final int enabledRotation = 4 - TextUtils.getOffsetAfter("", 0);
        final float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign term is 0 and the base is 241.
        final int enabledBase = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 241;
        final int enabledLength = TextUtils.getOffsetAfter("", 0) + 17;
        final Object[] enabledLabel = new Object[1];
        decodeShiftedString(enabledRotation, enabledBase, false, "", enabledLength, enabledLabel);
        builder.append(((String) enabledLabel[0]).intern()).append(enabled);
        final int scoreOffset = View.getDefaultSize(0, 0) + 127;
        final Object[] scoreLabel = new Object[1];
        decodeTableString(scoreOffset, null, null, "", scoreLabel);
        builder.append(((String) scoreLabel[0]).intern()).append(score);
        final int activeOffset = 127 - TextUtils.indexOf("", "", 0, 0);
        final Object[] activeLabel = new Object[1];
        decodeTableString(activeOffset, null, null, "", activeLabel);
        builder.append(((String) activeLabel[0]).intern()).append(active);
        final int nameRotation = 2 - TextUtils.lastIndexOf("", '0', 0, 0);
        // Any process id below 4194304 shifts right by 22 to 0, giving a base of 227.
        final int nameBase = (android.os.Process.myPid() >> 22) + 227;
        final int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 12;
        final Object[] nameLabel = new Object[1];
        decodeShiftedString(nameRotation, nameBase, true, "", nameLength, nameLabel);
        // String fields are followed by a single quote, while numbers and booleans are appended
        // bare.
        builder.append(((String) nameLabel[0]).intern()).append(name).append('\'');
        final int tokenOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
        final Object[] tokenLabel = new Object[1];
        decodeTableString(tokenOffset, null, null, "", tokenLabel);
        builder.append(((String) tokenLabel[0]).intern()).append(token).append('\'');
        final int countOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
        final Object[] countLabel = new Object[1];
        decodeTableString(countOffset, null, null, "", countLabel);
        builder.append(((String) countLabel[0]).intern()).append(count);
        final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the uptime counter sets the rotation: a positive uptime gives 11, zero gives
        // 10.
        final int labelRotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
        final int labelBase = MotionEvent.axisFromString("") + 236;
        final int labelLength = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final Object[] labelLabel = new Object[1];
        decodeShiftedString(labelRotation, labelBase, true, "", labelLength, labelLabel);
        builder.append(((String) labelLabel[0]).intern()).append(label).append('\'');
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        final int emailRotation = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so the
        // base is -16777216 + 16777448 = 232.
        final int emailBase = Color.rgb(0, 0, 0) + 16777448;
        // Color.blue(0) extracts the low byte of 0, which is 0, so the length stays 14.
        final int emailLength = 14 - Color.blue(0);
        final Object[] emailLabel = new Object[1];
        decodeShiftedString(emailRotation, emailBase, false, "", emailLength, emailLabel);
        builder.append(((String) emailLabel[0]).intern()).append(email).append('\'');
        final int verifiedRotation = TextUtils.indexOf("", "", 0) + 10;
        final int verifiedBase = KeyEvent.getDeadChar(0, 0) + 238;
        final int verifiedLength = TextUtils.getTrimmedLength("") + 20;
        final Object[] verifiedLabel = new Object[1];
        decodeShiftedString(verifiedRotation, verifiedBase, false, "", verifiedLength, verifiedLabel);
        builder.append(((String) verifiedLabel[0]).intern()).append(verified);
        final int errorRotation = 3 - TextUtils.getOffsetBefore("", 0);
        final int errorBase = View.resolveSize(0, 0) + 232;
        final int errorLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
        final Object[] errorLabel = new Object[1];
        decodeShiftedString(errorRotation, errorBase, true, "", errorLength, errorLabel);
        // The error field is appended last and, for instances from this constructor, prints as
        // null before the closing brace.
        final String text = builder.append(((String) errorLabel[0]).intern()).append(error).append('}').toString();
        final int next = ConfigResponse.mRetryAfterMs + 113;
        ConfigResponse.mNumRetries = next % 128;
        // An even step of mRetryAfterMs plus 113 picks 31 and returns the text; an odd one reaches
        // the block below.
        if ((next % 2 != 0 ? 21 : 31) == 31) {
            return text;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * ResponseBody.string reads the whole body and closes it, so the caller cannot read the body
     * again. The JSONObject constructor throws JSONException when the text is not a JSON object.
     * Missing keys fall back to the opt defaults: 0 for ints, false for booleans, NaN for the
     * score, an empty string for text, and true for active.
     */
    public static ConfigResponse fromResponse(final ResponseBody response) throws IOException, JSONException {
        final String json = response.string();
        final JSONObject jsonObject = new JSONObject(json);
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the process CPU time moves the offset: a positive time gives 127, zero gives
        // 128.
        final int userIdOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        final Object[] userIdKey = new Object[1];
        decodeTableString(userIdOffset, null, null, "", userIdKey);
        final int userId = jsonObject.optInt(((String) userIdKey[0]).intern());
        // Any process id below 4194304 shifts to 0, so the session key offset is 127.
        final int sessionIdOffset = (android.os.Process.myPid() >> 22) + 127;
        final Object[] sessionIdKey = new Object[1];
        decodeTableString(sessionIdOffset, null, null, "", sessionIdKey);
        final int sessionId = jsonObject.optInt(((String) sessionIdKey[0]).intern());
        final int enabledOffset = (android.os.Process.myPid() >> 22) + 127;
        final Object[] enabledKey = new Object[1];
        decodeTableString(enabledOffset, null, null, "", enabledKey);
        final boolean enabled = jsonObject.optBoolean(((String) enabledKey[0]).intern());
        final int scoreRotation = 12 - TextUtils.lastIndexOf("", '0', 0);
        final int scoreBase = TextUtils.indexOf("", "", 0) + 249;
        final int scoreLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
        final Object[] scoreKey = new Object[1];
        decodeShiftedString(scoreRotation, scoreBase, true, "", scoreLength, scoreKey);
        final double score = jsonObject.optDouble(((String) scoreKey[0]).intern());
        final int nameOffset = 127 - TextUtils.getOffsetAfter("", 0);
        final Object[] nameKey = new Object[1];
        decodeTableString(nameOffset, null, null, "", nameKey);
        final String name = jsonObject.optString(((String) nameKey[0]).intern());
        // getPackedPositionGroup(0L) returns group 0, so the rotation is 11.
        final int activeRotation = 11 - ExpandableListView.getPackedPositionGroup(0L);
        // indexOf of an empty needle at the start is 0, so the base is 251.
        final int activeBase = 251 - TextUtils.indexOf("", "");
        final int activeLength = TextUtils.indexOf("", "", 0) + 11;
        final Object[] activeKey = new Object[1];
        decodeShiftedString(activeRotation, activeBase, false, "", activeLength, activeKey);
        // Unlike the other booleans, active defaults to true when its key is missing.
        final boolean active = jsonObject.optBoolean(((String) activeKey[0]).intern(), true);
        // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so the
        // offset is 127.
        final int tokenOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
        final Object[] tokenKey = new Object[1];
        decodeTableString(tokenOffset, null, null, "", tokenKey);
        final String token = jsonObject.optString(((String) tokenKey[0]).intern());
        // resolveSize(0, 0) uses the unspecified mode and returns 0, so the offset is 127.
        final int countOffset = View.resolveSize(0, 0) + 127;
        final Object[] countKey = new Object[1];
        decodeTableString(countOffset, null, null, "", countKey);
        final int count = jsonObject.optInt(((String) countKey[0]).intern());
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final int labelOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        final Object[] labelKey = new Object[1];
        decodeTableString(labelOffset, null, null, "", labelKey);
        final String label = jsonObject.optString(((String) labelKey[0]).intern());
        final int emailOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
        final Object[] emailKey = new Object[1];
        decodeTableString(emailOffset, null, null, "", emailKey);
        final String email = jsonObject.optString(((String) emailKey[0]).intern());
        final long secondCpuTime = android.os.Process.getElapsedCpuTime();
        final int verifiedRotation = 13 - (secondCpuTime < 0L ? -1 : secondCpuTime == 0L ? 0 : 1);
        final int verifiedBase = TextUtils.getOffsetBefore("", 0) + 246;
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        final int verifiedLength = 16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        final Object[] verifiedKey = new Object[1];
        decodeShiftedString(verifiedRotation, verifiedBase, true, "", verifiedLength, verifiedKey);
        final boolean verified = jsonObject.optBoolean(((String) verifiedKey[0]).intern());
        // Arguments follow the constructor's positional order, which differs from the order the
        // values were read in: active comes before token and after name.
        final ConfigResponse result = new ConfigResponse(userId, sessionId, enabled, score, name, active, token,
                count, label, email, verified);
        // An odd sum of mNumRetries plus 5 returns the record directly; an even one runs the
        // division block first.
        final int next = ConfigResponse.mNumRetries + 5;
        ConfigResponse.mRetryAfterMs = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            final int zero = 6 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by looking up its codes, read back to front, in the character table.
    private static void decodeTableString(int offset, int[] codes, String charData, String byteData, Object[] out) {
        // Works in three stages. It maps every entry of mChunkUrls through a reflected helper,
        // gets a shift from another helper, then fills a char array from one source chosen by the
        // flags. The source is read back to front, so with length 3 index 0 reads element 2 and
        // index 2 reads element 0. Each output char is the mapped table entry at that source value
        // adjusted by offset, minus the shift.
        try {
            Object byteSource = byteData;
            // A non-null byteData is turned into bytes with the named charset; String.getBytes
            // throws UnsupportedEncodingException for a charset name it does not know.
            if (byteData != null) {
                int step = decodeTally + 117;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                byteSource = byteData.getBytes("");
            }
            byte[] bytes = (byte[]) byteSource;
            // Only the char branch reads this array, and it is null when charData is null.
            char[] chars = charData != null ? charData.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = mChunkUrls;
            int one = 1;
            // A null mChunkUrls would skip the mapping and leave table null for the later
            // indexing.
            if ((table != null ? 20 : 80) == 20) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int index = 0; index < length; index++) {
                    int step = decodeTally + 25;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Looks up the cached helper by its integer key, and on a miss resolves it
                        // once and stores it under the same key, so later calls skip the class and
                        // name lookup.
                        Object method = ReflectionCache.methods.get(2002622378);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 25,
                                    431 - (ViewConfiguration.getEdgeSlop() >> 16));
                            byte seed = (byte) methodNameSeed;
                            byte nameLength = (byte) methodNameBytes.length;
                            Object[] methodName = new Object[1];
                            decodeMethodName(seed, (byte) seed, nameLength, methodName);
                            // The helper must be a public method taking one int; getMethod throws
                            // NoSuchMethodException otherwise, and invoke is called with a null
                            // receiver, so it must be static.
                            method = type.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(2002622378, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps exceptions thrown by the helper in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = charValue;
                }
                table = decodedTable;
            }
            int shiftSeed = ConfigResponse.charShiftSeed;
            int shift;
            try {
                Object[] args = {shiftSeed};
                Object method = ReflectionCache.methods.get(809606240);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class type = (Class) ReflectionCache.resolveClass((char) (complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1), 27 - TextUtils.getCapsMode("", 0, 0),
                            507 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    byte seed = (byte) methodNameSeed;
                    byte seedCopy = (byte) seed;
                    Object[] methodName = new Object[1];
                    decodeMethodName(seed, seedCopy, (byte) (seedCopy + 5), methodName);
                    method = type.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methods.put(809606240, method);
                }
                // The boxed result is unboxed to int, so the helper must return an Integer or int.
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (decodeFromBytes) {
                int step = decodeCounter + 113;
                decodeTally = step % 128;
                char[] decoded;
                if (step % 2 == 0) {
                    cursor.length = bytes.length;
                    decoded = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = bytes.length;
                    decoded = new char[cursor.length];
                    cursor.index = 0;
                }
                while ((cursor.index < cursor.length ? 0 : 1) != 1) {
                    // This branch adds the offset to the byte value, while the char and code
                    // branches subtract it; each sum must land inside the table or the access
                    // throws.
                    decoded[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1617590677);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) TextUtils.indexOf("",
                                    ""), 36 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 757);
                            byte seed = (byte) methodNameSeed;
                            byte seedCopy = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) seedCopy, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1617590677, method);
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
                // The branch writes its result into out[0] and returns, so callers always read the
                // string from the first slot of the array they passed.
                out[0] = new String(decoded);
                return;
            }
            if (decodeFromChars) {
                int step = decodeCounter + 23;
                decodeTally = step % 128;
                if (step % 2 == 0) {}
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Same back-to-front read as the byte branch, but with the offset subtracted
                    // from each char code.
                    decoded[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1617590677);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                    + 1), 36 - TextUtils.indexOf("", "", 0, 0), KeyEvent.getDeadChar(0, 0) + 756);
                            byte seed = (byte) methodNameSeed;
                            byte seedCopy = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) seedCopy, methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1617590677, method);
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
                out[0] = new String(decoded);
                return;
            }
            // Fallback used only when both flags are false: it reads the int codes and advances
            // the cursor locally, so it needs no reflected step helper.
            cursor.length = codes.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (true) {
                // The loop ends when the cursor reaches the length; an odd step stores the text
                // and returns, while an even step reaches the block below.
                if ((cursor.index < cursor.length ? 54 : 96) != 54) {
                    String text = new String(decoded);
                    int step = decodeCounter + 95;
                    decodeTally = step % 128;
                    if ((step % 2 == 0 ? 0 : one) != 0) {
                        out[0] = text;
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int step = decodeCounter + 113;
                decodeTally = step % 128;
                int stepParity = step % 2;
                decoded[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - shift);
                cursor.index++;
            }
        } catch (Throwable undeclared) {
            // Passes any checked or unchecked throwable up unchanged, so callers see the original
            // type without this method declaring it.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by offsetting and mixing each character, then rotating and optionally reversing the result.
    private static void decodeShiftedString(int rotation, int base, boolean reverse, String data, int length,
            Object[] out) {
        // Builds length chars: each source char plus base is passed with charMixKey through a
        // reflected helper, and a second reflected helper advances state.index. The array is then
        // rotated left by rotation when that is positive, and reversed when reverse is set. The
        // source must hold at least length chars.
        try {
            int counter = decodeCounter;
            int next = counter + 55;
            decodeTally = next % 128;
            int parity = next % 2;
            Object charSource;
            if (data != null) {
                counter += 21;
                decodeTally = counter % 128;
                if ((counter % 2 == 0 ? 0 : 1) != 1) {
                    charSource = data.toCharArray();
                    try {
                        int zero = 38 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    charSource = data.toCharArray();
                }
            } else {
                // A null data is passed through as a null array, and the loop's first read of
                // source would then fail.
                charSource = data;
            }
            char[] source = (char[]) charSource;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                int fallback = 48;
                if (index < length) {
                    int step = decodeCounter + 63;
                    decodeTally = step % 128;
                    int stepParity = step % 2;
                    state.current = source[state.index];
                    // The base is added as an int before the cast, so the sum wraps to 16 bits
                    // when it exceeds 65535.
                    decoded[state.index] = (char) (base + state.current);
                    int position = state.index;
                    char c = decoded[position];
                    int mixKey = charMixKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixKey;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(1630612370);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                    0), -16777183 - Color.rgb(0, 0, 0), TextUtils.lastIndexOf("", '0', 0) + 457);
                            byte seed = (byte) methodNameSeed;
                            byte seedCopy = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) (seedCopy | 0xa), methodName);
                            method = type.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methods.put(1630612370, method);
                        }
                        // The mixing helper takes the char code and charMixKey as two ints and
                        // must return a Character, since the result is cast to one.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-866496440);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((char) (TextUtils.getCapsMode("",
                                    0, 0) + 49405), (android.os.Process.myTid() >> 22) + 38,
                                    369 - KeyEvent.keyCodeFromString(""));
                            byte seed = (byte) methodNameSeed;
                            byte seedCopy = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) (seedCopy | 0xc), methodName);
                            method = type.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-866496440, method);
                        }
                        ((Method) method).invoke(null, args);
                        // state.index is not incremented here; the step helper, which receives
                        // state in both arguments, must advance it or this loop never ends.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // A non-positive rotation skips the rotation step; fallback only supplies the
                // value compared against 16.
                if ((rotation > 0 ? 16 : fallback) == 16) {
                    int step = decodeCounter + 41;
                    decodeTally = step % 128;
                    int stepParity = step % 2;
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // Rotates left by state.rotation. Example: length 5, rotation 2, "abcde" —
                    // copy[0..1] go to decoded[3..4] and copy[2..4] go to decoded[0..2], giving
                    // "cdeab". A rotation larger than length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                }
                if (reverse) {
                    int step = decodeTally + 23;
                    decodeCounter = step % 128;
                    char[] reversed;
                    if ((step % 2 != 0 ? 1 : 0) != 1) {
                        reversed = new char[length];
                        state.index = 0;
                    } else {
                        reversed = new char[length];
                        state.index = 1;
                    }
                    while (state.index < length) {
                        // Position i takes the char from the mirrored end, so "cdeab" becomes
                        // "baedc".
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-866496440);
                            if (method == null) {
                                char c = (char) (49405 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.resolveClass(c,
                                        39 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        370 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte seed = (byte) methodNameSeed;
                                byte seedCopy = (byte) seed;
                                Object[] methodName = new Object[1];
                                decodeMethodName(seed, seedCopy, (byte) (seedCopy | 0xc), methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-866496440, method);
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
                    // The reversed array replaces the working one, so the string written below
                    // reflects both the rotation and the reversal.
                    decoded = reversed;
                }
                out[0] = new String(decoded);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflected method from the method name byte table.
    private static void decodeMethodName(byte sizeSeed, int startSeed, short valueSeed, Object[] out) {
        // Builds sizeSeed * 4 + 1 bytes. The first byte is 119 - valueSeed, and each later byte
        // subtracts the next table byte. position starts at 3 - startSeed * 4 and is incremented
        // before each read. Example: sizeSeed 1 and startSeed 1 give 5 bytes, with reads at table
        // indexes 0 through 3.
        int position = 3 - startSeed * 4;
        byte[] source = methodNameBytes;
        int value = 119 - valueSeed;
        int size = sizeSeed * 4 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int index;
        if (source == null) {
            // With a null table, the starting value is position minus the computed value instead
            // of the value itself.
            value = position + -value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int nextIndex = index + 1;
            // The check comes after the write and before the next table read, so the last byte
            // needs no extra table entry.
            if (index == last) {
                // String(byte[], int) uses its second argument as the high byte of every char, so
                // 0 maps each byte to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            value += -source[position];
            index = nextIndex;
        }
    }

    /**
     * Package-private, so other code in this package can also reset the table and seed; the static
     * initializer calls it before setting the remaining seeds.
     */
    static void initMethodNameTable() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 0;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

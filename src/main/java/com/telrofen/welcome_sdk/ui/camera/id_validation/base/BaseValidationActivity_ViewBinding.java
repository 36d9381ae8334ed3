/*
 * Binds the views, colors and dimensions of a BaseValidationActivity when constructed, and clears
 * the view references again in unbind. Each view lookup first calls decodeString, which writes a
 * description string into a one-element array that is then handed to ButterKnife's Utils finder.
 * decodeString reaches its helper routines through reflection, caching each Method in
 * ReflectionCache.methods under an int key and building method names with unpackString. Static
 * counters, keys and tables are shared by every instance and updated as strings are decoded. The
 * static initializer must run initConstants before any decode, since unpackString reads
 * encodedBytes.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a.b.MethodCache;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;

import java.lang.reflect.Method;

/**
 * Implements ButterKnife's Unbinder so the owner can drop the view references this binding wrote
 * into the activity.
 */
public class BaseValidationActivity_ViewBinding implements Unbinder {
    /**
     * Source bytes read by unpackString; set by initConstants before any instance exists.
     */
    public static byte[] encodedBytes;
    public static int encodeSeed;
    /**
     * Read by decodeString in place of byteTable whenever byteTable is null.
     */
    private static short[] shortTable;
    /**
     * stateIndex and stateSeed are rewritten modulo 128 inside decodeString, so they stay in
     * 0..127 once updated; their parity picks between the two decoding branches.
     */
    private static int stateIndex;
    private static int stateSeed;
    /**
     * Read by unbind, where configIndex + 1 decides whether the fields are cleared.
     */
    private static int configIndex;
    private static int glareIndex;
    /**
     * keyOffset, keyMask and seedValue are passed as extra arguments to the reflective helpers and
     * also combined with a 64-bit constant before use as an index or addend.
     */
    private static int keyOffset;
    private static int keyMask;
    private static int seedValue;
    /**
     * Starts empty but non-null, so decodeString takes its byteTable paths rather than the
     * shortTable ones.
     */
    private static byte[] byteTable;
    /**
     * The bound target; set to null by the first successful unbind, so a second call reaches the
     * IllegalStateException path.
     */
    private BaseValidationActivity activity;

    static {
        // initConstants runs first so encodedBytes is assigned before any constructor can call
        // decodeString, which calls unpackString.
        initConstants();
        stateIndex = 0;
        stateSeed = 1;
        configIndex = 0;
        glareIndex = 1;
        keyOffset = -1306890420;
        keyMask = -1878985188;
        seedValue = 1001745092;
        byteTable = new byte[]{};
    }

    /**
     * Uses the window's decor view as the search root, so ids anywhere in the activity's layout
     * can be found.
     */
    public BaseValidationActivity_ViewBinding(BaseValidationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * For each view, computes five decodeString arguments from platform calls, decodes a
     * description into a holder array, then looks the view up by id with that description.
     */
    public BaseValidationActivity_ViewBinding(BaseValidationActivity activity, View view) {
        this.activity = activity;
        // decodeString returns void and writes its string into element 0, so a fresh one-element
        // array is made for each view.
        Object[] vignetteName = new Object[1];
        decodeString((byte) (TextUtils.indexOf("", '0', 0) + 1), View.getDefaultSize(0, 0) + 7,
                TextUtils.lastIndexOf("", '0') + 1414161301, View.combineMeasuredStates(0, 0) - 572168538,
                (short) (ViewConfiguration.getKeyRepeatDelay() >> 16), vignetteName);
        // Utils.findOptionalViewAsType returns null when the id is absent, so mVignette may be
        // null and activity code must check it.
        activity.mVignette = Utils.findOptionalViewAsType(view, R.id.vignette, ((String) vignetteName[0]).intern(),
                VignetteView.class);

        // These two values only feed the arguments of the next decodeString call; they are not
        // used again.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] borderName = new Object[1];
        decodeString((byte) ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 21, 1414161348 - AndroidCharacter.getMirror('0'),
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 572168522,
                (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), borderName);
        activity.mVignetteFlashingBorder = Utils.findOptionalViewAsType(view, R.id.vignetteFlashingBorder,
                ((String) borderName[0]).intern(), FlashingBorderView.class);

        // Plain findViewById with no description or type check, so a missing container leaves the
        // field null.
        activity.containerTitleAndCloseButton = view.findViewById(R.id.containerTitleAndCloseButton);

        // Used only to derive the last decodeString argument below.
        float titleLength = PointF.length(0.0F, 0.0F);
        Object[] titleName = new Object[1];
        decodeString((byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 9 - ImageFormat.getBitsPerPixel(0),
                Drawable.resolveOpacity(0, 0) + 1414161300, -572168492 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) (titleLength > 0.0F ? 1 : titleLength == 0.0F ? 0 : -1), titleName);
        activity.mIdScanTitle = Utils.findOptionalViewAsType(view, R.id.tvIdScanTitle,
                ((String) titleName[0]).intern(), TextView.class);

        Object[] passportName = new Object[1];
        decodeString((byte) TextUtils.getOffsetAfter("", 0), (android.os.Process.myPid() >> 22) + 15,
                1414161300 - (android.os.Process.myPid() >> 22), -572168473 - Color.red(0),
                (short) (ViewConfiguration.getDoubleTapTimeout() >> 16), passportName);
        activity.ivPassportOverlay = Utils.findOptionalViewAsType(view, R.id.ivPassportOverlay,
                ((String) passportName[0]).intern(), ImageView.class);

        // frontLength and maxVolume are compared against zero only to build decodeString
        // arguments.
        float frontLength = PointF.length(0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] frontName = new Object[1];
        decodeString((byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14,
                1414161300 - (frontLength > 0.0F ? 1 : frontLength == 0.0F ? 0 : -1),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 572168450,
                (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), frontName);
        activity.ivIdFrontOverlay = Utils.findOptionalViewAsType(view, R.id.ivIdFrontOverlay,
                ((String) frontName[0]).intern(), ImageView.class);

        // The sign of the thread time, compared against -1, feeds only the delta argument below.
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] documentName = new Object[1];
        decodeString((byte) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 15,
                KeyEvent.getDeadChar(0, 0) + 1414161300, TextUtils.indexOf("", '0') - 572168425,
                (short) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), documentName);
        activity.ivDocumentOverlay = Utils.findOptionalViewAsType(view, R.id.ivDocumentOverlay,
                ((String) documentName[0]).intern(), ImageView.class);

        Object[] shutterName = new Object[1];
        decodeString((byte) Color.blue(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                TextUtils.indexOf("", "", 0, 0) + 1414161300, -572168402 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (short) Color.red(0), shutterName);
        // The shutter is bound with findRequiredViewAsType, so a layout without btnShutter throws
        // here, using the decoded string as the description in the message.
        activity.btnShutter = Utils.findRequiredViewAsType(view, R.id.btnShutter, ((String) shutterName[0]).intern(),
                Button.class);

        // Colors and dimensions are resolved from the view's context so they follow that context's
        // theme and configuration.
        Context context = view.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor resolves the color the same way on old and new API levels.
        activity.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
        activity.colorWhite = ContextCompat.getColor(context, R.color.onboard_sdk_white);
        activity.colorAccent = ContextCompat.getColor(context, R.color.onboard_sdk_colorPrimary);
        activity.colorSuccess = ContextCompat.getColor(context, R.color.onboard_sdk_state_success);
        // getDimensionPixelSize rounds the dimension to whole pixels, so thickness and radius are
        // ints.
        activity.vignetteBorderThickness = resources.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_frame_thickness);
        activity.vignetteCornerRadius = resources.getDimensionPixelSize(R.dimen.onboard_sdk_rounded_rectangle_outer_radius);
    }

    @Override  // butterknife.Unbinder
    public void unbind() {
        // counter is configIndex + 1 and glareIndex keeps it modulo 128; an odd counter leads to
        // the clearing path.
        int counter = configIndex + 1;
        glareIndex = counter % 128;
        if (counter % 2 != 0) {
            // Copies the field to a local so it can be nulled before the activity's fields are
            // cleared.
            BaseValidationActivity activity = this.activity;
            if (activity != null) {
                // Clearing this.activity first means a repeated unbind finds null and throws
                // instead of clearing twice.
                this.activity = null;
                // Only the view references are nulled; colors and dimensions are primitives and
                // stay as bound.
                activity.mVignette = null;
                activity.mVignetteFlashingBorder = null;
                activity.containerTitleAndCloseButton = null;
                activity.mIdScanTitle = null;
                activity.ivPassportOverlay = null;
                activity.ivIdFrontOverlay = null;
                activity.ivDocumentOverlay = null;
                activity.btnShutter = null;
                // Updates glareIndex again from configIndex before returning, keeping it in
                // 0..127.
                int next = configIndex + 67;
                glareIndex = next % 128;
                return;
            }
            // Reached when the binding was already cleared; the message is decoded the same way as
            // the view descriptions.
            Object[] message = new Object[1];
            decodeString((byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    15 - View.MeasureSpec.makeMeasureSpec(0, 0), ExpandableListView.getPackedPositionType(0L) + 1414161264,
                    -572168385 - (ViewConfiguration.getTapTimeout() >> 16), (short) Color.argb(0, 0, 0, 0), message);
            throw new IllegalStateException(((String) message[0]).intern());
        }
        throw null;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte mask, int encodedLength, int seed, int start, short delta, Object[] out) {
        // Gets the output length from a reflective helper, then appends one char per step to a
        // StringBuilder, each char derived from the previous one plus a value read from byteTable
        // or shortTable. Any Throwable raised inside is passed to rethrow unchanged.
        try {
            // Holds position, index, currentChar and previousChar for the decode loop; it is also
            // passed to the reflective helper, which receives the same object.
            MethodCache state = new MethodCache();
            StringBuilder builder = new StringBuilder();
            int maskKey = keyMask;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = maskKey;
                args[0] = encodedLength;
                // Looks up the cached Method; on a miss the class is loaded through
                // ReflectionCache.loadClass, the name is built by unpackString, and the Method is
                // stored so later calls skip the lookup.
                Object method = ReflectionCache.methods.get(-958453006);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (1829
                            - ExpandableListView.getPackedPositionType(0L)), TextUtils.getOffsetAfter("", 0) + 18,
                            998 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte first = (byte) -1;
                    byte second = (byte) (first + 4);
                    Object[] name = new Object[1];
                    unpackString(first, second, (byte) (second - 3), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-958453006, method);
                }
                // The helper takes encodedLength and keyMask; its Integer result is the number of
                // chars to produce, or -1 to select the table path.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // fromTable is 1 only when the helper returned -1; otherwise the length from the
            // helper is used as is.
            if (length == -1) {
                fromTable = 1;
            } else {
                int counter = stateSeed + 21;
                stateIndex = counter % 128;
                fromTable = 0;
            }
            if (fromTable != 0) {
                int counter = stateSeed + 73;
                stateIndex = counter % 128;
                // Converts every byte of byteTable through another reflective helper into a new
                // array; only the local is replaced, so the static byteTable itself is left
                // unchanged.
                byte[] table = BaseValidationActivity_ViewBinding.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        byte value = table[j];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(-1542514937);
                            if (method == null) {
                                char c = (char) View.MeasureSpec.getMode(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(c,
                                        20 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 141);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                unpackString(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1542514937, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[j] = converted;
                    }
                    table = decoded;
                }
                // With a table the length is read from byteTable at an index returned by the
                // helper; without one it is read from shortTable at start plus a key-derived
                // offset.
                if (table != null) {
                    int branch = stateSeed + 113;
                    stateIndex = branch % 128;
                    int next;
                    // The parity of stateSeed + 113 selects which of the two formulas turns the
                    // table byte into the length.
                    if (branch % 2 != 0) {
                        byte[] source = BaseValidationActivity_ViewBinding.byteTable;
                        int offsetKey = BaseValidationActivity_ViewBinding.keyOffset;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(-958453006);
                            if (method == null) {
                                char c = (char) (1829 - TextUtils.indexOf("", "", 0, 0));
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.loadClass(c,
                                        18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (android.os.Process.myTid() >> 22) + 998);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 4);
                                Object[] name = new Object[1];
                                unpackString(first, second, (byte) (second - 3), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-958453006, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        next = (byte) (int) (source[index] / -4566701031064275434L)
                                - (int) (keyMask | 0xc09fd19b9000f616L);
                    } else {
                        byte[] source = BaseValidationActivity_ViewBinding.byteTable;
                        int offsetKey = BaseValidationActivity_ViewBinding.keyOffset;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = start;
                            Object method = ReflectionCache.methods.get(-958453006);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass((char) ((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 1828), 18 - KeyEvent.getDeadChar(0, 0),
                                        998 - Color.argb(0, 0, 0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 4);
                                Object[] name = new Object[1];
                                unpackString(first, second, (byte) (second - 3), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-958453006, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        next = (byte) (int) (source[index] ^ 0xc09fd19b9000f616L)
                                + (int) (keyMask ^ 0xc09fd19b9000f616L);
                    }
                    // The length is narrowed to a byte, so in this path it is at most 127 and can
                    // be negative.
                    length = (byte) next;
                } else {
                    length = (short) ((short) (int) (shortTable[start
                            + (int) (BaseValidationActivity_ViewBinding.keyOffset ^ 0xc09fd19b9000f616L)]
                            ^ 0xc09fd19b9000f616L) + (int) (keyMask ^ 0xc09fd19b9000f616L));
                }
            }
            // A length of zero or less skips decoding, so out[0] receives an empty string.
            if (length > 0) {
                // Decoding starts at the end of the encoded run and walks toward start; the table
                // path shifts the start position by one more.
                int position = start + length - 2
                        + (int) (BaseValidationActivity_ViewBinding.keyOffset ^ 0xc09fd19b9000f616L);
                int extra;
                if (fromTable != 0) {
                    int counter = stateIndex + 59;
                    stateSeed = counter % 128;
                    extra = 1;
                } else {
                    extra = 0;
                }
                state.position = position + extra;
                int seedKey = seedValue;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedKey;
                    args[1] = seed;
                    args[0] = state;
                    // Invokes a four-argument helper with the state, seed, seedValue and builder;
                    // its return value is used as the builder, and state.currentChar is appended
                    // to it as the first char.
                    Object method = ReflectionCache.methods.get(-1750584537);
                    if (method == null) {
                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float firstFloat = TypedValue.complexToFloat(0);
                        float secondFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(c,
                                35 - (firstFloat > 0.0F ? 1 : firstFloat == 0.0F ? 0 : -1),
                                1242 - (secondFloat > 0.0F ? 1 : secondFloat == 0.0F ? 0 : -1));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 3);
                        Object[] name = new Object[1];
                        unpackString(first, second, (byte) (second - 2), name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1750584537, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.currentChar);
                // previousChar is seeded from the first char so each later char is built relative
                // to the one before.
                state.previousChar = state.currentChar;
                // Makes an XORed copy of byteTable; only whether the copy is non-null matters
                // below, as the loop reads the static byteTable directly.
                byte[] table = BaseValidationActivity_ViewBinding.byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int j = 0; j < tableLength; j++) {
                        decoded[j] = (byte) (int) (table[j] ^ 0xc09fd19b9000f616L);
                    }
                    table = decoded;
                }
                int hasTable = table != null ? 1 : 0;
                // index starts at 1 because the first char is already appended; for length 3 the
                // loop runs for index 1 and 2, giving three chars in total.
                state.index = 1;
                while (state.index < length) {
                    if (hasTable != 0) {
                        int branch = stateSeed + 39;
                        stateIndex = branch % 128;
                        char previous;
                        int step;
                        // The parity of stateSeed + 39 selects between a shift-and-or step and an
                        // add-and-xor step, both using delta and mask.
                        if (branch % 2 != 0) {
                            byte[] source = BaseValidationActivity_ViewBinding.byteTable;
                            int current = state.position;
                            state.position = current >> 0;
                            byte value = (byte) (int) (source[current] * -4566701031064275434L);
                            previous = state.previousChar;
                            step = (byte) (value << delta) | mask;
                        } else {
                            // The post-decrement moves position down one slot for the next char.
                            byte value = (byte) (int) (BaseValidationActivity_ViewBinding.byteTable[state.position--]
                                    ^ 0xc09fd19b9000f616L);
                            previous = state.previousChar;
                            step = (byte) (value + delta) ^ mask;
                        }
                        // Adding step to the previous char and casting to char wraps the result
                        // modulo 65536.
                        state.currentChar = (char) (previous + step);
                    } else {
                        // Without a table, shortTable supplies the value, again walking position
                        // downward.
                        short value = (short) (int) (shortTable[state.position--] ^ 0xc09fd19b9000f616L);
                        state.currentChar = (char) (state.previousChar + ((short) (value + delta) ^ mask));
                    }
                    builder.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.index++;
                }
            }
            // Runs on every normal exit, so out[0] is always set, to an empty string when nothing
            // was decoded.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without being declared
            // or wrapped.
            throw rethrow(thrown);
        }
    }

    // Builds a method name for reflective lookup from the encoded byte table.
    private static void unpackString(short start, short base, byte lengthKey, Object[] out) {
        // Output size is 1 - 2 * lengthKey; every call in decodeString passes lengthKey 0, which
        // gives 1 byte, so the loop stores one value and returns before reading source.
        int length = 1 - lengthKey * 2;
        // The first byte comes from base; later bytes are reached by subtracting successive source
        // bytes.
        int value = base + 65;
        byte[] source = encodedBytes;
        int index = start + 4;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos;
        // With no source array, the first value is instead derived from index minus the
        // base-derived value.
        if (source == null) {
            pos = 0;
            value = index + -value;
        } else {
            pos = 0;
        }
        // Each pass stores the current value, returns once the last slot is filled, and otherwise
        // reads the next source byte to get the following value.
        while (true) {
            chars[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor with hibyte 0 maps each byte to a char with
                // a zero high byte, so each char is the byte's unsigned value.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            byte step = source[index];
            pos = next;
            value += -step;
        }
    }

    /**
     * Called from the static initializer before the other static fields are assigned; it sets
     * encodedBytes and encodeSeed.
     */
    static void initConstants() {
        encodedBytes = new byte[]{};
        encodeSeed = 34;
    }

    /**
     * The unchecked cast to T is erased, so the Throwable is thrown as is without being wrapped;
     * the RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
     * the statement cannot complete.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

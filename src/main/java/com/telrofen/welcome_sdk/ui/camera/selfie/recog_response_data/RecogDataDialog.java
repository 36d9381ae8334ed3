/*
 * Shows a dialog fragment with three face-check readings (spoof confidence, blurriness,
 * brightness) and tells its host activity when the dialog is dismissed. newInstance stores the
 * three doubles in an arguments Bundle, onCreate reads them back into fields, and onCreateView
 * formats each one through formatValue into a string resource. Every Bundle key, format pattern
 * and error message is built at run time by decodeString, which depends on static tables prepared
 * in the static initializer and on helper methods found by reflection and cached in
 * ReflectionCache. A pair of static counters, flowA and flowB, is stepped modulo 128 in almost
 * every method, and its parity picks between branches.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.RecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Host activities must implement RecogDataDialogListener; onAttach enforces this, and onDismiss
 * reports back through it.
 */
public class RecogDataDialog extends DialogFragment {

    /**
     * The activity that shows the dialog implements this callback, and onDismiss calls it only
     * while the fragment is attached.
     */
    public interface RecogDataDialogListener {
        void onRecogDataDialogDismissed();
    }

    /**
     * Delta-encoded bytes that decodeMethodName reads to rebuild reflective method names;
     * initMethodNameTable fills it before anything else runs.
     */
    public static byte[] methodNameTable = null;
    public static int methodNameSeed = 0;

    /**
     * charTable is remapped one char at a time on every decodeString call, and charKey is passed
     * through a reflective int-to-int method to get the value subtracted from each decoded char.
     */
    private static char[] charTable;
    private static int charKey;
    /**
     * Mode flags for decodeString: decodeFromBytes is tested first, then decodeFromChars, and the
     * int-code path runs only when both are false.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    /**
     * Counter pair used only inside decodeString, stepped the same way as flowA and flowB.
     */
    private static int decodeFlowA;
    private static int decodeFlowB;
    /**
     * Each update takes a non-negative sum modulo 128, so both counters stay in the range 0 to
     * 127.
     */
    private static int flowA;
    private static int flowB;

    /**
     * Filled by onCreate from the arguments Bundle; they stay at 0.0 when the fragment is created
     * without arguments.
     */
    private double spoofConfidence;
    private double blurriness;
    private double brightness;

    /**
     * Set in onAttach from the host context and cleared in onDetach, so a dismissal after detach
     * notifies nobody.
     */
    private RecogDataDialogListener listener;

    static {
        // The method-name table must exist before initDecodeTables, or before any decodeString
        // call that needs decodeMethodName.
        initMethodNameTable();
        decodeFlowA = 0;
        decodeFlowB = 1;
        flowA = 0;
        flowB = 1;
        initDecodeTables();
        ViewConfiguration.getLongPressTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getEdgeSlop();
        int flow = flowB + 53;
        flowA = flow % 128;
        if ((flow % 2 == 0 ? 1 : 0) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Factory method: the three readings go into the arguments Bundle rather than into fields, so
     * the fragment can rebuild them in onCreate after it is recreated.
     */
    public static RecogDataDialog newInstance(double spoofConfidence, double blurriness, double brightness) {
        final RecogDataDialog fragment = new RecogDataDialog();
        final Bundle args = new Bundle();

        // Each key is decoded separately into a one-element result array, and the offset it gets
        // selects which entry of the table its chars index.
        int spoofKeyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] spoofKey = new Object[1];
        decodeString(spoofKeyOffset, null, null, "", spoofKey);
        // putSerializable boxes the double as a Double, which getDouble in onCreate can read back;
        // a key only round-trips if onCreate decodes the same string.
        args.putSerializable(((String) spoofKey[0]).intern(), spoofConfidence);
        int blurrinessKeyOffset = ExpandableListView.getPackedPositionType(0L) + 127;
        Object[] blurrinessKey = new Object[1];
        decodeString(blurrinessKeyOffset, null, null, "", blurrinessKey);
        args.putSerializable(((String) blurrinessKey[0]).intern(), blurriness);
        int brightnessKeyOffset = TextUtils.getOffsetBefore("", 0) + 127;
        Object[] brightnessKey = new Object[1];
        decodeString(brightnessKeyOffset, null, null, "", brightnessKey);
        args.putSerializable(((String) brightnessKey[0]).intern(), brightness);

        // The arguments have to be set before the fragment is attached, because onCreate reads
        // them through getArguments.
        fragment.setArguments(args);
        int flow = flowA + 109;
        flowB = flow % 128;
        int parity = flow % 2;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int flow = flowA + 11;
        flowB = flow % 128;
        int parity = flow % 2;
        // The superclass must run first so the fragment's state is restored before the arguments
        // are read.
        super.onCreate(savedInstanceState);
        // With no arguments the three fields keep their default value of 0.0.
        if ((getArguments() != null ? 96 : 51) == 96) {
            int argsFlow = flowA + 1;
            flowB = argsFlow % 128;
            int argsParity = argsFlow % 2;
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this offset works out to
            // -16777089 + 16777216 = 127.
            int spoofKeyOffset = -16777089 - Color.rgb(0, 0, 0);
            Object[] spoofKey = new Object[1];
            decodeString(spoofKeyOffset, null, null, "", spoofKey);
            // getDouble returns 0.0 if the decoded key has no entry in the Bundle.
            spoofConfidence = getArguments().getDouble(((String) spoofKey[0]).intern());
            int blurrinessKeyOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
            Object[] blurrinessKey = new Object[1];
            decodeString(blurrinessKeyOffset, null, null, "", blurrinessKey);
            blurriness = getArguments().getDouble(((String) blurrinessKey[0]).intern());
            int brightnessKeyOffset = ExpandableListView.getPackedPositionGroup(0L) + 127;
            Object[] brightnessKey = new Object[1];
            decodeString(brightnessKeyOffset, null, null, "", brightnessKey);
            brightness = getArguments().getDouble(((String) brightnessKey[0]).intern());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int flow = flowA + 29;
        flowB = flow % 128;
        int parity = flow % 2;
        // One binding supplies the three text views, the close button and the root LinearLayout
        // that is returned as the fragment's view.
        final RecogDataBinding b = RecogDataBinding.inflate(inflater, container);
        // formatValue formats the number first and then inserts it into the labelled string
        // resource.
        b.spoofConfidenceView.setText(formatValue(R.string.onboard_sdk_spoof_confidence, spoofConfidence));
        b.blurrinessView.setText(formatValue(R.string.onboard_sdk_blurriness, blurriness));
        b.brightnessView.setText(formatValue(R.string.onboard_sdk_brightness, brightness));
        // dismiss() leads to onDismiss, which is where the listener gets notified.
        b.closeButton.setOnClickListener(view -> {
            int clickFlow = flowB + 125;
            flowA = clickFlow % 128;
            int clickParity = clickFlow % 2 != 0 ? 1 : 0;
            dismiss();
            if (clickParity == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        });
        LinearLayout root = b.root();
        int exitFlow = flowB + 119;
        flowA = exitFlow % 128;
        int exitParity = exitFlow % 2;
        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        int flow = flowB + 123;
        flowA = flow % 128;
        int parity = flow % 2;
        super.onAttach(context);
        // The 96/91 values only encode whether the context implements the listener interface.
        int check = context instanceof RecogDataDialogListener ? 96 : 91;
        int zero = 0;
        if (check != 91) {
            // The attached activity becomes the listener, so it must implement
            // RecogDataDialogListener.
            listener = (RecogDataDialogListener) context;
            int attachFlow = flowA + 25;
            flowB = attachFlow % 128;
            if ((attachFlow % 2 != 0 ? 1 : zero) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The ternary is the sign of the timeout: a positive timeout gives 1, so the message
        // offset is 128 - 1 = 127.
        int messageOffset = 128 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        Object[] message = new Object[1];
        decodeString(messageOffset, null, null, "", message);
        String text = ((String) message[0]).intern();
        // Attaching to a context that does not implement the listener fails at once with the
        // decoded message, rather than failing later on dismissal.
        throw new RuntimeException(text);
    }

    @Override
    public void onDetach() {
        int flow = flowB + 41;
        flowA = flow % 128;
        int parity = flow % 2;
        super.onDetach();
        // Dropping the reference keeps the detached activity from being called back, and the
        // fragment no longer holds on to it.
        listener = null;
        int exitFlow = flowA + 123;
        flowB = exitFlow % 128;
        if ((exitFlow % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        int flow = flowB;
        int one = 1;
        int next = flow + 1;
        flowA = next % 128;
        // The parity of the stepped counter decides between the normal path and the throwing path;
        // both of them call super.onDismiss first.
        if (next % 2 == 0) {
            super.onDismiss(dialog);
            RecogDataDialogListener current = listener;
            // The listener may be null if the dialog is dismissed after onDetach, so the callback
            // runs only when one is set.
            if ((current == null ? 0 : one) != 0) {
                current.onRecogDataDialogDismissed();
                int dismissFlow = flowB + 41;
                flowA = dismissFlow % 128;
                int dismissParity = dismissFlow % 2;
            }
            return;
        }
        super.onDismiss(dialog);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Formats value with a decoded format pattern in the default locale, then passes the result as
     * the single format argument of the string resource resId.
     */
    private String formatValue(@StringRes final int resId, final double value) {
        int flow = flowA + 115;
        flowB = flow % 128;
        String result;
        if ((flow % 2 == 0 ? 13 : 53) != 13) {
            Object[] formatArgs = new Object[1];
            // Using the default locale means decimal separators follow the device settings, so the
            // same value can show a point or a comma.
            Locale locale = Locale.getDefault();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // As in onAttach, the timeout's sign gives 1 for a positive timeout, so the pattern
            // offset is 127.
            int patternOffset = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 126;
            Object[] pattern = new Object[1];
            decodeString(patternOffset, null, null, "", pattern);
            formatArgs[0] = String.format(locale, ((String) pattern[0]).intern(), Double.valueOf(value));
            // getString fills the resource's placeholder with the already formatted number.
            result = getString(resId, formatArgs);
        } else {
            Object[] formatArgs = new Object[1];
            Locale locale = Locale.getDefault();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int patternOffset = 94 % (keyTimeout < 1L ? -1 : keyTimeout == 1L ? 0 : 1);
            Object[] pattern = new Object[1];
            decodeString(patternOffset, null, null, "", pattern);
            String patternText = ((String) pattern[0]).intern();
            Object[] valueArgs = new Object[1];
            valueArgs[1] = value;
            formatArgs[0] = String.format(locale, patternText, valueArgs);
            result = getString(resId, formatArgs);
        }
        int exitFlow = flowB + 53;
        flowA = exitFlow % 128;
        if ((exitFlow % 2 != 0 ? 63 : 78) == 78) {
            return result;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from byte, char or code input into result[0].
    private static void decodeString(int offset, int[] codes, String chars, String bytes, Object[] result) {
        // Any failure inside, checked or not, reaches the final catch and is rethrown unchanged
        // through sneakyThrow.
        try {
            Object byteSource = bytes;
            if (bytes != null) {
                int bytesFlow = decodeFlowA + 119;
                decodeFlowB = bytesFlow % 128;
                int bytesParity = bytesFlow % 2;
                // Converts the byte input with the named charset; the byte path further down reads
                // from the result of this conversion.
                byteSource = bytes.getBytes("");
            }
            byte[] byteInput = (byte[]) byteSource;
            // The char input is used only by the char path; it stays null when chars is null.
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            DecodeState state = new DecodeState();
            char[] table = charTable;
            // Each entry of the shared table is passed through a reflective int-to-char method
            // into a fresh array, so charTable itself is never modified.
            if (table != null) {
                int tableFlow = decodeFlowB + 117;
                decodeFlowA = tableFlow % 128;
                int tableLength;
                char[] mapped;
                if (tableFlow % 2 != 0) {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                } else {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                }
                for (int tableIndex = 0; tableIndex < tableLength; tableIndex++) {
                    char c = table[tableIndex];
                    char charValue;
                    try {
                        Object[] callArgs = {(int) c};
                        // Reflective methods are cached under fixed integer ids, so the class
                        // loading and name decoding run only the first time each id is needed.
                        Object method = ReflectionCache.methodCache.get(2002622378);
                        if (method == null) {
                            // The three loadClass arguments are computed from platform calls whose
                            // results are shifted or offset into fixed values.
                            Class helper = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                                    >> 16), (android.os.Process.myPid() >> 22) + 25,
                                    TextUtils.getTrimmedLength("") + 431);
                            // The method name comes from decodeMethodName, which uses start and
                            // count to choose how many bytes of methodNameTable to read.
                            byte start = (byte) methodNameTable.length;
                            byte count = (byte) (start - 4);
                            Object[] name = new Object[1];
                            decodeMethodName(start, count, (byte) count, name);
                            method = helper.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(2002622378, method);
                        }
                        // The reflective helper returns a boxed Character, which is unboxed into
                        // the remapped table.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Reflection wraps the helper's own exception in an
                        // InvocationTargetException; the cause is rethrown so callers see the
                        // original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[tableIndex] = charValue;
                }
                table = mapped;
            }
            int key = charKey;
            int defaultMode;
            int keyValue;
            try {
                Object[] callArgs = {key};
                Object method = ReflectionCache.methodCache.get(809606240);
                defaultMode = 5;
                if (method == null) {
                    Class helper = (Class) ReflectionCache.loadClass((char) (android.os.Process.myTid() >> 22),
                            Color.alpha(0) + 27, TextUtils.getCapsMode("", 0, 0) + 507);
                    byte start = (byte) 5;
                    byte count = (byte) (start - 5);
                    Object[] name = new Object[1];
                    decodeMethodName(start, count, (byte) count, name);
                    method = helper.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(809606240, method);
                }
                // keyValue is computed once per call and is subtracted from, or added to, every
                // table lookup below.
                keyValue = (Integer) ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // 92 only encodes decodeFromBytes being true; initDecodeTables sets both flags, which
            // sends calls down the byte path further below.
            if ((decodeFromBytes ? 92 : defaultMode) != 92) {
                if (decodeFromChars) {
                    int charsFlow = decodeFlowB + 113;
                    decodeFlowA = charsFlow % 128;
                    char[] decoded;
                    if ((charsFlow % 2 != 0 ? 28 : 94) != 94) {
                        // state.length and state.index drive the loop; the parity branch sets the
                        // starting index to 0 or 1.
                        state.length = charInput.length;
                        decoded = new char[state.length];
                        state.index = 1;
                    } else {
                        state.length = charInput.length;
                        decoded = new char[state.length];
                        state.index = 0;
                    }
                    int startFlow = decodeFlowA + 91;
                    decodeFlowB = startFlow % 128;
                    int startParity = startFlow % 2;
                    // The loop depends on the reflective call below to move state.index forward,
                    // because it has no increment of its own.
                    while (state.index < state.length) {
                        int loopFlow = decodeFlowA + 11;
                        decodeFlowB = loopFlow % 128;
                        int loopParity = loopFlow % 2;
                        // Input is read back to front: with length 3, index 0 reads charInput[2].
                        // A char of 130 with an offset of 127 reads table[3], and keyValue is
                        // subtracted from that entry.
                        decoded[state.index] = (char) (table[charInput[state.length - 1 - state.index] - offset] - keyValue);
                        try {
                            Object[] callArgs = new Object[2];
                            // The same state object is passed as both arguments of the reflective
                            // step method.
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.methodCache.get(1617590677);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class helper = (Class) ReflectionCache.loadClass((char) (pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1),
                                        37 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 757);
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] name = new Object[1];
                                decodeMethodName(start, count, (byte) count, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1617590677, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Int-code path: works like the char path, but advances the index itself instead
                // of using the reflective step.
                int nextIndex = 0;
                state.length = codes.length;
                char[] decoded = new char[state.length];
                while (true) {
                    state.index = nextIndex;
                    if ((state.index < state.length ? 52 : 10) == 10) {
                        break;
                    }
                    // Same back-to-front lookup as the char path, taking int codes instead of
                    // chars.
                    decoded[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - keyValue);
                    nextIndex = state.index + 1;
                }
                result[0] = new String(decoded);
                return;
            }
            int bytesStartFlow = decodeFlowB + 81;
            decodeFlowA = bytesStartFlow % 128;
            int bytesStartParity = bytesStartFlow % 2;
            // Byte path: the output is as long as the byte input, and the loop again depends on
            // the reflective step to advance state.index.
            state.length = byteInput.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while ((state.index < state.length ? 59 : 7) != 7) {
                int loopFlow = decodeFlowB + 39;
                decodeFlowA = loopFlow % 128;
                if (loopFlow % 2 != 0) {
                    decoded[state.index] = (char) (table[byteInput[state.length % 0 + state.index] << offset] + keyValue);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methodCache.get(1617590677);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class helper = (Class) ReflectionCache.loadClass((char) ((threadTime < -1L
                                    ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                    36 - (android.os.Process.myTid() >> 22), Color.green(0) + 756);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] name = new Object[1];
                            decodeMethodName(start, count, (byte) count, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1617590677, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Here the offset is added to the byte value to give the table index, and keyValue
                // is subtracted from the entry it finds.
                decoded[state.index] = (char) (table[byteInput[state.length - 1 - state.index] + offset] - keyValue);
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = state;
                    callArgs[0] = state;
                    Object method = ReflectionCache.methodCache.get(1617590677);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                36 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 756);
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeMethodName(start, count, (byte) count, name);
                        method = helper.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1617590677, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The result goes out through the caller's one-element array, since the method returns
            // void.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the shared decoding state: both mode flags, the key handed to the reflective key
     * method, and the char table.
     */
    static void initDecodeTables() {
        decodeFromChars = true;
        decodeFromBytes = true;
        charKey = 1205533350;
        charTable = new char[]{};
    }

    // Builds a reflective method name from the delta-encoded bytes of methodNameTable.
    private static void decodeMethodName(short start, short count, int step, Object[] result) {
        // step shifts where reading starts in methodNameTable, start sets the first byte as 119 -
        // start, and count fixes the length.
        int position = 4 - step * 2;
        byte[] table = methodNameTable;
        int current = 119 - start;
        // For a count of n the name has 2n + 1 bytes, so it always has an odd length.
        int size = count * 2 + 1;
        byte[] nameBytes = new byte[size];
        int last = size - 1;
        int index;
        // Without a table the start position is folded into the first byte; with a table it is
        // left alone.
        if (table == null) {
            current += position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte is the running sum of the first value and all deltas read so far.
            nameBytes[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low eight bits.
                result[0] = new String(nameBytes, 0);
                return;
            }
            // Each later byte adds the next signed delta from the table to the previous byte.
            byte delta = table[position];
            position++;
            current = delta + current;
            index = next;
        }
    }

    /**
     * Must run before any decodeMethodName call, which reads methodNameTable directly.
     */
    static void initMethodNameTable() {
        methodNameTable = new byte[]{};
        methodNameSeed = 177;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any throwable is rethrown as it is and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }

}

/*
 * A LinearLayout row showing an index number, a name and a status icon, inflated from a layout
 * into itself. The constructors run initAttributes, which binds the layout and, when attrs are
 * present, reads an index and a name resource and passes the index to setIndex. setIndex formats
 * the number with Locale.US, using a format string produced by decodeString. decodeString runs
 * sixteen rounds over each pair of chars, calling helper methods it finds by reflection and caches
 * in ReflectionCache.methodCache. unpackBytes builds the name of one helper from decodeTable,
 * which the static initializer fills before any instance exists.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.a.b.BlockState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.OnboardSdkResultsPropertyViewIconBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.lang.reflect.Method;
import java.util.Locale;

public class PropertyViewIcon extends LinearLayout {

    /**
     * Read by unpackBytes; filled by initDecode when the class loads.
     */
    public static byte[] decodeTable = null;
    public static int decodeSeed = 0;

    /**
     * Static counters shared by every instance; each assignment takes % 128, so they stay in
     * 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 0;
    private static int counterD = 1;

    /**
     * Round constants for decodeString: keyC and keyD are XORed with a long constant and narrowed
     * to char inside the mixing terms, while keyB and keyA are passed to the helper as its fourth
     * argument.
     */
    private static char keyA = '\ua50e';
    private static char keyB = '\u5515';
    private static char keyC = '\ucdae';
    private static char keyD = '\u2f19';

    private OnboardSdkResultsPropertyViewIconBinding binding;
    private ResultsStatus status;

    static {
        // Runs once at class load, so decodeTable is set before decodeString or unpackBytes can
        // read it.
        initDecode();
    }

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        counterC = (counterD + 31) % 128;
        if (!(counterC % 2 != 0)) {
            binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));

            // With null attrs the method returns right after binding, so a view built in code
            // keeps its layout defaults until setIndex or setName is called.
            if ((attrs != null ? 0 : 1) == 1) {
                counterC = (counterD + 35) % 128;
                return;
            }
        } else {
            binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));
            int i = 55 / 0;

            if ((attrs != null ? 0 : 1) == 1) {
                counterC = (counterD + 35) % 128;
                return;
            }
        }
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

        // The index defaults to 0, and setIndex is called on every attribute path, so an XML row
        // without an index still shows 0 formatted.
        int index = attributes.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);
        setIndex(index);

        // A resource id of 0 means the name attribute is absent, and the inflated name text is
        // kept.
        int nameRes = attributes.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);

        if (!((nameRes != 0) ? false : true)) {
            binding.nameView.setText(nameRes);
        }

        // Recycled after the last attribute read.
        attributes.recycle();
        counterC = (counterD + 35) % 128;
    }

    public void setIndex(int index) {
        counterC = (counterD + 59) % 128;
        TextView indexView;
        String text;
        if ((counterC % 2 != 0 ? 60 : 93) != 60) {
            indexView = binding.indexView;
            // Locale.US fixes how String.format renders the digits, whatever the device locale.
            Locale locale = Locale.US;
            int length = TextUtils.getCapsMode("", 0, 0) + 2;
            Object[] decoded = new Object[1];
            decodeString("", length, decoded);
            // The decoded format is interned and applied to the boxed index as its only argument.
            text = String.format(locale, ((String) decoded[0]).intern(), Integer.valueOf(index));
        } else {
            indexView = binding.indexView;
            Locale locale = Locale.US;
            int length = TextUtils.getCapsMode("", 1, 0) + 5;
            Object[] decoded = new Object[1];
            decodeString("", length, decoded);
            String format = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            formatArgs[0] = index;
            text = String.format(locale, format, formatArgs);
        }
        indexView.setText(text);
        counterC = (counterD + 91) % 128;
    }

    public void setName(String name) {
        counterC = (counterD + 91) % 128;
        // Sets the text directly; the int overload below passes a string resource id to
        // TextView.setText(int).
        binding.nameView.setText(name);
        counterC = (counterD + 25) % 128;
    }

    public void setName(int name) {
        counterC = (counterD + 31) % 128;
        if (counterC % 2 == 0) {
            binding.nameView.setText(name);
        } else {
            binding.nameView.setText(name);
            int i = 73 / 0;
        }
    }

    public void setValue(Pair<String, ResultsStatus> value) {
        counterD = (counterC + 31) % 128;
        if (counterD % 2 == 0) {
            // Only the second half of the pair is used, and both the pair and its status are
            // dereferenced without checks, so neither may be null.
            status = value.second;
            updateIcon();
            int i = 76 / 0;
        } else {
            status = value.second;
            updateIcon();
        }
    }

    private void updateIcon() {
        counterC = (counterD + 27) % 128;
        // Reads status, so setValue must have stored one before this runs.
        binding.iconView.setImageResource(status.getIconResId());
        counterC = (counterD + 17) % 128;
        if ((counterC % 2 != 0)) throw null;
    }

    // Decrypts an obfuscated string in 16-round blocks of two chars and stores the first size chars in result[0].
    private static void decodeString(String text, int size, Object[] result) {
        // Every Throwable raised in here, including ones unwrapped from reflection, is rethrown
        // through sneakyThrow, so callers see its original type even though no throws clause is
        // declared.
        try {
            Object source;
            // A null text leaves source null, and the cast below then gives a null input array.
            if (text != null) {
                counterB = (counterA + 73) % 128;
                source = text.toCharArray();
            } else {
                source = text;
            }
            char[] input = (char[]) source;
            BlockState state = new BlockState();
            // The output has the input's length, and each block fills position and position + 1,
            // so the input is read in pairs.
            char[] output = new char[input.length];
            // state.position is the block cursor; only the reflected helper called after each
            // block moves it.
            state.position = 0;
            char[] pair = new char[2];
            while (state.position < input.length) {
                pair[0] = input[state.position];
                pair[1] = input[state.position + 1];
                counterB = (counterA + 95) % 128;
                // The key is an int that starts at 58224 and falls by 40503 after each round, so
                // it is 17721 after the first round and -22782 after the second.
                int key = 58224;
                // Each round first replaces the right char, then the left char, and the left step
                // uses the newly computed right char.
                for (int round = 0; (round < 16 ? 0 : 1) != 1; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Since + binds tighter than ^, mixed is (left + key) XOR ((left << 4) + the
                    // keyD term).
                    int mixed = left + key ^ (left << 4) + (char) (int) (keyD ^ 0xddbbbd1ad120ea69L);
                    int shifted = left >>> 5;
                    char roundKey = keyB;
                    char decodedRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The helper Method is looked up once under a fixed int key and then
                        // reused from the cache; both steps of a round share the same entry and
                        // signature.
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 29754), 37 - TextUtils.getTrimmedLength(""),
                                    285 - ImageFormat.getBitsPerPixel(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            unpackBytes(zero, zeroCopy, (byte) (zeroCopy - 1), methodName);
                            // The helper is static, takes four ints and returns a Character that
                            // is unboxed into the new char.
                            method = helperClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        decodedRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // helper's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = decodedRight;
                    char currentLeft = pair[0];
                    int mixedRight = decodedRight + key ^ (decodedRight << 4) + (char) (int) (keyC ^ 0xddbbbd1ad120ea69L);
                    int shiftedRight = decodedRight >>> 5;
                    char leftKey = keyA;
                    char decodedLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                    + 29755), TextUtils.lastIndexOf("", '0') + 38, 286 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            unpackBytes(zero, zeroCopy, (byte) (zeroCopy - 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        decodedLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = decodedLeft;
                    key -= 40503;
                }
                // After all 16 rounds the pair is written back at the current block position.
                output[state.position] = pair[0];
                output[state.position + 1] = pair[1];
                // Advances the block position through the cached helper.
                try {
                    // The same state object is passed as both arguments to the two-Object helper.
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-721912793);
                    if (method == null) {
                        char classKey = (char) (MotionEvent.axisFromString("") + 8461);
                        int classLength = View.combineMeasuredStates(0, 0) + 22;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-721912793, method);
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
            // Keeps only the first size chars, so size must not exceed the input length.
            result[0] = new String(output, 0, size);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from decodeTable and stores it in result[0].
    private static void unpackBytes(int base, short count, int offset, Object[] result) {
        // value starts at 117 - 3 * base and is stored as each byte; between bytes it steps by the
        // next table entry, starting at offset + 5.
        int value = 117 - base * 3;
        // Four bytes per count plus one, so a count of 0 gives a one-byte name, and the loop
        // returns before it reads the table.
        int length = count * 4 + 1;
        byte[] table = decodeTable;
        int tableIndex = offset + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With no table, value is first shifted by the last index; in both cases filling starts at
        // index 0.
        if (table == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            tableIndex++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor sets the high byte of each char to 0, so
                // each char is its byte read unsigned.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[tableIndex];
            index = next;
        }
    }

    static void initDecode() {
        // An empty table and a seed of 192.
        decodeTable = new byte[]{};
        decodeSeed = 192;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown undeclared; the return
     * type lets callers write throw sneakyThrow(...) so the compiler sees the path end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

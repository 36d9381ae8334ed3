/*
 * Shows one row of a results list: an index label, a name, and a value whose icon and text color
 * come from its status. Every constructor inflates the row layout, and XML attributes can supply
 * an index and a name resource. setIndex gets its format pattern from decodeString. decodeString
 * maps a static char table through a reflectively found method, turns input characters in pairs
 * into table cells on a grid, and XORs each output char. Looked-up methods are cached in a shared
 * map under fixed int keys. setValue needs a non-null pair with a non-null status, because
 * bindValues reads the status directly.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.a.b.CipherState;
import com.a.b.ReflectionCache.Lookup;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.PropertyViewBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * A results list item showing an index, a name and a value styled by its {@link ResultsStatus}.
 */
public class PropertyView extends LinearLayout {

    /**
     * Byte source read by decodeMethodName, which walks it forward one byte per output char.
     */
    public static byte[] methodNameBytes = new byte[]{};
    /**
     * Each char is mapped through a reflective call in decodeString; the result is then indexed as
     * rows of width key.
     */
    private static char[] cipherTable = new char[]{};
    /**
     * Passed through the same reflective mapping before it is used as the grid width in
     * decodeString.
     */
    private static char cipherKey = '\u267e';

    /**
     * Bound in initAttributes on every constructor path, so the setters can use it once
     * construction ends.
     */
    private PropertyViewBinding binding;

    /**
     * The last values given to setValue, kept so bindValues can apply them.
     */
    private String title;
    private ResultsStatus status;

    public PropertyView(Context context) {
        // Chains to the three-argument constructor, so this path goes through initAttributes once.
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    //region Initialization

    private void initAttributes(AttributeSet attrs) {
        // Inflating with this view as parent attaches the layout's children directly to this
        // LinearLayout. Binding happens before the attrs check, so views created in code also get
        // their child views bound.
        binding = PropertyViewBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view, this));

        if (attrs == null) {
            return;
        }

        // Default style attribute and resource are 0, so no default style is merged in.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

        // The index defaults to 0, so a view with attributes but no index still shows a formatted
        // 0.
        int index = a.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);
        setIndex(index);

        @StringRes int name = a.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
        // A resource id of 0 means the attribute is absent, and the layout's own name text stays.
        if (name != 0) {
            binding.nameView.setText(name);
        }

        // Returns the TypedArray to the shared pool; it must not be read after this point.
        a.recycle();
    }
    //endregion

    //region Public

    public void setIndex(int number) {
        // decodeString writes its result into this one-slot array instead of returning it.
        Object[] format = new Object[1];
        // Length and offset come from static ViewConfiguration values shifted right by 16, plus
        // constants. The encoded text passed is empty.
        decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2,
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 96), "", format);
        // Formatting with Locale.US keeps the digits the same whatever the device locale is.
        binding.indexView.setText(String.format(Locale.US, ((String) format[0]).intern(), number));
    }

    public void setName(String name) {
        binding.nameView.setText(name);
    }

    public void setName(@StringRes int name) {
        binding.nameView.setText(name);
    }

    /**
     * Both parts are stored and applied together. A null pair fails here, and a null status fails
     * in bindValues.
     */
    public void setValue(Pair<String, ResultsStatus> titleAndStatus) {
        title = titleAndStatus.first;
        status = titleAndStatus.second;
        bindValues();
    }
    //endregion

    private void bindValues() {
        // The icon and the color resource both come from the status. The color is resolved against
        // this view's context.
        binding.iconView.setImageResource(status.getIconResId());
        binding.valueView.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.valueView.setText(title);
    }

    /**
     * Decodes an obfuscated string and stores it in {@code result[0]}.
     */
    private static void decodeString(int length, byte offset, String encoded, Object[] result) {
        // Every Throwable, checked or not, is caught at the end and rethrown unchecked through
        // rethrow.
        try {
            // A null encoded string leaves input null.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            // Each table char is passed to a static method found by reflection, and the results
            // form a new local table; the static field itself is not changed.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char tableChar = table[index];
                    char mappedChar;
                    try {
                        Object[] arguments = {(int) tableChar};
                        // Lookup.cache keeps the Method under a fixed int key, so class loading
                        // and name decoding run only on the first miss across all calls.
                        Object method = Lookup.cache.get(-1665934710);
                        if (method == null) {
                            // The three Lookup.loadClass arguments are computed from platform
                            // static calls and constants.
                            char classSeed = (char) TextUtils.getOffsetBefore("", 0);
                            int classLength = 67 - AndroidCharacter.getMirror('0');
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> decoderClass = (Class<?>) Lookup.loadClass(classSeed, classLength,
                                    1295 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte nameStart = (byte) -1;
                            byte nameLength = (byte) (nameStart + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameStart, nameLength, (byte) nameLength, name);
                            // The method is found by its decoded name and a single int parameter.
                            method = decoderClass.getMethod((String) name[0], int.class);
                            Lookup.cache.put(-1665934710, method);
                        }
                        // Invoked with a null receiver, so the method must be static; the boxed
                        // Character is unboxed.
                        mappedChar = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception in InvocationTargetException.
                        // Rethrowing its cause brings out the real error, and other errors pass
                        // through unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mappedChar;
                }
                table = decodedTable;
            }

            // The key goes through the same reflective mapping and shares its cache key with the
            // table step, so whichever step runs first fills that entry.
            char keySource = cipherKey;
            char key;
            try {
                Object[] arguments = {(int) keySource};
                Object method = Lookup.cache.get(-1665934710);
                if (method == null) {
                    // On a cache miss here, the class is found with arguments built from other
                    // platform calls than in the table step.
                    Class<?> decoderClass = (Class<?>) Lookup.loadClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 19, Drawable.resolveOpacity(0, 0) + 1294);
                    byte nameStart = (byte) -1;
                    byte nameLength = (byte) (nameStart + 1);
                    Object[] name = new Object[1];
                    decodeMethodName(nameStart, nameLength, (byte) nameLength, name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    Lookup.cache.put(-1665934710, method);
                }
                key = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // For an odd length, the last char is decoded alone by subtracting offset, and only
            // the even prefix is handled in pairs. For example, length 5 gives pairEnd 4: pairs
            // start at 0 and 2, and char 4 is handled on its own.
            char[] output = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                output[pairEnd] = (char) (input[pairEnd] - offset);
            } else {
                pairEnd = length;
            }

            // Characters are decoded in pairs using the decoded table as a grid of width key.
            if (pairEnd > 1) {
                // state carries the position and the current pair into the reflected helpers. The
                // cases below read firstRow, secondRow, firstColumn and secondColumn from it, and
                // this method never sets them itself.
                state.position = 0;
                while (state.position < pairEnd) {
                    state.first = input[state.position];
                    state.second = input[state.position + 1];
                    // Equal chars skip the table and are shifted by offset, like the odd trailing
                    // char.
                    if (state.first == state.second) {
                        output[state.position] = (char) (state.first - offset);
                        output[state.position + 1] = (char) (state.second - offset);
                    } else {
                        int computedColumn;
                        try {
                            // The helper receives the state and the key several times. Its int
                            // result is compared with state.secondColumn to choose a case.
                            Object[] arguments = {state, state, (int) key, state, state, (int) key, state, state,
                                    (int) key, state, state, (int) key, state};
                            Object method = Lookup.cache.get(378437852);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class<?> decoderClass = (Class<?>) Lookup.loadClass((char) ((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        18 - TextUtils.lastIndexOf("", '0', 0, 0), 1091 - View.getDefaultSize(0, 0));
                                byte nameStart = (byte) -1;
                                byte nameLength = (byte) (nameStart + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameLength, (byte) (nameLength + 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                Lookup.cache.put(378437852, method);
                            }
                            computedColumn = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Three cases follow. If the columns match, a second reflective helper
                        // gives the first index. If the rows match, both columns shift left with
                        // wraparound. Otherwise the two columns are swapped between the rows.
                        if (computedColumn == state.secondColumn) {
                            int tableIndex;
                            try {
                                Object[] arguments = {state, state, (int) key, (int) key, state, state, (int) key,
                                        (int) key, state, (int) key, state};
                                Object method = Lookup.cache.get(1198302090);
                                if (method == null) {
                                    char classSeed = (char) View.combineMeasuredStates(0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> decoderClass = (Class<?>) Lookup.loadClass(classSeed,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 32,
                                            456
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameStart = (byte) -1;
                                    byte nameLength = (byte) (nameStart + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameLength, (byte) (nameLength + 3), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    Lookup.cache.put(1198302090, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The second char is read at row times key plus column in the decoded
                            // table.
                            int secondIndex = state.secondRow * key + state.secondColumn;
                            output[state.position] = table[tableIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Adding key - 1 before the modulo keeps the column non-negative. With
                            // key 5, column 0 becomes (0 + 4) % 5 = 4, the last column.
                            state.firstColumn = (state.firstColumn + key - 1) % key;
                            state.secondColumn = (state.secondColumn + key - 1) % key;
                            int firstIndex = state.firstRow * key + state.firstColumn;
                            int secondIndex = state.secondRow * key + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else {
                            // Each char takes the other char's column on its own row, like the
                            // opposite corners of a rectangle.
                            int firstIndex = state.firstRow * key + state.secondColumn;
                            int secondIndex = state.secondRow * key + state.firstColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        }
                    }
                    // Moves to the next pair whichever case ran.
                    state.position += 2;
                }
            }
            // The XOR runs over all length chars after the pair step, including equal pairs and
            // the odd trailing char.
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // rethrow lets checked Throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a reflectively looked up method name from {@link #methodNameBytes}.
     */
    private static void decodeMethodName(short start, int length, byte seed, Object[] result) {
        // index is incremented before each read, so with start -1 the first byte read is
        // source[4].
        int index = start + 4;
        // The first output byte is 121 minus seed; each later byte subtracts the next source byte
        // from the running value.
        int value = 121 - seed;
        // With length 0, as every call here passes, size is 1: the loop writes one byte and
        // returns before reading any source byte.
        int size = length * 4 + 1;
        byte[] source = methodNameBytes;
        byte[] decoded = new byte[size];
        int last = size - 1;
        int position = 0;
        // With a null source, the first value becomes index minus value.
        if (source == null) {
            value = index + -value;
        }
        while (true) {
            decoded[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte-0 String constructor makes each char the byte's low 8 bits, so
                // negative bytes map to chars 128 to 255.
                result[0] = new String(decoded, 0);
                return;
            }
            index++;
            value += -source[index];
            position = next;
        }
    }

    /**
     * The cast to T is unchecked after erasure, so any Throwable is thrown without the compiler
     * requiring a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

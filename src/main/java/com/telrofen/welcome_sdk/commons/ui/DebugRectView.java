/*
 * Overlay view that draws two labelled rectangle outlines, one red and one green, and keeps a
 * per-axis scale from camera size to view size. All three constructors set up half-transparent
 * paints and empty labels. onDraw paints both boxes from the stored edge fields, and setSize logs
 * the camera size and records the scale. The log text comes from decodeString, which maps
 * cipherKey into round keys through methods found by reflection and then runs each pair of ints
 * through 16 rounds. decodeName builds names for those lookups from nameTable, which the static
 * block fills through initTables before any method runs.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.guard.runtime.CipherState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

import timber.log.Timber;

public class DebugRectView extends View {

    /**
     * Green box edges in canvas coordinates, read by onDraw as left, top, right, bottom.
     */
    private float greenLeft;
    private float greenTop;
    private float greenRight;
    private float greenBottom;

    /**
     * Paint and edges for the red box, drawn the same way as the green one.
     */
    private Paint redPaint;
    private float redLeft;
    private float redRight;
    private float redTop;
    private float redBottom;
    /**
     * Labels drawn at the red box's top-left and bottom-right corners; they are empty by default,
     * so only the outline shows.
     */
    private String redTopLabel;
    private String redBottomLabel;

    private Paint greenPaint;
    private String greenTopLabel;
    private String greenBottomLabel;

    /**
     * Latches on the first setSize call that reaches the scale code, so the scale is computed and
     * logged just once.
     */
    private boolean scaleSet;
    /**
     * View size divided by camera size along each axis, used to map camera coordinates onto this
     * view.
     */
    private float scaleX;
    private float scaleY;

    // Table and seed used to build reflective member names.
    public static byte[] nameTable = null;
    public static int nameSeed;
    // Counters that only drive the opaque branch checks.
    private static int decodeState;
    private static int decodeCounter;
    private static int flowIndex;
    private static int flowCounter;
    // Key material for the string cipher.
    private static int[] cipherKey;

    static {
        nameSeed = 0;
        initTables();
        decodeState = 0;
        decodeCounter = 1;
        flowIndex = 0;
        flowCounter = 1;
        cipherKey = new int[]{};
    }

    public DebugRectView(Context context) {
        super(context);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Shared by all three constructors so every instance gets its own Paint objects and non-null
     * labels before the first onDraw.
     */
    private void initPaints() {
        redTopLabel = "";
        redBottomLabel = "";
        greenTopLabel = "";
        greenBottomLabel = "";
        redPaint = new Paint();
        // -65536 is opaque red (0xFFFF0000) in ARGB; setAlpha(128) then makes it about half
        // transparent.
        redPaint.setColor(-65536);
        redPaint.setAlpha(128);
        redPaint.setStrokeWidth(8.0F);
        redPaint.setTextSize(48.0F);
        greenPaint = new Paint();
        // -16711936 is 0xFF00FF00, green, with the same half alpha, 8-pixel stroke and 48-pixel
        // text as the red paint.
        greenPaint.setColor(-16711936);
        greenPaint.setAlpha(128);
        greenPaint.setStrokeWidth(8.0F);
        greenPaint.setTextSize(48.0F);
        int i = flowCounter + 29;
        flowIndex = i % 128;
        int i2 = i % 2;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        int i = flowCounter + 111;
        flowIndex = i % 128;
        int i2 = i % 2;
        // Only the superclass runs here; scaleX and scaleY are set just in setSize, so they keep
        // the view size seen at that call.
        super.onSizeChanged(width, height, oldwidth, oldheight);
        int i3 = flowCounter + 17;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int i = flowIndex + 79;
        flowCounter = i % 128;
        int i2 = i % 2;
        // drawText puts the baseline at the given y, so the top label sits just above the top edge
        // from the left side, and the bottom label starts at the right edge above the bottom line.
        canvas.drawText(redTopLabel, redLeft, redTop, redPaint);
        canvas.drawText(redBottomLabel, redRight, redBottom, redPaint);
        // These four lines trace the top, bottom, left and right edges, with the 8-pixel stroke
        // centred on each edge.
        canvas.drawLine(redLeft, redTop, redRight, redTop, redPaint);
        canvas.drawLine(redLeft, redBottom, redRight, redBottom, redPaint);
        canvas.drawLine(redLeft, redTop, redLeft, redBottom, redPaint);
        canvas.drawLine(redRight, redTop, redRight, redBottom, redPaint);
        // The green box uses the same layout and is drawn after the red one, so it paints over the
        // red box where they overlap.
        canvas.drawText(greenTopLabel, greenLeft, greenTop, greenPaint);
        canvas.drawText(greenBottomLabel, greenRight, greenBottom, greenPaint);
        canvas.drawLine(greenLeft, greenTop, greenRight, greenTop, greenPaint);
        canvas.drawLine(greenLeft, greenBottom, greenRight, greenBottom, greenPaint);
        canvas.drawLine(greenLeft, greenTop, greenLeft, greenBottom, greenPaint);
        canvas.drawLine(greenRight, greenTop, greenRight, greenBottom, greenPaint);
        int i3 = flowIndex + 123;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Derives the per-axis scale from the current view size; with a 1080x1920 view and a 720x1280
     * camera, scaleX = 1080 / 720 = 1.5 and scaleY = 1920 / 1280 = 1.5.
     */
    public void setSize(float cameraWidth, float cameraHeight) {
        int local = flowIndex;
        int i = local + 119;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            if (!scaleSet) {
                local += 31;
                flowCounter = local % 128;
                int i1 = local % 2;
                int[] encoded = {};
                // The length passed here bounds how many decoded chars become the log format
                // string.
                int length = 16 - TextUtils.indexOf("", "");
                Object[] result = new Object[1];
                decodeString(encoded, length, result);
                // Timber formats the decoded string with both camera sizes as arguments; intern()
                // returns the pooled copy of that string.
                Timber.d(((String) result[0]).intern(), Float.valueOf(cameraWidth), Float.valueOf(cameraHeight));
                // Set before the scale is computed, so later calls skip both the log and the
                // recalculation.
                scaleSet = true;
                // getWidth() is promoted to float, so a zero camera size gives Infinity or NaN
                // under float rules rather than an exception.
                scaleX = getWidth() / cameraWidth;
                scaleY = getHeight() / cameraHeight;
            }
            int i2 = flowCounter + 23;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        throw null;
    }

    // Decodes an encrypted string given as pairs of ints.
    private static void decodeString(int[] encoded, int length, Object[] result) {
        try {
            // CipherState carries the two 32-bit halves and the block index through each round and
            // into the reflective calls.
            CipherState state = new CipherState();
            char[] chars = new char[4];
            // Each int holds two 16-bit chars, so the buffer is twice the input length; length
            // trims it at the end.
            char[] decoded = new char[encoded.length * 2];
            int[] key = cipherKey;
            // Each key entry is mapped through a static int method found by reflection; the Method
            // is cached in ReflectionCache.methodCache under a fixed id, so the lookup and the
            // name building happen only on the first call.
            if (key != null) {
                int i1 = decodeState + 27;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                int keyLength = key.length;
                int[] mappedKey = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    int keyPart = key[i];
                    int intValue;
                    try {
                        Object[] args = {keyPart};
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.resolveClass((char) ((uptimeMillis < 0L
                                    ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    View.MeasureSpec.getMode(0) + 792);
                            // The three name arguments come from nameSeed & 1 and one less, so the
                            // name decodeName builds depends only on the lowest bit of nameSeed.
                            byte b = (byte) (nameSeed & 1);
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps callee exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the callee's own exception, while
                        // reflection failures without a cause pass through unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedKey[i] = intValue;
                }
                key = mappedKey;
            }
            // Only the length of the mapped key is used here; the round key contents come from a
            // second mapping of cipherKey that is copied in below.
            int roundKeyLength = key.length;
            int[] roundKeys = new int[roundKeyLength];
            int[] source = cipherKey;
            if (source != null) {
                int i1 = decodeState + 87;
                decodeCounter = i1 % 128;
                int i2 = i1 % 2;
                int sourceLength = source.length;
                int[] mappedSource = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int keyPart = source[i];
                    int intValue;
                    try {
                        Object[] args = {keyPart};
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), 50 - View.resolveSize(0, 0), 792 - TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) (nameSeed & 1);
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = cls.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedSource[i] = intValue;
                }
                source = mappedSource;
            }
            // Both arrays come from mapping cipherKey, so they have the same length and the copy
            // fills roundKeys exactly.
            System.arraycopy(source, 0, roundKeys, 0, roundKeyLength);
            state.index = 0;
            // Each pass decodes one block of two ints, and mixKey is applied to roundKeys before
            // and after each block; nothing in this method advances state.index, which is passed
            // with state to the reflective calls.
            while (state.index < encoded.length) {
                int i1 = decodeCounter + 85;
                decodeState = i1 % 128;
                int i2 = i1 % 2;
                // Chars are unsigned 16-bit values, so rejoining them as (high << 16) + low
                // restores each original int; for example 0x00410042 splits into 0x0041 and 0x0042
                // and rejoins to 0x00410042.
                chars[0] = (char) (encoded[state.index] >> 16);
                chars[1] = (char) encoded[state.index];
                chars[2] = (char) (encoded[state.index + 1] >> 16);
                chars[3] = (char) encoded[state.index + 1];
                state.left = (chars[0] << 16) + chars[1];
                state.right = (chars[2] << 16) + chars[3];
                CipherState.mixKey(roundKeys);
                int round = 0;
                while (true) {
                    // After 16 rounds the halves are swapped back and XORed with roundKeys[16] and
                    // roundKeys[17], so roundKeys must hold at least 18 entries.
                    if (round >= 16) {
                        int left = state.left;
                        state.left = state.right;
                        state.right = left;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        chars[0] = (char) (state.left >>> 16);
                        chars[1] = (char) state.left;
                        chars[2] = (char) (state.right >>> 16);
                        chars[3] = (char) state.right;
                        CipherState.mixKey(roundKeys);
                        // state.index counts ints, so the block at index k fills chars 2k through
                        // 2k+3, matching the two ints it read.
                        decoded[state.index * 2] = chars[0];
                        decoded[state.index * 2 + 1] = chars[1];
                        decoded[state.index * 2 + 2] = chars[2];
                        decoded[state.index * 2 + 3] = chars[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(1011421517);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.resolveClass((char) (29754
                                        - TextUtils.indexOf("", '0', 0, 0)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 286);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1011421517, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop once the end-of-block call returns, so the
                            // outer loop can test the next block.
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Each round XORs left with its round key, passes it through roundFunction and
                    // a reflective call, then shifts the halves: the old right becomes left and
                    // the call's result becomes right.
                    state.left ^= roundKeys[round];
                    int roundValue = CipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = roundValue;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-629051312);
                        if (method == null) {
                            char c = (char) (-1 - MotionEvent.axisFromString(""));
                            int nameLength = 34 - MotionEvent.axisFromString("");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(c, nameLength,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1405))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-629051312, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
            }
            // length must not exceed twice encoded.length, or the String constructor throws
            // IndexOutOfBoundsException.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Any checked or unchecked failure leaves through rethrow without being wrapped, and
            // result[0] then stays unset.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from the name table.
    private static void decodeName(short s, short s1, short s2, Object[] result) {
        // Builds 2*s2+1 bytes as a running sum: the first byte is 104 - 3*s, and each later byte
        // adds the table byte at the next position, starting from table index 3 - 2*s1.
        int length = s2 * 2 + 1;
        byte[] table = nameTable;
        int value = 104 - s * 3;
        int position = 2 - s1 * 2;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            value += last;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte of each char, so every byte becomes
                // a char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
        }
    }

    /**
     * Runs from the static initializer right after nameSeed is set to 0, so the value set here
     * replaces that 0 before decodeName reads it.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameSeed = 199;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the erased type T hides the checked exception from the compiler, so checked
        // throwables escape without a throws clause; the RuntimeException return type lets callers
        // write throw rethrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}

/*
 * A camera preview that keeps the preview at the full view width and scales its height to the
 * camera's aspect ratio, centring it vertically. Each layout pass logs its sizes through messages
 * rebuilt by decodeString. That method resolves helper methods by reflection, caches them in
 * ReflectionCache and names them through decodeMethodName. The new layout is then passed to the
 * registered layout listeners, the presenter and the camera view. The static name table, key and
 * counters are shared by all instances, and the static initializer sets them up before any
 * decoding runs.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.CameraFacing;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;
import java.util.Iterator;

import timber.log.Timber;

public class FixedWidthCameraPreview extends CameraPreview {
    /**
     * Read only by decodeMethodName; whether it is null changes that method's starting position
     * and first value.
     */
    public static byte[] nameTable = null;
    public static int nameSeed = 0;
    // Opaque control-flow counters.
    private static int decodeCounter;
    private static int decodeState;
    private static int layoutCounter;
    private static int layoutState;
    /**
     * Never used on its own: decodeString XORs it with a fixed constant, and the combined mask is
     * applied to every decoded value.
     */
    private static long cipherKey;

    static {
        // Runs first so nameTable exists before any reflective lookup can need it.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        layoutCounter = 0;
        layoutState = 1;
        cipherKey = 4843430549261371327L;
    }

    public FixedWidthCameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera, Scheduler scheduler, int i, int i2, int i3, int i4, int i5, boolean z, int i6, int i7, boolean z2) {
        super(view, presenter, camera, scheduler, i, i2, i3, i4, i5, z, i6, i7, z2);
    }

    @Override
    protected void layoutCameraPreview(int viewWidth, int viewHeight) {
        // Layout is skipped until the preview view has been added as a child, so early passes
        // leave the children unplaced.
        if (getChildCount() > 0) {
            int enterStep = layoutState + 17;
            layoutCounter = enterStep % 128;
            int enterParity = enterStep % 2;
            int logKey = 1361 - TextUtils.getTrimmedLength("");
            Object[] message = new Object[1];
            decodeString("", logKey, message);
            // The decoded message is used as a Timber format string, with the view width and
            // height as its arguments.
            Timber.d(((String) message[0]).intern(), Integer.valueOf(viewWidth), Integer.valueOf(viewHeight));
            int width = cameraSize.width;
            int height = cameraSize.height;
            // In portrait the camera's width and height are swapped, so that both sizes are
            // compared in the view's orientation.
            if (OrientationUtils.isPortrait(displayOrientation)) {
                width = cameraSize.height;
                height = cameraSize.width;
            }
            // Width is fixed to the view, and height is scaled by the camera's aspect ratio. For
            // example, a 1280x720 camera in portrait becomes 720 wide by 1280 high; a 1080-wide
            // view then gives 1280*1080/720 = 1920. The oriented width must be nonzero, or the
            // integer division throws.
            int scaledHeight = height * viewWidth / width;
            float complexToFloat = TypedValue.complexToFloat(0);
            int scaleKey = 60343 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] scaleMessage = new Object[1];
            decodeString("", scaleKey, scaleMessage);
            Timber.d(((String) scaleMessage[0]).intern(), Integer.valueOf(viewWidth), Integer.valueOf(scaledHeight), Float.valueOf((float) viewWidth / scaledHeight));
            // This centres the preview vertically. With a view 1800 high and a preview 1920 high,
            // top = (1800-1920)/2 = -60 and bottom = 1860, so 60 pixels are cut off at each edge.
            int top = (viewHeight - scaledHeight) / 2;
            int bottom = (scaledHeight + viewHeight) / 2;
            int boundsKey = 6286 - ExpandableListView.getPackedPositionChild(0L);
            Object[] boundsMessage = new Object[1];
            decodeString("", boundsKey, boundsMessage);
            Timber.d(((String) boundsMessage[0]).intern(), Integer.valueOf(0), Integer.valueOf(top), Integer.valueOf(viewWidth), Integer.valueOf(bottom));
            previewView.layout(0, top, viewWidth, bottom);
            // Listeners receive the view size and the oriented camera size, not the raw camera
            // size.
            if ((layoutListeners != null ? 80 : 9) != 9) {
                int listenerStep = layoutState + 53;
                layoutCounter = listenerStep % 128;
                int listenerParity = listenerStep % 2;
                Iterator<CameraPreview.OnLayoutCameraPreviewListener> iterator = layoutListeners.iterator();
                while ((iterator.hasNext() ? 71 : 25) != 25) {
                    int loopStep = layoutState + 109;
                    layoutCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    iterator.next().layoutCameraPreview(viewWidth, viewHeight, width, height);
                }
            }
            // The presenter gets both the raw and the oriented sizes, plus the current facing and
            // rotation.
            presenter.onCameraSizeParamsChanged(cameraSize.width, cameraSize.height, width, height, CameraFacing.current.facing, cameraRotation);
            // The camera view is told the preview's position, worked out by CameraFacing for the
            // current facing, along with the oriented size.
            Point point = CameraFacing.getPreviewPosition(width, height, viewWidth, viewHeight, CameraFacing.current.facing);
            cameraView.onPreviewLayoutChanged(point.x, point.y, width, height);
        }
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decodeString(String s, int key, Object[] out) {
        // Output goes through out[0], not a return value. Any throwable, checked ones included, is
        // passed out through rethrow without being wrapped.
        try {
            int step = decodeState + 111;
            decodeCounter = step % 128;
            if (step % 2 == 0) {
                char[] chars = (char[]) ((s != null ? 25 : 0) != 0 ? s.toCharArray() : s);
                DecodeCursor cursor = new DecodeCursor();
                cursor.key = key;
                int length = chars.length;
                // The first loop fills this array with one value per input char, and the second
                // loop turns those values into chars.
                long[] decoded = new long[length];
                cursor.index = 0;
                while (true) {
                    // Neither loop ever increments cursor.index itself; each one moves forward
                    // only through the reflective call at its end, which receives the cursor.
                    if ((cursor.index < chars.length ? 0 : 1) != 0) {
                        char[] result = new char[length];
                        cursor.index = 0;
                        while ((cursor.index < chars.length ? 1 : 0) != 0) {
                            int loopStep = decodeState + 63;
                            decodeCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Each decoded long is narrowed to a char, keeping its low 16 bits.
                            result[cursor.index] = (char) (int) decoded[cursor.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                // Methods are cached under fixed integer ids, so the class is
                                // loaded and the method name resolved only on the first miss. Both
                                // loops share this id.
                                Object method = ReflectionCache.methodCache.get(877460609);
                                if (method == null) {
                                    char classKey = (char) View.MeasureSpec.getSize(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                            28
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            TextUtils.lastIndexOf("", '0') + 508);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) (second - 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(877460609, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps the helper's exceptions in
                                // InvocationTargetException; the cause is unwrapped so that
                                // callers see the original throwable.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // The message is handed back through out[0], and the caller interns it
                        // before logging.
                        out[0] = new String(result);
                        return;
                    }
                    int index = cursor.index;
                    char ch = chars[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methodCache.get(1046202843);
                        if (method == null) {
                            char classKey = (char) (30815 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            float maxVolume = AudioTrack.getMaxVolume();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                    19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 623);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(first, second, (byte) second, nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1046202843, method);
                        }
                        // The helper receives the char code and the cursor and returns a boxed
                        // Long, which is unboxed here.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The value is stored at the index read before the call, so it lands in the
                    // right slot even if the helper has moved the cursor.
                    decoded[index] = longValue ^ (cipherKey ^ 0x2463abf52c0bfdcdL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(877460609);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                    + 1), TextUtils.indexOf("", '0', 0) + 28, Color.blue(0) + 507);
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(first, second, (byte) (second - 1), nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(877460609, method);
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
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeMethodName(int lengthSeed, int valueSeed, short offset, Object[] out) {
        // Output goes through out[0]. Each table entry read is subtracted from the running value
        // to produce the next byte.
        int position = offset * 4 + 4;
        byte[] table = nameTable;
        // A lengthSeed of 0 gives one byte. The callers here always pass 0, so the loop stores one
        // byte and returns without reading the table.
        int length = 1 - lengthSeed * 2;
        int value = valueSeed * 2 + 108;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With no table, the start position moves on by one and the first value is lowered by
        // last, the index of the final byte.
        if (table == null) {
            position++;
            index = 0;
            value = -last + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor takes the high byte of each char from its second
                // argument; with 0, each char equals its byte, read as unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    static void initNameTable() {
        // The table is empty, so it is not null; only the no-table branch in decodeMethodName
        // would change the first value.
        nameTable = new byte[]{};
        nameSeed = 172;
    }

    /**
     * Generic cast trick: it throws any Throwable without wrapping it or declaring it. It never
     * returns, so callers can write `throw rethrow(t)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

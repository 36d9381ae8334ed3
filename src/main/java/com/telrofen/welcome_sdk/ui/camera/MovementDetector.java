/*
 * Reports whether the device is being held steady by listening to one motion sensor and keeping
 * the magnitudes of its most recent readings. The constructor looks up the sensor manager under a
 * service name decoded at runtime by decodeString and picks the default sensor of type 10. start
 * and stop register and unregister this instance as that sensor's listener. Each onSensorChanged
 * reading pushes one magnitude into a four-entry LimitedQueue, which isDeviceStable scans for a
 * sharp rise. The static counters are shared by every instance, and the decoding helpers look up
 * their reflective targets once and then reuse them from ClassResolver.methodCache.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.core.CipherState;
import com.protect.core.loader.ClassResolver;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

public class MovementDetector implements SensorEventListener {
    /**
     * Byte table that decodeName walks from index start + 5 onward, subtracting each entry from a
     * running value; it is assigned in initCipherTables.
     */
    public static byte[] cipherBytes = null;
    public static int cipherMarker;
    // Counters that are updated throughout and used as branch conditions.
    private static int sIndexA;
    private static int sIndexB;
    private static int sStateA;
    private static int sStateB;
    /**
     * Key table for decodeString; each entry goes through a reflective int conversion before use,
     * and rounds plus the final step index the result up to 17, so it needs at least 18 entries.
     */
    private static int[] cipherInts;
    /**
     * Stays null if the service lookup returns null, and start and stop then do nothing with it.
     */
    private SensorManager sensorManager;
    /**
     * Null when the manager is missing or has no default sensor of the requested type;
     * registration and unregistration are skipped in that case.
     */
    private Sensor accelerometer;
    /**
     * Holds the latest magnitudes oldest first; capacity is fixed at 4 in the constructor.
     */
    private LimitedQueue<Float> magnitudes;

    static {
        // Runs before the counters and key table are set, so the byte table exists before any
        // decode call.
        initCipherTables();
        sIndexA = 0;
        sIndexB = 1;
        sStateA = 0;
        sStateB = 1;
        cipherInts = new int[]{};
    }

    static void initCipherTables() {
        cipherBytes = new byte[]{};
        cipherMarker = 190;
    }

    public MovementDetector(final Context context) {
        // The system service name is decoded at runtime.
        int[] encodedName = {};
        // Thread priorities range from -20 to 19, so (priority + 20) is 0 to 39, shifting right by
        // 6 gives 0, and the length comes out as 6.
        int nameLength = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] decoded = new Object[1];
        // The decoded text comes back through decoded[0], a one-slot array used as an out
        // parameter.
        decodeString(encodedName, nameLength, decoded);
        this.sensorManager = (SensorManager) context.getSystemService(((String) decoded[0]).intern());
        if (this.sensorManager != null) {
            this.accelerometer = this.sensorManager.getDefaultSensor(10);
        }
        // With a limit of 4, the fifth reading added pushes out the first, so stability is judged
        // over at most four samples.
        this.magnitudes = new LimitedQueue<Float>(4);
    }

    public void start() {
        int state = MovementDetector.sStateA;
        int step = state + 59;
        // Every counter update reduces modulo 128, so the counters stay within 0 to 127.
        MovementDetector.sStateB = step % 128;
        int parity = step % 2;
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            state += 117;
            MovementDetector.sStateB = state % 128;
            int parity2 = state % 2;
            Sensor sensor = this.accelerometer;
            if (sensor != null) {
                // Registration happens only when both the manager and the sensor exist; the value
                // 3 is the requested delay passed to registerListener.
                manager.registerListener(this, sensor, 3);
            }
        }
        int last = MovementDetector.sStateA + 55;
        MovementDetector.sStateB = last % 128;
        int parity3 = last % 2;
    }

    public void stop() {
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            int state = MovementDetector.sStateA;
            int step = state + 107;
            MovementDetector.sStateB = step % 128;
            if (step % 2 != 0) {
                if (this.accelerometer == null) {
                    int next = MovementDetector.sStateA + 81;
                    MovementDetector.sStateB = next % 128;
                    int parity = next % 2;
                    return;
                }
            } else {
                Sensor sensor = this.accelerometer;
                int trap = 77 / 0;
                if (sensor == null) {
                    int next = MovementDetector.sStateA + 81;
                    MovementDetector.sStateB = next % 128;
                    int parity = next % 2;
                    return;
                }
            }
            state += 85;
            MovementDetector.sStateB = state % 128;
            int parity = state % 2;
            // unregisterListener(this) removes this listener from every sensor it was registered
            // for on this manager.
            manager.unregisterListener(this);
            if (parity == 0) {
                throw null;
            }
        }
        int last = MovementDetector.sStateA + 81;
        MovementDetector.sStateB = last % 128;
        int parity = last % 2;
    }

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        int step = MovementDetector.sStateA + 5;
        MovementDetector.sStateB = step % 128;
        boolean matches;
        // Which sensor type is accepted depends on the parity of the shared counter step: on odd
        // steps readings of type 10 are accepted, on even steps type 125.
        if (step % 2 != 0) {
            matches = sensorEvent.sensor.getType() == 10;
        } else {
            matches = sensorEvent.sensor.getType() == 125;
        }
        if (matches) {
            final float n = sensorEvent.values[0];
            final float n2 = sensorEvent.values[1];
            final float n3 = sensorEvent.values[2];
            // Stores the Euclidean length of the first three values; for example x=3, y=4, z=0
            // stores 5.0.
            this.magnitudes.add((float) Math.sqrt(n * n + n2 * n2 + n3 * n3));
            int next = MovementDetector.sStateB + 29;
            MovementDetector.sStateA = next % 128;
            int parity = next % 2;
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int n) {
        int step = MovementDetector.sStateB + 27;
        MovementDetector.sStateA = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    public boolean isDeviceStable() {
        // LinkedList iteration runs from the oldest stored magnitude to the newest, so each value
        // is compared with the one received just before it.
        final Iterator<Float> iterator = this.magnitudes.iterator();
        Float previous = null;
        while (iterator.hasNext()) {
            final Float current = iterator.next();
            if (previous != null) {
                int step = MovementDetector.sStateB + 17;
                MovementDetector.sStateA = step % 128;
                if (step % 2 != 0) {
                    current.floatValue();
                    previous.floatValue();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only increases are tested; a drop such as 9.9 followed by 9.5 never fails the
                // check, while 9.80 followed by 9.95 is a rise of 0.15, above 0.1, and returns
                // false.
                if (current.floatValue() > previous.floatValue()) {
                    int check = MovementDetector.sStateB + 77;
                    MovementDetector.sStateA = check % 128;
                    if (current.floatValue() - previous.floatValue() > 0.1) {
                        return false;
                    }
                }
            }
            int next = MovementDetector.sStateB + 67;
            MovementDetector.sStateA = next % 128;
            int parity = next % 2;
            // Advancing previous only after the comparison keeps every adjacent pair checked
            // exactly once.
            previous = current;
        }
        // Reached with an empty queue, a single reading, or no adjacent rise above 0.1, so the
        // device counts as stable before any reading has arrived.
        return true;
    }

    /**
     * Inner (non-static) list that keeps only the newest limit elements by evicting from the head
     * after each append.
     */
    public class LimitedQueue<E> extends LinkedList<E>
    {
        private static int sStateA;
        private static int sStateB;
        private int limit;

        static {
            MovementDetector.LimitedQueue.sStateA = 1;
            MovementDetector.LimitedQueue.sStateB = 0;
        }

        public LimitedQueue(final int limit) {
            super();
            this.limit = limit;
        }

        @Override
        public boolean add(final E e) {
            final boolean added = super.add(e);
            // Eviction runs only after a successful append; with limit 4 and five elements, one
            // pass removes the head and leaves four; with limit 0 every added element is removed
            // again at once.
            while (added && size() > this.limit) {
                int step = MovementDetector.LimitedQueue.sStateA + 85;
                MovementDetector.LimitedQueue.sStateB = step % 128;
                int parity = step % 2;
                // remove() takes the head of the LinkedList, which is the oldest element.
                super.remove();
                int next = MovementDetector.LimitedQueue.sStateA + 113;
                MovementDetector.LimitedQueue.sStateB = next % 128;
                int parity2 = next % 2;
            }
            // Returns the result of the append, not whether anything was evicted.
            return added;
        }

        public int getLimit() {
            int state = MovementDetector.LimitedQueue.sStateB;
            int step = state + 99;
            MovementDetector.LimitedQueue.sStateA = step % 128;
            int parity = step % 2;
            final int limit = this.limit;
            int next = state + 9;
            MovementDetector.LimitedQueue.sStateA = next % 128;
            int parity2 = next % 2;
            return limit;
        }
    }

    // Decodes the encoded blocks with a 16-round Feistel cipher into a string of the given length.
    private static void decodeString(final int[] array, final int n, final Object[] array2) {
        // Any Throwable raised inside, including checked ones from reflection, is passed on
        // unchanged through rethrow.
        try {
            final CipherState obj = new CipherState();
            final char[] array3 = new char[4];
            final char[] array4 = new char[array.length * 2];
            // First pass: each key is replaced by the result of a reflectively invoked static
            // method taking an int; the converted array's length sizes the working key array.
            int[] keys = MovementDetector.cipherInts;
            if (keys != null) {
                int count = keys.length;
                int[] converted = new int[count];
                for (int index = 0; index < count; index++) {
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        // The resolved Method is cached under a fixed integer key, so class
                        // resolution and name decoding happen only on the first lookup.
                        Object method = ClassResolver.methodCache.get(1723873356);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ClassResolver.resolveClass((char) Color.alpha(0),
                                    TextUtils.getCapsMode("", 0, 0) + 50, 792 - (android.os.Process.myPid() >> 22));
                            byte start = (byte) -1;
                            byte offset = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, offset, (byte) offset, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(1723873356, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        final Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    converted[index] = value;
                }
                keys = converted;
            }
            int length = keys.length;
            final int[] array8 = new int[length];
            // Second pass repeats the same conversion on the key table; this result is what gets
            // copied into the working key array array8.
            int[] array7 = MovementDetector.cipherInts;
            if (array7 != null) {
                int step = MovementDetector.sIndexB + 61;
                MovementDetector.sIndexA = step % 128;
                int parity = step % 2;
                int sourceLength = array7.length;
                int[] converted = new int[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    int loopStep = MovementDetector.sIndexB + 25;
                    MovementDetector.sIndexA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int key = array7[index];
                    int value;
                    try {
                        Object[] args = {key};
                        Object method = ClassResolver.methodCache.get(1723873356);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> owner = (Class<?>) ClassResolver.resolveClass((char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    51 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    TextUtils.lastIndexOf("", '0', 0) + 793);
                            byte start = (byte) -1;
                            byte offset = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, offset, (byte) offset, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(1723873356, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t2) {
                        final Throwable cause2 = t2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw t2;
                    }
                    converted[index] = value;
                }
                array7 = converted;
            }
            // Copies exactly the length taken from the first pass, so both passes must yield
            // arrays of equal length.
            System.arraycopy(array7, 0, array8, 0, length);
            obj.position = 0;
            // The encoded input is read two ints at a time as one 64-bit block; nothing in this
            // method advances obj.position, so progress depends on the reflective call that
            // receives obj at the end of each block.
            while (obj.position < array.length) {
                // Each int is split into its high and low 16-bit halves; for example 0x00410042
                // gives the chars 0x0041 and 0x0042, which reassemble to left = 0x00410042.
                array3[0] = (char) (array[obj.position] >> 16);
                array3[1] = (char) array[obj.position];
                array3[2] = (char) (array[obj.position + 1] >> 16);
                array3[3] = (char) array[obj.position + 1];
                obj.left = (array3[0] << 16) + array3[1];
                obj.right = (array3[2] << 16) + array3[3];
                // The key array is passed to scheduleKeys both before the rounds and again after
                // the block is finished.
                CipherState.scheduleKeys(array8);
                int round = 0;
                while (true) {
                    // After the rounds, the last half-swap is undone and the halves are combined
                    // with keys 16 and 17 before being split back into four chars.
                    if (round >= 16) {
                        int swapped = obj.left;
                        obj.left = obj.right;
                        obj.right = swapped;
                        obj.right ^= array8[16];
                        obj.left ^= array8[17];
                        int finalLeft = obj.left;
                        int finalRight = obj.right;
                        array3[0] = (char) (obj.left >>> 16);
                        array3[1] = (char) obj.left;
                        array3[2] = (char) (obj.right >>> 16);
                        array3[3] = (char) obj.right;
                        CipherState.scheduleKeys(array8);
                        // Each two-int input block yields four output chars at position * 2, which
                        // is why the output buffer is twice the input length.
                        array4[obj.position * 2] = array3[0];
                        array4[obj.position * 2 + 1] = array3[1];
                        array4[obj.position * 2 + 2] = array3[2];
                        array4[obj.position * 2 + 3] = array3[3];
                        try {
                            Object[] args = {obj, obj};
                            Object method = ClassResolver.methodCache.get(1011421517);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ClassResolver.resolveClass((char) (TextUtils.indexOf("", '0')
                                        + 29756), Gravity.getAbsoluteGravity(0, 0) + 37,
                                        285 - TextUtils.indexOf("", '0', 0));
                                byte start = (byte) -1;
                                byte offset = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeName(start, offset, (byte) (offset + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(1011421517, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop once the block is written; the outer loop then
                            // re-checks obj.position against the input length.
                            break;
                        } catch (Throwable t3) {
                            final Throwable cause3 = t3.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw t3;
                        }
                    }
                    int step = MovementDetector.sIndexA + 61;
                    MovementDetector.sIndexB = step % 128;
                    // Which round step runs depends on the parity of the shared counter; on the
                    // even branch round grows by 24, which passes 16 and goes straight to the
                    // final step.
                    if (step % 2 == 0) {
                        obj.left |= array8[round];
                        int mixed = CipherState.roundFunction(obj.left);
                        int value;
                        try {
                            Object[] args = {obj, mixed, obj, obj};
                            Object method = ClassResolver.methodCache.get(-629051312);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class<?>) ClassResolver.resolveClass((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        Drawable.resolveOpacity(0, 0) + 35,
                                        1405 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ClassResolver.methodCache.put(-629051312, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t4) {
                            final Throwable cause4 = t4.getCause();
                            if (cause4 != null) {
                                throw cause4;
                            }
                            throw t4;
                        }
                        obj.left = obj.right;
                        obj.right = value;
                        round += 24;
                        continue;
                    }
                    // Regular round: the left half is mixed with key[round], passed through
                    // roundFunction, combined reflectively with the state into a new right half,
                    // and the halves swap; round advances by one toward 16.
                    obj.left ^= array8[round];
                    int mixed = CipherState.roundFunction(obj.left);
                    int value;
                    try {
                        Object[] args = {obj, mixed, obj, obj};
                        Object method = ClassResolver.methodCache.get(-629051312);
                        if (method == null) {
                            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class<?>) ClassResolver.resolveClass(c,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 34,
                                    ImageFormat.getBitsPerPixel(0) + 1406))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ClassResolver.methodCache.put(-629051312, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t5) {
                        final Throwable cause5 = t5.getCause();
                        if (cause5 != null) {
                            throw cause5;
                        }
                        throw t5;
                    }
                    obj.left = obj.right;
                    obj.right = value;
                    round++;
                }
            }
            // Only the first n decoded chars form the result, so n must not exceed twice the
            // encoded array length.
            array2[0] = new String(array4, 0, n);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(short start, final byte b2, byte n, final Object[] array) {
        // The result has 1 - 2 * b2 bytes; the first is n * 3 + 101 cut to a byte, and each
        // further byte subtracts the next table entry from the previous value.
        final byte[] cipherBytes = MovementDetector.cipherBytes;
        // Starting at start + 4 and incrementing before each read makes the first table entry read
        // sit at index start + 5; with start = -1 that is index 4.
        int index = start + 4;
        int value = n * 3 + 101;
        int size = 1 - b2 * 2;
        final byte[] out = new byte[size];
        int position = -1;
        final int n2 = size - 1;
        // When the table is null the running value is adjusted by -(size - 1); with size 1 that
        // adjustment is 0 and the loop returns before reading the table.
        if (cipherBytes == null) {
            position = -1;
            value = -n2 + value;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == n2) {
                // String(byte[], int) uses the second argument as the high byte of every char, so
                // with 0 each byte maps to a char from 0 to 255.
                array[0] = new String(out, 0);
                return;
            }
            index++;
            value = -cipherBytes[index] + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

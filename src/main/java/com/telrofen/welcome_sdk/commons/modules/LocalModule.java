/*
 * Dagger module that supplies app-wide singletons: a private SharedPreferences file, two Room
 * databases (the delayed-onboarding one with a lifecycle callback) and a Play services
 * BarcodeDetector. The preference file and database names are not written as literals. Each
 * provider passes an offset and an encoded string to decodeString, which maps every input element
 * through a character table, subtracts a shift obtained by a reflective call, and writes the
 * reversed result into a one-element out array. Reflective methods are resolved through
 * decodeMethodName and kept in ReflectionCache.methods. The static counters are shared by all
 * providers and by decodeString, so every call reads and rewrites the same static state.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDbCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import java.lang.reflect.Method;

import javax.inject.Singleton;

@dagger.Module
@DisableInstallInCheck
public class LocalModule {
    /**
     * Byte source read by decodeMethodName; initNameTable fills it, and the static initializer
     * calls that before setting any other field.
     */
    public static byte[] nameTable = null;
    public static int nameSeed = 0;
    /**
     * decoderState and decoderRound are rewritten by decodeString on its branches and loop passes;
     * the modulo keeps each in 0..127.
     */
    private static int decoderState;
    private static int decoderRound;
    /**
     * Rewritten by the four provider methods. Their parity picks branches in those methods, and in
     * providesWelcomeDatabase it selects the decoding offset.
     */
    private static int providerState;
    private static int providerRound;
    /**
     * These flags choose which input decodeString reads: bytes of the encoded string when
     * useByteInput is set, otherwise the chars argument, otherwise the codes array. Both are set
     * true in the static block and, being private, are not assigned anywhere else, so the byte
     * path is the one that runs.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Argument to the reflective call that yields the shift subtracted from every decoded
     * character.
     */
    private static int offsetSeed;
    /**
     * Lookup table indexed by input values. decodeString maps it into a fresh copy and reads from
     * that copy, so this array itself is not modified.
     */
    private static char[] charTable;

    static {
        // Runs first, so nameTable exists before any reflective lookup calls decodeMethodName.
        initNameTable();
        decoderState = 0;
        decoderRound = 1;
        providerState = 0;
        providerRound = 1;
        useCharInput = true;
        useByteInput = true;
        offsetSeed = 1205533488;
        charTable = new char[]{};
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(
            Application application) {
        int i = providerRound + 77;
        providerState = i % 128;
        int i1 = i % 2;
        // TextUtils.indexOf returns -1 when the char is absent, so the offset passed here is 127.
        int i2 = TextUtils.indexOf("", '0', 0) + 128;
        Object[] result = new Object[1];
        // decodeString leaves its String in result[0]; the interned value becomes the preference
        // file name.
        decodeString(i2, null, null,
                "",
                result);
        // MODE_PRIVATE restricts the file to the calling application.
        SharedPreferences sharedPreferences = application.getSharedPreferences(
                ((String) result[0]).intern(),
                Context.MODE_PRIVATE);
        int i3 = providerRound + 1;
        providerState = i3 % 128;
        if ((i3 % 2 != 0 ? 83 : 35) != 83) {
            return sharedPreferences;
        }
        throw null;
    }

    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application) {
        int i = providerState + 61;
        providerRound = i % 128;
        Object name;
        // The parity of providerState + 61 picks the offset: for example, providerState 0 gives
        // 61, which is odd, so 127 is used; an even sum uses 50. getPackedPositionGroup(0L) is 0
        // and does not change either value.
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            int i1 = 127 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeString(i1, null, null, "", result);
            name = result[0];
        } else {
            int i1 = 50 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decodeString(i1, null, null, "", result);
            name = result[0];
        }
        // Room opens the database under the decoded name; no migrations or callbacks are
        // registered for this one.
        WelcomeDatabase database = Room.databaseBuilder(application, WelcomeDatabase.class,
                ((String) name).intern())
                .build();
        int i1 = providerRound + 61;
        providerState = i1 % 128;
        int i2 = i1 % 2;
        return database;
    }

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        // lastIndexOf also yields -1 here, giving an offset of 127.
        int i = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
        Object[] result = new Object[1];
        decodeString(i, null, null,
                "",
                result);
        // addCallback registers DelayedOnboardingDbCallback, so Room calls it on lifecycle events
        // of this database, such as creation and opening.
        DelayedOnboardingDatabase database = Room.databaseBuilder(application,
                DelayedOnboardingDatabase.class, ((String) result[0]).intern())
                .addCallback(new DelayedOnboardingDbCallback())
                .build();
        int i1 = providerState + 81;
        providerRound = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            return database;
        }
        throw null;
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        // Built against the Application context, which a singleton can hold without tying it to an
        // Activity.
        BarcodeDetector detector = new BarcodeDetector.Builder(application).build();
        int i = providerRound + 109;
        providerState = i % 128;
        if ((i % 2 != 0 ? 12 : 30) == 30) {
            return detector;
        }
        throw null;
    }

    // Decodes an encoded string through the character table and stores it in out[0].
    private static void decodeString(int offset, int[] codes, String chars, String encoded, Object[] out) {
        // Any Throwable, checked or not, ends in rethrow, so callers see the original exception
        // even though this method declares none.
        try {
            // These bytes feed the byte path; a null encoded string leaves bytes null.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            Object charsValue;
            if ((chars != null ? 68 : 24) != 24) {
                int i1 = decoderState + 41;
                decoderRound = i1 % 128;
                int i2 = i1 % 2;
                charsValue = chars.toCharArray();
            } else {
                charsValue = chars;
            }
            char[] input = (char[]) charsValue;
            DecodeState state = new DecodeState();
            char[] table = LocalModule.charTable;
            // When a table exists, each entry is passed through a cached reflective method, and
            // the results form a new array; all later lookups read this mapped copy.
            if ((table != null ? 73 : 92) != 92) {
                int i1 = decoderRound + 39;
                decoderState = i1 % 128;
                int length;
                char[] mapped;
                int i2;
                if (i1 % 2 != 0) {
                    length = table.length;
                    mapped = new char[length];
                    i2 = 1;
                } else {
                    length = table.length;
                    mapped = new char[length];
                    i2 = 0;
                }
                for (; (i2 < length ? 34 : 0) != 0; i2++) {
                    int i3 = decoderState + 85;
                    decoderRound = i3 % 128;
                    int i4 = i3 % 2;
                    char c = table[i2];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Methods are cached under fixed int keys, so the class load and name
                        // building below run only when the key is absent.
                        Object method = ReflectionCache.methods.get(2002622378);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // Each loadClass argument is a constant adjusted by a platform call
                            // with a fixed result; for example, PointF.length(0, 0) is 0 and
                            // Color.red(0) is 0, leaving 431.
                            Class target = (Class) ReflectionCache.loadClass((char) (pointLength > 0.0F ? 1
                                    : pointLength == 0.0F ? 0 : -1),
                                    26 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    431 - Color.red(0));
                            byte key = (byte) 0;
                            byte halfLength = (byte) key;
                            Object[] nameOut = new Object[1];
                            // With key 0 and halfLength 0, decodeMethodName produces a
                            // one-character name.
                            decodeMethodName(key, halfLength, (byte) (halfLength + 1), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(2002622378, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, and any other throwable is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i2] = charValue;
                }
                table = mapped;
            }
            // The shift is computed once per call and is then subtracted from every character that
            // is decoded.
            int seed = offsetSeed;
            int shift;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.methods.get(809606240);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class target = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) - 1), 27 - (android.os.Process.myPid() >> 22),
                            TextUtils.indexOf("", "") + 507);
                    byte key = (byte) 0;
                    byte halfLength = (byte) key;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(key, halfLength, (byte) halfLength, nameOut);
                    method = target.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(809606240, method);
                }
                shift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (useByteInput) {
                state.length = bytes.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int i2 = decoderRound + 49;
                    decoderState = i2 % 128;
                    int i3 = i2 % 2;
                    // Input is read back to front: with a length of 3, index 0 takes bytes[2]. A
                    // byte value b selects table[b + offset], and the shift is subtracted from
                    // that entry.
                    decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - shift);
                    // The loop never increments state.index itself. The reflective call that
                    // receives state as both arguments must advance it, or the loop would not end.
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1617590677);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) View.resolveSize(0, 0),
                                    KeyEvent.getDeadChar(0, 0) + 36, (KeyEvent.getMaxKeyCode() >> 16) + 756);
                            byte key = (byte) 0;
                            byte halfLength = (byte) key;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(key, halfLength, (byte) (halfLength + 5), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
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
                // Returning here means that, with useByteInput set, neither chars nor codes is
                // read.
                out[0] = new String(decoded);
                return;
            }
            if (useCharInput) {
                int i2 = decoderRound + 119;
                decoderState = i2 % 128;
                int i3 = i2 % 2;
                state.length = input.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (true) {
                    // Stops once state.index reaches state.length, again relying on the reflective
                    // call below to advance the index.
                    if ((state.index < state.length ? 77 : 39) != 77) {
                        out[0] = new String(decoded);
                        return;
                    }
                    // Same reversed walk over the chars argument, except that the offset is
                    // subtracted from each value before the table lookup instead of added.
                    decoded[state.index] = (char) (table[input[state.length - 1 - state.index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1617590677);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class target = (Class) ReflectionCache.loadClass((char) (1
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 36,
                                    756 - ExpandableListView.getPackedPositionType(0L));
                            byte key = (byte) 0;
                            byte halfLength = (byte) key;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(key, halfLength, (byte) (halfLength + 5), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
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
            }
            // This path runs only when both flags are false; its loop advances state.index itself
            // and needs no reflective call.
            state.length = codes.length;
            char[] decoded = new char[state.length];
            int i2 = 0;
            while (true) {
                state.index = i2;
                if (state.index >= state.length) {
                    break;
                }
                // Example: codes {x, y} with offset k writes table[y - k] - shift first, then
                // table[x - k] - shift.
                decoded[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - shift);
                i2 = state.index + 1;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the name table and stores it in out[0].
    private static void decodeMethodName(byte key, short halfLength, short base, Object[] out) {
        // The result always has an odd length of 2 * halfLength + 1: halfLength 0 gives one byte
        // and halfLength 2 gives five.
        int size = halfLength * 2 + 1;
        int value = base + 114;
        // Each unit of key moves the starting position in nameTable back by 3; reads begin one
        // past this index.
        int index = 3 - key * 3;
        byte[] source = nameTable;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos;
        if (source == null) {
            pos = 0;
            // Without a table, the first value becomes index minus (base + 114).
            value = index + -value;
        } else {
            pos = 0;
        }
        while (true) {
            // Each pass writes the current value and then subtracts the next table byte to form
            // the following one; the byte cast keeps only the low 8 bits.
            result[pos] = (byte) value;
            index++;
            if (pos == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into a char whose high
                // byte is 0.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value += -source[index];
        }
    }

    static void initNameTable() {
        // nameSeed is assigned together with the table that decodeMethodName reads.
        nameTable = new byte[]{};
        nameSeed = 41;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked exception leaves without a throws
        // clause. The RuntimeException return type lets callers write throw rethrow(x), which the
        // compiler treats as ending the path.
        throw (T) thrown;
    }
}

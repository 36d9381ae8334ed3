/*
 * Implements ModuleTypeDao on a RoomDatabase. insertAll writes every CommonConfig through one
 * insertion adapter inside a single transaction. getModuleTypeName binds its argument to a pooled
 * RoomSQLiteQuery and returns a Maybe whose Callable runs that query on each subscription. Neither
 * statement text is a literal: the adapter's createQuery builds its text with decryptText, and
 * getModuleTypeName builds its own with decodeText. Both turn characters through static methods
 * found by reflection, cached in ReflectionCache.methodCache and named by decryptBytes or
 * decodeKeyString. Static int fields step modulo 128 on each call, and their parity picks between
 * branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obfuscation.runtime.CharCursor;
import com.a.b.DecodeState;
import com.a.b.ReflectionCache;

import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ModuleTypeDao_Impl implements ModuleTypeDao {
    /**
     * Holds the per-byte deltas that decodeKeyString reads, and its length feeds a decodeKeyString
     * argument in decodeText. initState sets it.
     */
    public static byte[] keyBytes;
    public static int keySeed;
    /**
     * Step counters of decodeText. Each loop pass moves them modulo 128, and the parity of a step
     * chooses a branch.
     */
    private static int stateSlotA;
    private static int stateSlotB;
    /**
     * Step counters of databaseOf, insertAll, getModuleTypeName and getRequiredConverters. Each
     * update is taken modulo 128, so they stay in 0..127. In getModuleTypeName the parity of one
     * chooses how a null argument is bound.
     */
    private static int counterA;
    private static int counterB;
    /**
     * These pick decodeText's input. encodedMode, checked first, uses the bytes of enc1. Otherwise
     * reverseMode uses the chars of enc2. Otherwise decodeText reads the int array tabB2.
     */
    private static boolean reverseMode;
    private static boolean encodedMode;
    /**
     * decodeText passes this through a reflectively found int method, and subtracts the result
     * from every looked-up table char.
     */
    private static int keySalt;
    /**
     * Lookup table for decodeText: each input code, shifted by stepVal, indexes it. When it is
     * non-null, each entry is first mapped through a reflective method.
     */
    private static char[] charTable;
    /**
     * The database that every query and transaction runs on. The Callable in getModuleTypeName
     * reads it through databaseOf.
     */
    private final RoomDatabase database;

    /**
     * Writes CommonConfig rows. Its statement text comes from createQuery and its placeholder
     * values from bind.
     */
    private final EntityInsertionAdapter<com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig> insertionAdapter;

    static {
        // Runs once when the class loads, before any constructor or static call. So
        // decodeKeyString finds keyBytes set, and decodeText finds its modes, salt and table.
        initState();
        stateSlotA = 0;
        stateSlotB = 1;
        counterA = 0;
        counterB = 1;
        reverseMode = true;
        encodedMode = true;
        keySalt = 1205533361;
        charTable = new char[]{};
    }

    /**
     * Static accessor that lets the anonymous Callable in getModuleTypeName reach the private
     * database field of the DAO that created it. It also advances counterA.
     */
    static RoomDatabase databaseOf(ModuleTypeDao_Impl dao) {
        int current = counterB;
        int step = current + 15;
        counterA = step % 128;
        RoomDatabase database = dao.database;
        int next = current + 35;
        counterA = next % 128;
        if ((next % 2 != 0 ? 86 : 74) != 74) {
            try {
                int trap = 79 / 0;
                return database;
            } catch (Throwable e) {
                throw e;
            }
        }
        return database;
    }

    /**
     * Stores the database and builds the insertion adapter on that same database, so the adapter's
     * compiled statement belongs to it.
     */
    public ModuleTypeDao_Impl(RoomDatabase self) {
        this.database = self;

        this.insertionAdapter = new EntityInsertionAdapter(self) {
            // Delta bytes read by decryptBytes. initKeys sets them, together with keyOffset.
            public static byte[] queryKeyBytes;
            public static int keyOffset;
            // Counters of decryptText, stepped modulo 128 inside its loops.
            private static int stepA;
            private static int stepB;
            // Counters of bind, createQuery and bindConfig, stepped modulo 128. The parity of a
            // step picks a branch in createQuery and in bindConfig.
            private static int adapterCounterA;
            private static int adapterCounterB;
            // Second argument to the reflective char method that decryptText applies to every
            // character.
            private static int keyConst;

            static {
                // initKeys runs first, so queryKeyBytes is set before any decryptBytes call.
                initKeys();
                stepA = 0;
                stepB = 1;
                adapterCounterA = 0;
                adapterCounterB = 1;
                keyConst = -1051431918;
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Object w) {
                int step = adapterCounterB + 47;
                adapterCounterA = step % 128;
                bindConfig(stmt, (com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig) w);
                int next = adapterCounterA + 67;
                adapterCounterB = next % 128;
            }

            @Override
            public final String createQuery() {
                int step = adapterCounterA + 59;
                adapterCounterB = step % 128;
                Object decoded;
                // The parity of step chooses one of two argument sets, each computed from platform
                // getters. The first set passes reverse as true and the second as false.
                if ((step % 2 == 0 ? 88 : 93) != 93) {
                    int length = 95 - ViewConfiguration.getDoubleTapTimeout() * 36;
                    int shift = ImageFormat.getBitsPerPixel(0) * 16;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) + 13277;
                    Object[] decrypted = new Object[1];
                    decryptText(length, "",
                            true, shift, offset, decrypted);
                    decoded = decrypted[0];
                } else {
                    int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 63;
                    int shift = ImageFormat.getBitsPerPixel(0) + 20;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 267 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] decrypted = new Object[1];
                    decryptText(length, "",
                            false, shift, offset, decrypted);
                    decoded = decrypted[0];
                }
                // intern returns the canonical instance, so equal texts from repeated calls are
                // one String object.
                String q = ((String) decoded).intern();
                int next = adapterCounterA + 107;
                adapterCounterB = next % 128;
                return q;
            }

            // Fills placeholder 1 with the entity's name, or with SQL NULL when getName returns
            // null. The labelled block jumps to bindString only for a non-null name.
            private static void bindConfig(SupportSQLiteStatement stmt,
                    com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig config) {
                int step = adapterCounterB + 61;
                adapterCounterA = step % 128;
                bindValue: {
                    if ((step % 2 != 0 ? 74 : 42) != 42) {
                        String name = config.getName();
                        try {
                            int trap = 67 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (name != null) {
                            break bindValue;
                        }
                    } else if ((config.getName() == null ? 21 : 27) == 27) {
                        break bindValue;
                    }
                    int next = adapterCounterA + 107;
                    adapterCounterB = next % 128;
                    // Reached only when the name is null. Returning here skips bindString.
                    stmt.bindNull(1);
                    return;
                }
                // Reached only by a break, and each break is taken only after a non-null name was
                // seen.
                stmt.bindString(1, config.getName());
                int next = adapterCounterB + 85;
                adapterCounterA = next % 128;
            }

            // Decodes an obfuscated string into out[0].
            private static void decryptText(int length, String enc, boolean reverse, int shift, int offset, Object[] out) {
                try {
                    int step = stepB + 125;
                    stepA = step % 128;
                    // enc becomes a char array when present. result is sized by length, not by
                    // enc.
                    char[] source = (char[]) ((enc != null ? 1 : 0) != 1 ? enc : enc.toCharArray());
                    DecodeState st = new DecodeState();
                    char[] result = new char[length];
                    // DecodeState carries the loop position. Nothing in this loop body changes
                    // st.index except what the reflective calls do with st, so the loop ends only
                    // if one of them advances it.
                    st.index = 0;
                    while (st.index < length) {
                        int loopStep = stepA + 91;
                        stepB = loopStep % 128;
                        st.current = source[st.index];
                        // Each char first gets offset added. It is then replaced by what a
                        // reflective static (int, int) method returns for it and keyConst.
                        result[st.index] = (char) (offset + st.current);
                        int position = st.index;
                        char c = result[position];
                        int key = keyConst;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            // Looks up the method by a fixed int key. On a miss it finds the class
                            // with ReflectionCache.findClass and the method name with
                            // decryptBytes, then caches the method, so later chars skip the
                            // reflective lookup.
                            Object m = ReflectionCache.methodCache.get(1630612370);
                            if (m == null) {
                                Class cls = (Class) ReflectionCache.findClass((char) (KeyEvent.getMaxKeyCode()
                                        >> 16), ExpandableListView.getPackedPositionChild(0L) + 34,
                                        456 - TextUtils.getTrimmedLength(""));
                                byte key1 = (byte) 0;
                                byte key2 = (byte) key1;
                                Object[] res = new Object[1];
                                decryptBytes(key1, key2, (byte) (key2 + 1), res);
                                m = cls.getMethod((String) res[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1630612370, m);
                            }
                            charValue = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps whatever the target throws in
                            // InvocationTargetException. Rethrowing the cause lets the original
                            // exception reach the caller, and a Throwable without a cause is
                            // rethrown as is.
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                        result[position] = charValue;
                        try {
                            Object[] args = new Object[2];
                            // Passes the DecodeState as both arguments to a second cached static
                            // (Object, Object) method. This runs once per character, after that
                            // char is stored.
                            args[1] = st;
                            args[0] = st;
                            Object m2 = ReflectionCache.methodCache.get(-866496440);
                            if (m2 == null) {
                                char classKey = (char) (49404 - TextUtils.indexOf("", '0', 0, 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class cls = (Class) ReflectionCache.findClass(classKey,
                                        39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        369 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] res = new Object[1];
                                decryptBytes(b1, b2, (byte) b2, res);
                                m2 = cls.getMethod((String) res[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-866496440, m2);
                            }
                            ((Method) m2).invoke(null, args);
                        } catch (Throwable t3) {
                            Throwable t4 = t3.getCause();
                            if (t4 != null) {
                                throw t4;
                            }
                            throw t3;
                        }
                        int endStep = stepB + 47;
                        stepA = endStep % 128;
                    }
                    // Rotates left by shift: the chars from position shift onward move to the
                    // front, and the first shift chars move to the end. Example: with length 5 and
                    // shift 2, abcde becomes cdeab. A shift above length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (shift > 0) {
                        st.shift = shift;
                        char[] tmp = new char[length];
                        System.arraycopy(result, 0, tmp, 0, length);
                        System.arraycopy(tmp, 0, result, length - st.shift, st.shift);
                        System.arraycopy(tmp, st.shift, result, 0, length - st.shift);
                    }
                    // With reverse true, the rotated chars are copied back to front, so abc
                    // becomes cba. As in the first loop, only the reflective call on st can
                    // advance st.index.
                    if ((reverse ? 0 : 1) == 0) {
                        int reverseStep = stepA + 77;
                        stepB = reverseStep % 128;
                        char[] reversed = new char[length];
                        st.index = 0;
                        while (st.index < length) {
                            int loopStep = stepB + 13;
                            stepA = loopStep % 128;
                            reversed[st.index] = result[length - st.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = st;
                                args[0] = st;
                                // Uses the same cache key as the first loop, so whichever loop
                                // runs first stores the method for both.
                                Object m2 = ReflectionCache.methodCache.get(-866496440);
                                if (m2 == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class cls = (Class) ReflectionCache.findClass((char) ((complexToFloat
                                            > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 49405),
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37,
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 369);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] objArr = new Object[1];
                                    decryptBytes(b1, b2, (byte) b2, objArr);
                                    m2 = cls.getMethod((String) objArr[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-866496440, m2);
                                }
                                ((Method) m2).invoke(null, args);
                            } catch (Throwable t3) {
                                Throwable t4 = t3.getCause();
                                if (t4 != null) {
                                    throw t4;
                                }
                                throw t3;
                            }
                            int endStep = stepA + 9;
                            stepB = endStep % 128;
                        }
                        int doneStep = stepB + 99;
                        stepA = doneStep % 128;
                        result = reversed;
                    }
                    // The chars become the String handed back in out[0], the only way this void
                    // method returns its result.
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    // sneakyThrow rethrows any Throwable unchanged, checked or not, so this method
                    // needs no throws clause.
                    throw ModuleTypeDao_Impl.sneakyThrow(thrown);
                }
            }

            // Builds a String of total = 1 - 4a bytes. The first byte is keyA, or a value derived
            // from index when queryKeyBytes is null. Each later byte subtracts the queryKeyBytes
            // entry at index, which starts at 4 - 3b. decryptText uses the result as a method
            // name.
            private static void decryptBytes(byte a, short b, short c, Object[] outStr) {
                int index = 4 - b * 3;
                byte[] work = queryKeyBytes;
                int keyA = c * 2 + 107;
                int total = 1 - a * 4;
                byte[] v = new byte[total];
                int position;
                int value;
                if (work == null) {
                    position = 0;
                    value = -total + index++;
                } else {
                    position = 0;
                    value = keyA;
                }
                while (true) {
                    int nextPosition = position + 1;
                    v[position] = (byte) value;
                    if (nextPosition == total) {
                        // The String(byte[], int) constructor puts 0 in the high byte of each
                        // char, so each byte maps to one char from 0 to 255.
                        outStr[0] = new String(v, 0);
                        return;
                    }
                    byte delta = work[index];
                    index++;
                    position = nextPosition;
                    value = -delta + value;
                }
            }

            // The adapter's static initializer calls this before it sets its counters.
            static void initKeys() {
                queryKeyBytes = new byte[]{};
                keyOffset = 138;
            }
        };
    }

    @Override
    public final void insertAll(com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig... entity) {
        int step = counterA + 83;
        counterB = step % 128;
        // Room throws here when this blocking call comes from a coroutine context that belongs to
        // a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert binds and runs the compiled statement once per entity. An empty array runs
            // none, and the empty transaction still commits.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // The finally block closes the transaction opened above on every path, including when
            // insert throws.
            this.database.endTransaction();
        }
        int next = counterB + 111;
        counterA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Maybe<String> getModuleTypeName(String entity) {
        int step = counterA + 81;
        counterB = step % 128;
        ExpandableListView.getPackedPositionType(0L);
        // decodeText produces the query text into objArr[0], with stepVal computed from Color.rgb.
        int offset = -16777089 - Color.rgb(0, 0, 0);
        Object[] objArr = new Object[1];
        decodeText(offset, null, null,
                "",
                objArr);
        // acquire takes a query object from Room's shared pool, sized for one argument. The
        // Callable's finalize hands it back with release.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
        if ((entity == null ? 0 : 1) != 0) {
            // A non-null name fills placeholder 1.
            _statement.bindString(1, entity);
        } else {
            int nullStep = counterB + 87;
            counterA = nullStep % 128;
            if ((nullStep % 2 != 0 ? 63 : 83) != 63) {
                _statement.bindNull(1);
            } else {
                _statement.bindNull(0);
            }
        }
        // Captured so the Callable can pass this DAO to databaseOf.
        ModuleTypeDao_Impl _self = this;
        // fromCallable defers the work until subscription and reruns it for each subscriber. In
        // RxJava 2, a null from the Callable completes the Maybe empty instead of raising an
        // error.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static int callStep;
            private static int callCounter = 1;

            @Override
            public final Object call() throws Exception {
                int step = callCounter + 17;
                callStep = step % 128;
                String name = queryName();
                int next = callCounter + 119;
                callStep = next % 128;
                return name;
            }

            // Runs the bound query, reads column 0 of the first row, and closes the cursor on
            // every path. name stays null when no row matched or the column is NULL, and the Maybe
            // then completes empty.
            private String queryName() throws Exception {
                try {
                    int step = callStep + 123;
                    callCounter = step % 128;
                    RoomDatabase db = ModuleTypeDao_Impl.databaseOf(_self);
                    RoomSQLiteQuery query = _statement;
                    String name = null;
                    // maybeCopy false reads the cursor directly, and the null argument means there
                    // is no cancellation signal.
                    Cursor _cursor = DBUtil.query(db, query, false, null);
                    readRow: {
                        Throwable failure;
                        try {
                            // moveToFirst returns false when no row matched. The labelled break
                            // then skips reading, and name stays null.
                            if ((_cursor.moveToFirst() ? 0 : 1) == 1) {
                                break readRow;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            _cursor.close();
                            throw failure;
                        }
                        int rowStep = callStep + 67;
                        callCounter = rowStep % 128;
                        int parity = rowStep % 2;
                        try {
                            // Both parity branches test the same condition: a NULL in column 0
                            // breaks out and leaves name null.
                            if ((parity == 0 ? 5 : 65) != 5) {
                                if (_cursor.isNull(0)) {
                                    break readRow;
                                }
                            } else if ((!_cursor.isNull(0) ? 49 : 19) == 19) {
                                break readRow;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            _cursor.close();
                            throw failure;
                        }
                        int readStep = callCounter + 37;
                        callStep = readStep % 128;
                        try {
                            // Column 0 is the only column read, so the name must be the first
                            // column the query selects.
                            name = _cursor.getString(0);
                            break readRow;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        // Reached only when getString threw. The cursor is closed before the
                        // failure is rethrown.
                        _cursor.close();
                        throw failure;
                    }
                    // Closes the cursor on each normal exit before returning the name or null.
                    _cursor.close();
                    return name;
                } catch (Throwable thrown) {
                    // Rethrows without wrapping, so subscribers to the Maybe see the original
                    // error.
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            protected final void finalize() {
                int step = callCounter + 95;
                callStep = step % 128;
                _statement.release();
                int next = callCounter + 1;
                callStep = next % 128;
            }

            // The cast to T is erased at run time, so the Throwable is thrown as it is, while the
            // compiler treats the call as returning RuntimeException.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = counterB + 45;
        counterA = next % 128;
        return maybe;
    }

    /**
     * Tells Room which type converter classes this DAO needs. Both branches pick
     * Collections.emptyList, so none are declared.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = counterB + 89;
        counterA = step % 128;
        List emptyList;
        if ((step % 2 != 0 ? 58 : 30) != 58) {
            emptyList = Collections.emptyList();
        } else {
            emptyList = Collections.emptyList();
            try {
                int trap = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 111;
        counterA = next % 128;
        return emptyList;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeText(int stepVal, int[] tabB2, String enc2, String enc1, Object[] out) {
        // Which input feeds out[0] depends on encodedMode and reverseMode. Each output char is a
        // table lookup minus intValue.
        try {
            byte[] encodedBytes = (byte[]) ((enc1 != null ? 1 : 0) == 1 ? enc1.getBytes("") : enc1);
            Object chars;
            // enc2 becomes a char array when present; only the reverseMode path reads it.
            if ((enc2 != null ? 0 : 1) != 1) {
                int step = stateSlotA + 61;
                stateSlotB = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    chars = enc2.toCharArray();
                    try {
                        int trap = 13 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = enc2.toCharArray();
                }
            } else {
                chars = enc2;
            }
            char[] encodedChars = (char[]) chars;
            CharCursor tmp = new CharCursor();
            char[] table = charTable;
            // A non-null charTable is copied through a reflective static (int) method that returns
            // a Character per entry. The mapped copy replaces table for this call only, and
            // charTable itself is left as it was.
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                int position = 0;
                while ((position < length ? 1 : 0) != 0) {
                    int step = stateSlotB + 119;
                    stateSlotA = step % 128;
                    if (step % 2 != 0) {
                        char c = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Cached under its own key. On a miss, the class comes from
                            // ReflectionCache.findClass and the name from decodeKeyString, with an
                            // argument taken from keyBytes.length.
                            Object m = ReflectionCache.methodCache.get(2002622378);
                            if (m == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char classKey = (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int nameLength = 25 - Color.argb(0, 0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.findClass(classKey, nameLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 430);
                                byte b2 = (byte) keyBytes.length;
                                Object[] objArr = new Object[1];
                                decodeKeyString((byte) 0, b2, (byte) (b2 - 4), objArr);
                                m = cls.getMethod((String) objArr[0], int.class);
                                ReflectionCache.methodCache.put(2002622378, m);
                            }
                            charValue = (Character) ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable t2 = t.getCause();
                            if (t2 != null) {
                                throw t2;
                            }
                            throw t;
                        }
                        decodedTable[position] = charValue;
                        position >>>= 1;
                        continue;
                    }
                    char c = table[position];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object m = ReflectionCache.methodCache.get(2002622378);
                        if (m == null) {
                            char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int nameLength = KeyEvent.getDeadChar(0, 0) + 25;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.findClass(classKey, nameLength,
                                    430 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte b2 = (byte) keyBytes.length;
                            Object[] objArr = new Object[1];
                            decodeKeyString((byte) 0, b2, (byte) (b2 - 4), objArr);
                            m = cls.getMethod((String) objArr[0], int.class);
                            ReflectionCache.methodCache.put(2002622378, m);
                        }
                        charValue = (Character) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable t2 = t.getCause();
                        if (t2 != null) {
                            throw t2;
                        }
                        throw t;
                    }
                    decodedTable[position] = charValue;
                    position++;
                }
                table = decodedTable;
            }
            // keySalt goes through another cached reflective (int) method. The Integer it returns
            // is subtracted from each looked-up char below.
            int salt = keySalt;
            int intValue;
            try {
                Object[] args = {salt};
                Object m2 = ReflectionCache.methodCache.get(809606240);
                if (m2 == null) {
                    Class cls2 = (Class) ReflectionCache.findClass((char) Color.red(0),
                            (byte) KeyEvent.getModifierMetaStateMask() + 28, 507 - TextUtils.indexOf("", "", 0));
                    byte b3 = (byte) 0;
                    byte b4 = (byte) (b3 + 5);
                    Object[] objArr2 = new Object[1];
                    decodeKeyString(b3, b4, (byte) (b4 - 5), objArr2);
                    m2 = cls2.getMethod((String) objArr2[0], int.class);
                    ReflectionCache.methodCache.put(809606240, m2);
                }
                intValue = (Integer) ((Method) m2).invoke(null, args);
            } catch (Throwable t) {
                Throwable t2 = t.getCause();
                if (t2 != null) {
                    throw t2;
                }
                throw t;
            }
            if ((encodedMode ? 32 : 90) != 90) {
                int step = stateSlotB + 63;
                stateSlotA = step % 128;
                tmp.length = encodedBytes.length;
                char[] tmpStr = new char[tmp.length];
                tmp.index = 0;
                // tmp holds the position and the length. Nothing here changes tmp.index except
                // what the reflective call does with tmp, so the loop ends only if that call
                // advances it.
                while ((tmp.index < tmp.length ? 15 : 31) != 31) {
                    int loopStep = stateSlotA + 57;
                    stateSlotB = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        tmpStr[tmp.index] = (char) (table[encodedBytes[tmp.length * 0 / tmp.index] % stepVal] % intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = tmp;
                            args[0] = tmp;
                            // All three output loops share one cache key, so this method is found
                            // once and reused by each of them.
                            Object m3 = ReflectionCache.methodCache.get(1617590677);
                            if (m3 == null) {
                                Class cls3 = (Class) ReflectionCache.findClass((char) (android.os.Process.myPid()
                                        >> 22), 36 - Gravity.getAbsoluteGravity(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 757);
                                byte b5 = (byte) 0;
                                byte b6 = (byte) b5;
                                Object[] objArr3 = new Object[1];
                                decodeKeyString(b5, b6, (byte) b6, objArr3);
                                m3 = cls3.getMethod((String) objArr3[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1617590677, m3);
                            }
                            ((Method) m3).invoke(null, args);
                            continue;
                        } catch (Throwable t3) {
                            Throwable t4 = t3.getCause();
                            if (t4 != null) {
                                throw t4;
                            }
                            throw t3;
                        }
                    }
                    // Reads enc1's bytes from last to first: with 3 bytes, output index 0 uses
                    // byte 2 and index 2 uses byte 0. Each byte plus stepVal indexes table, and
                    // intValue is subtracted.
                    tmpStr[tmp.index] = (char) (table[encodedBytes[tmp.length - 1 - tmp.index] + stepVal] - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = tmp;
                        args[0] = tmp;
                        Object m3 = ReflectionCache.methodCache.get(1617590677);
                        if (m3 == null) {
                            Class cls3 = (Class) ReflectionCache.findClass((char) TextUtils.getCapsMode("",
                                    0, 0), 36 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    756 - TextUtils.getTrimmedLength(""));
                            byte b5 = (byte) 0;
                            byte b6 = (byte) b5;
                            Object[] objArr3 = new Object[1];
                            decodeKeyString(b5, b6, (byte) b6, objArr3);
                            m3 = cls3.getMethod((String) objArr3[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1617590677, m3);
                        }
                        ((Method) m3).invoke(null, args);
                    } catch (Throwable t3) {
                        Throwable t4 = t3.getCause();
                        if (t4 != null) {
                            throw t4;
                        }
                        throw t3;
                    }
                }
                out[0] = new String(tmpStr);
                return;
            }
            // The reverseMode path works over enc2's chars, last to first. It subtracts stepVal
            // from each char before indexing table, and again relies on the reflective call to
            // advance tmp.index.
            if ((reverseMode ? 67 : 57) != 57) {
                tmp.length = encodedChars.length;
                char[] tmpStr = new char[tmp.length];
                tmp.index = 0;
                while (tmp.index < tmp.length) {
                    tmpStr[tmp.index] = (char) (table[encodedChars[tmp.length - 1 - tmp.index] - stepVal] - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = tmp;
                        args[0] = tmp;
                        Object m4 = ReflectionCache.methodCache.get(1617590677);
                        if (m4 == null) {
                            Class cls4 = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getJumpTapTimeout()
                                    >> 16), 36 - Color.green(0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 756);
                            byte b7 = (byte) 0;
                            byte b8 = (byte) b7;
                            Object[] objArr4 = new Object[1];
                            decodeKeyString(b7, b8, (byte) b8, objArr4);
                            m4 = cls4.getMethod((String) objArr4[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1617590677, m4);
                        }
                        ((Method) m4).invoke(null, args);
                    } catch (Throwable t5) {
                        Throwable t6 = t5.getCause();
                        if (t6 != null) {
                            throw t6;
                        }
                        throw t5;
                    }
                }
                out[0] = new String(tmpStr);
                return;
            }
            // Fallback path over the int array tabB2, read from last to first. It is the only
            // output loop that advances tmp.index itself, with no reflective call.
            tmp.length = tabB2.length;
            char[] tmpStr = new char[tmp.length];
            tmp.index = 0;
            while (tmp.index < tmp.length) {
                tmpStr[tmp.index] = (char) (table[tabB2[tmp.length - 1 - tmp.index] - stepVal] - intValue);
                tmp.index++;
            }
            out[0] = new String(tmpStr);
        } catch (Throwable t7) {
            // Any Throwable leaves unchanged through sneakyThrow.
            throw sneakyThrow(t7);
        }
    }

    /**
     * Builds a String of len2 = 1 - 2 * key bytes. The first byte is 119 - totalLen, plus last
     * when keyBytes is null. Each later byte adds the keyBytes entry at base, which starts at 4 *
     * initStep + 4. Example: key -1 gives 3 bytes and reads keyBytes at base and base + 1. The
     * result serves as a method name for cls.getMethod.
     */
    private static void decodeKeyString(byte key, int totalLen, byte initStep, Object[] out) {
        int stepV = 119 - totalLen;
        int len2 = 1 - key * 2;
        int base = initStep * 4 + 4;
        byte[] work = keyBytes;
        byte[] arr = new byte[len2];
        int last = len2 - 1;
        int i;
        if (work == null) {
            i = 0;
            base++;
            stepV = last + stepV;
        } else {
            i = 0;
        }
        while (true) {
            arr[i] = (byte) stepV;
            if (i == last) {
                // Each byte becomes one char with a zero high byte.
                out[0] = new String(arr, 0);
                return;
            }
            i++;
            byte sb2 = work[base];
            base++;
            stepV += sb2;
        }
    }

    /**
     * The class's static initializer calls this before it assigns the other static fields.
     */
    static void initState() {
        keyBytes = new byte[]{};
        keySeed = 166;
    }

    /**
     * The erased cast lets any Throwable, checked or not, leave a method that has no throws
     * clause. Returning RuntimeException lets callers write throw sneakyThrow(t), so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

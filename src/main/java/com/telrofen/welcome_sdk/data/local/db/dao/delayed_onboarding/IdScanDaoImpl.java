/*
 * Implements Room data access for IdScan rows. It can insert one scan and return its row id,
 * overwrite a scan by its id, delete every row, load one scan by id, and load a list of scans.
 * Each public method returns an RxJava Single, Completable or Maybe whose callable runs the SQL
 * only when subscribed, and the writes run inside a Room transaction. The constructor builds three
 * statement helpers on one RoomDatabase, and the anonymous callables reach them through static
 * accessors. SQL text and column names are built at run time by decoder routines that call helper
 * methods found by reflection and cached in MethodCache.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.a.b.BlockState;
import com.a.b.DecodeCursor;
import com.a.b.DecodeState;
import com.guard.strings.RotateState;
import com.guard.strings.SeedState;
import com.guard.strings.TableCursor;
import com.a.b.MethodCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.IdTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity.IdScan;
import com.telrofen.welcome_sdk.modules.IdScan.IdType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase and three reusable statement helpers, all created in the constructor.
 * Every RxJava result it returns waits until subscription before it touches the database.
 */
public final class IdScanDaoImpl {
    /**
     * Byte source read by the decodeMethodName routines. It starts as null and is replaced by
     * initStatics during class initialization, and that value decides whether the null branch in
     * decodeMethodName can apply.
     */
    public static byte[] decodeKey = null;
    /**
     * Set to 0 in the static block and then to 117 by initStatics. decodeTableString uses its low
     * two bits (117 & 3 = 1) as a seed when it resolves a helper name.
     */
    public static int keyShift;
    /**
     * cipherStep and cipherTurn are advanced only inside decodeTableString. Each write is a sum
     * taken % 128, so both stay in 0..127.
     */
    private static int cipherStep;
    private static int cipherTurn;
    /**
     * flowStep and flowTurn are advanced by the accessors and public methods. Each write is a sum
     * taken % 128, and the parity of the sum picks which branch runs. They are static, so every
     * DAO instance shares the same pair.
     */
    private static int flowStep;
    private static int flowTurn;
    /**
     * Character source for decodeTableString, which reads cipherTable[offset + i] for each i below
     * length. offset + length must not pass its end, or an ArrayIndexOutOfBoundsException is
     * rethrown through sneakyThrow.
     */
    private static char[] cipherTable;
    /**
     * Passed unchanged as the seed argument to the per-character mixing helper in
     * decodeTableString, once for every output character.
     */
    private static long cipherSeed;
    /**
     * Kept so the entity binders and cursor readers can fetch it through getConverter. The enum
     * mapping itself goes through the static IdTypeConverter.toInt and fromInt calls.
     */
    private final IdTypeConverter converter = new IdTypeConverter();
    /**
     * Shared by every statement helper. It also runs the transactions around each write and the
     * DBUtil.query calls on reads.
     */
    private final RoomDatabase database;
    /**
     * Binds nine IdScan fields to positions 1 through 9 and runs the insert whose SQL its
     * createQuery returns. insertIdScan is its only user.
     */
    private final EntityInsertionAdapter<IdScan> insertAdapter;
    /**
     * Used by update(). Its binder fills positions 1 to 9 with the entity fields and position 10
     * with the id again, so the statement's key matches the row being written.
     */
    private final EntityDeletionOrUpdateAdapter<IdScan> deleteAdapter;
    /**
     * Parameterless shared statement executed by deleteAll(). It must be acquired and released
     * around each use so Room can reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    static {
        // Set before initStatics runs, so the call below leaves keyShift at 117. The order of
        // these assignments fixes the final values.
        keyShift = 0;
        // Fills decodeKey and keyShift. It must run before any decoder in this class is called,
        // because each decoder reads one or both.
        initStatics();
        cipherStep = 0;
        cipherTurn = 1;
        flowStep = 0;
        flowTurn = 1;
        cipherTable = new char[]{};
        cipherSeed = -1991794112015211581L;
    }

    /**
     * Static accessor that lets the anonymous callables reach the private insertAdapter. It also
     * sets flowStep to (flowTurn + 9) % 128 and then flowTurn to (flowStep + 37) % 128. For
     * example, flowTurn 1 gives flowStep 10 and then flowTurn 47.
     */
    static EntityInsertionAdapter getInsertAdapter(IdScanDaoImpl dao) {
        int step = flowTurn + 9;
        int next = flowStep = step % 128;
        int parity = step % 2;
        EntityInsertionAdapter<IdScan> adapter = dao.insertAdapter;
        int nextStep = next + 37;
        flowTurn = nextStep % 128;
        int nextParity = nextStep % 2;
        return adapter;
    }

    /**
     * Returns the DAO's RoomDatabase to the callables. With flowTurn at 1, step is 16 (even), turn
     * becomes 60 and flowStep 60; because 60 is even, the database is returned. The parity of
     * these sums decides which path runs.
     */
    static RoomDatabase getDatabase(IdScanDaoImpl dao) {
        int turn = flowTurn;
        int step = turn + 15;
        flowStep = step % 128;
        int even = step % 2 != 0 ? 0 : 1;
        RoomDatabase roomDatabase = dao.database;
        if (even == 1) {
            turn += 59;
            flowStep = turn % 128;
            if ((turn % 2 != 0 ? 95 : 47) != 95) {
                return roomDatabase;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the shared delete-all statement when flowTurn + 79 is even, then sets flowTurn to
     * (flowStep + 1) % 128. For example, flowTurn 47 gives step 126, flowStep 126 and then
     * flowTurn 127.
     */
    static SharedSQLiteStatement getDeleteAllStatement(IdScanDaoImpl dao) {
        int step = flowTurn + 79;
        int next = flowStep = step % 128;
        int even = step % 2 != 0 ? 0 : 1;
        SharedSQLiteStatement statement = dao.deleteAllStatement;
        if (even == 1) {
            int nextStep = next + 1;
            flowTurn = nextStep % 128;
            int nextParity = nextStep % 2;
            return statement;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the converter when flowTurn + 47 is even. For example, flowTurn 1 gives 48, so
     * flowStep becomes 48 and the converter is returned.
     */
    static IdTypeConverter getConverter(IdScanDaoImpl dao) {
        int step = flowTurn + 47;
        flowStep = step % 128;
        int odd = step % 2 != 0 ? 1 : 0;
        IdTypeConverter typeConverter = dao.converter;
        if (odd != 1) {
            return typeConverter;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads flowStep instead of flowTurn: it sets flowTurn to (flowStep + 91) % 128 and returns
     * the adapter when that sum is odd. For example, flowStep 0 gives 91, which is odd, so
     * update() gets the adapter.
     */
    static EntityDeletionOrUpdateAdapter getDeleteAdapter(IdScanDaoImpl dao) {
        int step = flowStep + 91;
        flowTurn = step % 128;
        int odd = step % 2 == 0 ? 0 : 1;
        EntityDeletionOrUpdateAdapter<IdScan> adapter = dao.deleteAdapter;
        if (odd != 0) {
            return adapter;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the database and builds the three statement helpers on it. Each helper is an
     * anonymous subclass with its own static counters, keys and decoders, so their state is kept
     * apart from the outer class's state.
     */
    public IdScanDaoImpl(RoomDatabase database) {
        this.database = database;
        // Captured by the insert adapter's binder so it can call the converter accessor on this
        // DAO.
        IdScanDaoImpl dao = this;
        // Anonymous insertion adapter. createQuery supplies the insert SQL, and bind sends each
        // entity to bindValues.
        insertAdapter = new EntityInsertionAdapter(database) {
            public static byte[] decodeKey = null;
            public static int keyShift = 0;
            // These counters belong to this anonymous class alone. decodeString advances
            // cipherStep and cipherTurn, and bind, createQuery and bindValues advance flowStep and
            // flowTurn.
            private static int cipherStep;
            private static int cipherTurn;
            private static int flowStep;
            private static int flowTurn;
            // Four key characters used in every round of decodeString. key0 and key2 enter the
            // shift-and-add mix, and key1 and key3 are passed to the reflected round helper.
            private static char key3;
            private static char key1;
            private static char key2;
            private static char key0;

            static {
                // Runs first so decodeKey and keyShift (37 for this adapter) are set before the
                // counters and keys below.
                initStatics();
                cipherStep = 0;
                cipherTurn = 1;
                flowStep = 0;
                flowTurn = 1;
                key3 = '\ud518';
                key1 = '\u84a3';
                key2 = '\ude5d';
                key0 = '\u74eb';
            }

            // Casts the Object entity to IdScan, so any other type raises ClassCastException, and
            // then hands it to bindValues. flowStep becomes (flowTurn + 93) % 128 before binding.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                int step = flowTurn + 93;
                flowStep = step % 128;
                int marker = step % 2 != 0 ? 11 : 69;
                bindValues(statement, (IdScan) entity);
                if (marker == 69) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Produces the insert SQL by running decodeString and interning the result, so
            // repeated calls share one String instance. The parity of flowStep + 51 selects which
            // length expression goes to the decoder.
            @Override
            public final String createQuery() {
                int step = flowStep + 51;
                flowTurn = step % 128;
                int marker = step % 2 == 0 ? 73 : 97;
                int one = 1;
                Object decoded;
                if (marker != 73) {
                    // The sign of getPackedPositionForGroup(0), as -1, 0 or 1, is added to 199.
                    // The sum is the number of characters decodeString keeps in its result.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 199;
                    Object[] out = new Object[1];
                    // The result length comes from this argument, not from the input size. The
                    // decoder keeps only that many leading characters of what it processed.
                    decodeString("",
                            length, out);
                    decoded = out[0];
                } else {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 32038 % (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString("",
                            length, out);
                    decoded = out[0];
                }
                // intern() returns the canonical instance of the decoded SQL. The counters are
                // then advanced again before the text is returned.
                String query = ((String) decoded).intern();
                int nextStep = flowTurn + 61;
                flowStep = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : one) == 0) {
                    return query;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Binds columns at fixed positions: 1 id, 2 name, 3 path, 4 uri, 5 complete as 0 or 1,
            // 6 tag, 7 type through IdTypeConverter.toInt, 8 uploaded as 0 or 1, 9 deletable as 0
            // or 1. Nullable strings get bindNull instead of bindString, because the framework's
            // bindString rejects null. This order must match the column list in the insert SQL.
            private void bindValues(SupportSQLiteStatement statement, IdScan value) {
                int step = flowStep + 63;
                flowTurn = step % 128;
                int parity = step % 2;
                long id = value.getId();
                // Starts at 1 and is cleared only when the scan is not deletable. Position 9
                // therefore gets 1 for deletable scans and 0 otherwise.
                int deletable = 1;
                statement.bindLong(1, id);
                // The 86 and 33 markers only encode the null check. A null name yields 86, which
                // differs from 33, so position 2 is bound to NULL.
                if ((value.getName() == null ? 86 : 33) != 33) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if ((value.getPath() == null ? 40 : 56) != 56) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                    int nextStep = flowStep + 83;
                    flowTurn = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                if ((value.getUri() == null ? 0 : 1) != 0) {
                    statement.bindString(4, value.getUri());
                } else {
                    int nextStep = flowTurn + 89;
                    flowStep = nextStep % 128;
                    if (nextStep % 2 != 0) {}
                    statement.bindNull(4);
                }
                statement.bindLong(5, value.isComplete() ? 1 : 0);
                if (value.getTag() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTag());
                }
                IdScanDaoImpl.getConverter(dao);
                // The enum is stored as whatever integer IdTypeConverter.toInt assigns. The
                // readers map it back with fromInt, so the two must stay inverse to each other.
                statement.bindLong(7, IdTypeConverter.toInt(value.getType()));
                statement.bindLong(8, value.isUploaded() ? 1 : 0);
                if ((value.isDeletable() ? 0 : 1) == 1) {
                    int nextStep = flowTurn + 7;
                    flowStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    deletable = 0;
                }
                statement.bindLong(9, deletable);
            }

            // Two-character block cipher with 16 rounds per block.
            private static void decodeString(String encoded, int length, Object[] out) {
                // Works on the input two characters at a time. Each pair is copied into block,
                // mixed for sixteen rounds and written back to the same positions of result, and
                // then a reflected helper advances state.index. The input length must be even,
                // because chars[state.index + 1] is read for every pair.
                try {
                    int turn = cipherStep;
                    int step = turn + 25;
                    cipherTurn = step % 128;
                    int parity = step % 2;
                    Object source;
                    // A null input stays null. The later chars.length then raises
                    // NullPointerException, which the outer catch rethrows unchanged through
                    // sneakyThrow.
                    if ((encoded != null ? 1 : 0) != 0) {
                        turn += 125;
                        cipherTurn = turn % 128;
                        if (turn % 2 == 0) {
                            encoded.toCharArray();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    // BlockState carries the current pair index. The loop depends on the reflected
                    // advance helper to move it, since nothing else in this method increments it.
                    BlockState state = new BlockState();
                    char[] result = new char[chars.length];
                    state.index = 0;
                    char[] block = new char[2];
                    while (state.index < chars.length) {
                        int loopStep = cipherTurn + 3;
                        cipherStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        block[0] = chars[state.index];
                        block[1] = chars[state.index + 1];
                        // Each pair restarts sum at the same starting value and lowers it after
                        // every round. Pairs therefore decode independently of one another.
                        int sum = 58224;
                        int round = 0;
                        while (true) {
                            // After the sixteenth round the pair is stored and the advance helper
                            // runs once. The break then returns to the outer loop, which tests
                            // whether another pair remains.
                            if ((round < 16 ? 1 : 0) != 1) {
                                result[state.index] = block[0];
                                result[state.index + 1] = block[1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Looks up the advance helper in the shared MethodCache by a
                                    // fixed key. It is resolved by reflection only on the first
                                    // miss, and later calls reuse the cached Method.
                                    Object method = MethodCache.methods.get(-721912793);
                                    if (method == null) {
                                        method = ((Class) MethodCache.loadClass((char) ((ViewConfiguration.getPressedStateDuration()
                                                >> 16) + 8460), View.MeasureSpec.getSize(0) + 22,
                                                TextUtils.lastIndexOf("", '0') + 1))
                                                .getMethod("", Object.class, Object.class);
                                        MethodCache.methods.put(-721912793, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    break;
                                } catch (Throwable e) {
                                    // Reflection wraps a helper's exception in
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the helper's own exception. A throwable without a
                                    // cause is rethrown as it is.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            int roundStep = cipherTurn + 21;
                            cipherStep = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Mixes the left half. Java precedence applies + and << before ^, so
                            // the value is (left + sum) XOR ((left << 4) + key0 folded through the
                            // long constant and cut to a char).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0xddbbbd1ad120ea69L);
                            int shifted = left >>> 5;
                            char roundKey = key1;
                            char newRight;
                            try {
                                // The round helper receives the right half, the mix, left >>> 5
                                // and key1, and returns the new right half as a Character, which
                                // is unboxed into newRight.
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = MethodCache.methods.get(1653212730);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class loaded = (Class) MethodCache.loadClass((char) (29756
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            36 - TextUtils.indexOf("", '0'),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 287);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    // With zero seeds this name decoder works out a length of 1.
                                    // It writes only its starting value and never indexes
                                    // decodeKey.
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(1653212730, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The new right half is stored before the left half is mixed, so the
                            // second step of the round uses the updated value.
                            block[1] = newRight;
                            char currentLeft = block[0];
                            // The same mix as for the left half, now applied to the new right half
                            // with key2. key3 is then passed to the helper.
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0xddbbbd1ad120ea69L);
                            int shiftedRight = newRight >>> 5;
                            char finalKey = key3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) finalKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = MethodCache.methods.get(1653212730);
                                if (method == null) {
                                    char classKey = (char) (29755 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class loaded = (Class) MethodCache.loadClass(classKey,
                                            37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            View.resolveSizeAndState(0, 0, 0) + 286);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(1653212730, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block[0] = newLeft;
                            // sum is lowered after both halves are done, so each of the sixteen
                            // rounds uses a different additive term. The int is allowed to wrap.
                            sum -= 40503;
                            round++;
                        }
                    }
                    // Keeps only the first length characters of result. A length larger than the
                    // input raises StringIndexOutOfBoundsException, which the catch below
                    // rethrows.
                    out[0] = new String(result, 0, length);
                } catch (Throwable thrown) {
                    // sneakyThrow rethrows any throwable, checked or not, without wrapping it.
                    // Callers see the original exception type.
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Builds a byte string of length lengthSeed * 2 + 1. Byte 0 is the starting value
            // valueSeed * 3 + 117, and each later byte adds the next decodeKey entry, read upward
            // from positionSeed * 2 + 4. For example, lengthSeed 1 gives three bytes and reads two
            // entries. The bytes become chars through String(byte[], int hibyte), which here uses
            // a high byte of 0.
            private static void decodeMethodName(int positionSeed, int valueSeed, byte lengthSeed, Object[] out) {
                byte[] key = decodeKey;
                int value = valueSeed * 3 + 117;
                int length = lengthSeed * 2 + 1;
                int position = positionSeed * 2 + 4;
                byte[] result = new byte[length];
                int index = -1;
                int last = length - 1;
                // When decodeKey is null, the starting value becomes last + position and reading
                // starts one slot later.
                if (key == null) {
                    int previous = position;
                    position++;
                    value = last + previous;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = key[position];
                    position++;
                    value += delta;
                }
            }

            // Called from the static block before the counters and keys are set. It sets decodeKey
            // and sets keyShift to 37 for this adapter.
            static void initStatics() {
                decodeKey = new byte[]{};
                keyShift = 37;
            }
        };
        // A separate reference to this DAO, captured by the update adapter's binder so it can call
        // the converter accessor.
        final IdScanDaoImpl updateDao = dao;
        // Anonymous update adapter. Its createQuery supplies the update SQL, and its bind fills
        // ten positions through bindEntity.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            public static byte[] decodeKey = null;
            public static int keyShift = 0;
            private static int cipherStep;
            private static int cipherTurn;
            private static int flowStep;
            private static int flowTurn;
            private static char key3;
            private static char key1;
            private static char key2;
            private static char key0;

            static {
                initStatics();
                cipherStep = 0;
                cipherTurn = 1;
                flowStep = 0;
                flowTurn = 1;
                // These key characters differ from the insert adapter's, so this decodeString
                // gives a different output for the same input.
                key3 = '\u319a';
                key1 = '\u5b20';
                key2 = '\u6f8f';
                key0 = '\u7221';
            }

            // Hands the cast entity to bindEntity, then sets flowTurn to (flowStep + 123) % 128.
            // For example, flowStep 0 gives flowTurn 123.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                int step = flowStep + 89;
                flowTurn = step % 128;
                int parity = step % 2;
                bindEntity(statement, (IdScan) entity);
                int nextStep = flowStep + 123;
                flowTurn = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            // Decodes the update SQL and interns it. The parity of flowStep + 65 picks which
            // length expression goes to decodeString.
            @Override
            public final String createQuery() {
                int step = flowStep + 65;
                flowTurn = step % 128;
                Object decoded;
                if ((step % 2 == 0 ? 60 : 27) != 60) {
                    int length = 206 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeString("",
                            length, out);
                    decoded = out[0];
                } else {
                    int length = 12944 >>> TextUtils.indexOf("", '\u001c', 0, 0);
                    Object[] out = new Object[1];
                    decodeString("",
                            length, out);
                    decoded = out[0];
                }
                return ((String) decoded).intern();
            }

            // Uses the insert binder's column order for positions 1 to 9 and binds the id once
            // more at position 10 for the statement's key. A null name, path or tag is bound as
            // NULL.
            private void bindEntity(SupportSQLiteStatement statement, IdScan value) {
                long id = value.getId();
                int one = 1;
                statement.bindLong(1, id);
                if (value.getName() == null) {
                    statement.bindNull(2);
                    int step = flowStep + 37;
                    flowTurn = step % 128;
                    int parity = step % 2;
                } else {
                    statement.bindString(2, value.getName());
                }
                if ((value.getPath() == null ? 1 : 0) != 0) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }
                if (value.getUri() == null) {
                    int step = flowStep + 121;
                    flowTurn = step % 128;
                    if (step % 2 == 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(4);
                    }
                } else {
                    statement.bindString(4, value.getUri());
                }
                int complete;
                // Booleans are stored as integers, 1 for true and 0 for false, and the readers
                // treat any nonzero value as true.
                if (value.isComplete()) {
                    int step = flowStep + 37;
                    flowTurn = step % 128;
                    int parity = step % 2;
                    complete = 1;
                } else {
                    complete = 0;
                }
                statement.bindLong(5, complete);
                if (value.getTag() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTag());
                }
                IdScanDaoImpl.getConverter(updateDao);
                statement.bindLong(7, IdTypeConverter.toInt(value.getType()));
                int uploaded;
                if (value.isUploaded()) {
                    int step = flowStep + 15;
                    flowTurn = step % 128;
                    if (step % 2 != 0) {
                        uploaded = 1;
                    } else {
                        uploaded = 0;
                    }
                } else {
                    uploaded = 0;
                }
                statement.bindLong(8, uploaded);
                statement.bindLong(9, !value.isDeletable() ? 0 : one);
                // Binding the id a second time lets the statement pick out the row by its existing
                // key. The value written at position 1 is the same id.
                statement.bindLong(10, value.getId());
            }

            // Two-character block cipher with 16 rounds per block.
            private static void decodeString(String encoded, int length, Object[] out) {
                // Works like the insert adapter's decodeString but with this adapter's four keys.
                // Here the stored pair and the advance call come after the round loop instead of
                // inside it.
                try {
                    int step = cipherStep + 121;
                    cipherTurn = step % 128;
                    Object source;
                    if (step % 2 == 0) {
                        int marker;
                        try {
                            int trap = 56 / 0;
                            marker = encoded != null ? 14 : 16;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (marker == 14) {
                            source = encoded.toCharArray();
                        } else {
                            source = encoded;
                        }
                    } else if ((encoded != null ? 0 : 1) == 0) {
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    BlockState state = new BlockState();
                    char[] result = new char[chars.length];
                    state.index = 0;
                    char[] block = new char[2];
                    while (true) {
                        // The 76 and 35 markers only test state.index < chars.length. When the
                        // index reaches the end, the first length characters become the result.
                        if ((state.index < chars.length ? 76 : 35) != 76) {
                            out[0] = new String(result, 0, length);
                            return;
                        }
                        block[0] = chars[state.index];
                        block[1] = chars[state.index + 1];
                        int sum = 58224;
                        // Sixteen rounds per pair. Each round updates the right half, then the
                        // left half, and then lowers sum.
                        for (int round = 0; round < 16; round++) {
                            int roundStep = cipherTurn + 109;
                            cipherStep = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0xddbbbd1ad120ea69L);
                            int shifted = left >>> 5;
                            char roundKey = key1;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = MethodCache.methods.get(1653212730);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) MethodCache.loadClass((char) (29755
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            37 - (android.os.Process.myTid() >> 22), TextUtils.indexOf("", "", 0, 0) + 286);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(1653212730, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0xddbbbd1ad120ea69L);
                            int shiftedRight = newRight >>> 5;
                            char finalKey = key3;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) finalKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = MethodCache.methods.get(1653212730);
                                if (method == null) {
                                    Class loaded = (Class) MethodCache.loadClass((char) (29755
                                            - TextUtils.getOffsetAfter("", 0)), 37 - View.getDefaultSize(0, 0),
                                            285 - ImageFormat.getBitsPerPixel(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    MethodCache.methods.put(1653212730, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                        }
                        // After the rounds, the pair is written back to the same two positions it
                        // was read from.
                        result[state.index] = block[0];
                        result[state.index + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The advance helper is cached in MethodCache under the same key the
                            // insert adapter uses. Whichever adapter resolves it first fills the
                            // cache entry for the other.
                            Object method = MethodCache.methods.get(-721912793);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((char) (8460
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        TextUtils.indexOf("", '0', 0, 0) + 23, Color.alpha(0)))
                                        .getMethod("", Object.class, Object.class);
                                MethodCache.methods.put(-721912793, method);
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
                } catch (Throwable thrown) {
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Length is 1 - lengthSeed * 2 and the starting value is valueSeed * 3 + 117. Each
            // later byte subtracts a decodeKey entry. position is raised before every read, so the
            // first entry used is at 4 - positionSeed * 3. With all seeds 0 the length is 1 and no
            // entry is read.
            private static void decodeMethodName(short lengthSeed, short valueSeed, short positionSeed, Object[] out) {
                int value = valueSeed * 3 + 117;
                int position = 3 - positionSeed * 3;
                byte[] key = decodeKey;
                int length = 1 - lengthSeed * 2;
                byte[] result = new byte[length];
                int index;
                // When decodeKey is null, the starting value is replaced by position minus the
                // value computed above.
                if (key == null) {
                    value = -value + position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = (byte) value;
                    if (next == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    position++;
                    value = -key[position] + value;
                    index = next;
                }
            }

            // Runs first in the static block, before the keys are assigned. It sets keyShift to
            // 136 for this adapter.
            static void initStatics() {
                decodeKey = new byte[]{};
                keyShift = 136;
            }
        };
        final IdScanDaoImpl statementDao = dao;
        // Parameterless statement whose SQL comes from decodeStream. deleteAll acquires it, runs
        // it inside a transaction and then releases it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            public static byte[] decodeKey = null;
            public static int keyShift;
            private static int cipherStep;
            private static int cipherTurn;
            private static int flowStep;
            private static int flowTurn;
            // Each of these three keys is XORed with the same long constant and narrowed, and the
            // results mask every output character of decodeStream.
            private static int mixKey;
            private static char charKey;
            private static long longKey;

            static {
                keyShift = 0;
                initStatics();
                cipherStep = 0;
                cipherTurn = 1;
                flowStep = 0;
                flowTurn = 1;
                mixKey = 343741288;
                charKey = '\u1368';
                longKey = -5882366749159804866L;
            }

            // Builds the delete-all SQL with decodeStream, passing a seed character and a shift
            // taken from platform calls. The parity of flowTurn + 53 selects one of two ways to
            // derive them. flowTurn is set to (flowStep + 19) % 128 before the interned text is
            // returned.
            @Override
            public final String createQuery() {
                int step = flowTurn + 53;
                flowStep = step % 128;
                Object decoded;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    KeyEvent.normalizeMetaState(0);
                    TextUtils.getOffsetAfter("", 0);
                    char seed = (char) (24000 - (android.os.Process.myPid() >> 22));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int shift = 1694667878 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] out;
                    Object[] result = out = new Object[1];
                    decodeStream(seed, "",
                            "", shift, "", out);
                    decoded = result[0];
                } else {
                    KeyEvent.normalizeMetaState(0);
                    TextUtils.getOffsetAfter("", 0);
                    char seed = (char) (24354 >>> (android.os.Process.myPid() << 12));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int shift = 1694667878 << (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] out;
                    Object[] result = out = new Object[1];
                    decodeStream(seed, "",
                            "", shift, "", out);
                    decoded = result[0];
                }
                String query = ((String) decoded).intern();
                int nextStep = flowStep + 19;
                flowTurn = nextStep % 128;
                int parity = nextStep % 2;
                return query;
            }

            // Copies the state and key texts, folds seed into state[0] and adds shift to key[2].
            // For each data character, two reflected helpers give a key index and a state index,
            // two more update the state and key arrays, and the data character is XORed with the
            // new state value and three masks. The key text needs at least three characters,
            // because key[2] is written before the loop.
            private static void decodeStream(char seed, String data, String keyText, int shift, String stateText, Object[] out) {
                try {
                    Object stateSource;
                    // The 61 and 60 markers only test stateText for null. A null text stays null
                    // and fails at stateChars.length with NullPointerException.
                    if ((stateText != null ? 61 : 60) != 60) {
                        int step = cipherStep + 35;
                        cipherTurn = step % 128;
                        int parity = step % 2;
                        stateSource = stateText.toCharArray();
                        int nextStep = cipherStep + 97;
                        cipherTurn = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        stateSource = stateText;
                    }
                    char[] stateChars = (char[]) stateSource;
                    Object keySource;
                    if ((keyText != null ? 0 : 1) != 0) {
                        keySource = keyText;
                    } else {
                        int step = cipherTurn + 55;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        keySource = keyText.toCharArray();
                    }
                    char[] keyChars = (char[]) keySource;
                    Object dataSource;
                    if (data != null) {
                        int step = cipherTurn + 67;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        dataSource = data.toCharArray();
                        int nextStep = cipherTurn + 79;
                        cipherStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        dataSource = data;
                    }
                    char[] dataChars = (char[]) dataSource;
                    DecodeCursor cursor = new DecodeCursor();
                    int stateLength = stateChars.length;
                    char[] state = new char[stateLength];
                    int keyLength = keyChars.length;
                    char[] key = new char[keyLength];
                    // state and key are working copies that the loop below overwrites in place.
                    // Each call therefore starts again from the passed texts.
                    System.arraycopy(stateChars, 0, state, 0, stateLength);
                    System.arraycopy(keyChars, 0, key, 0, keyLength);
                    // seed is XORed into the first state character and shift is added to the third
                    // key character, both cut to char. For example, key char 10 with shift 65541
                    // becomes 15, because only the low 16 bits of shift (5) remain.
                    state[0] ^= seed;
                    key[2] += (char) shift;
                    int dataLength = dataChars.length;
                    char[] result = new char[dataLength];
                    cursor.index = 0;
                    // One output character is produced per data character, so the result has the
                    // same length as data.
                    while (cursor.index < dataLength) {
                        int step = cipherTurn + 83;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        int keyPosition;
                        try {
                            Object[] args = {cursor};
                            // The first helper receives only the cursor and returns the key index
                            // used in this step.
                            Object method = MethodCache.methods.get(1316517256);
                            if (method == null) {
                                char classKey = (char) TextUtils.indexOf("", "");
                                int classLength = 34 - KeyEvent.getDeadChar(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) MethodCache.loadClass(classKey, classLength,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1515))
                                        .getMethod("", Object.class);
                                MethodCache.methods.put(1316517256, method);
                            }
                            keyPosition = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int statePosition;
                        try {
                            Object[] args = {cursor};
                            // The second helper returns the state index. Both indices must fall
                            // inside key and state, or an ArrayIndexOutOfBoundsException is
                            // thrown.
                            Object method = MethodCache.methods.get(1642433185);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                char classKey = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 31960);
                                int classLength = 32 - (android.os.Process.myPid() >> 22);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class loaded = (Class) MethodCache.loadClass(classKey, classLength,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 183);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class);
                                MethodCache.methods.put(1642433185, method);
                            }
                            statePosition = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Reads state[cursor.index % 4], cycling through the first four state
                        // characters. For example, the sixth data character (index 5) uses
                        // state[1].
                        int scaled = state[cursor.index % 4] * 32718;
                        char keyChar = key[keyPosition];
                        // The third helper receives the cursor, the scaled state value and the key
                        // character. Its return value is ignored, and the state character stored
                        // below is read from cursor.current after this call.
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) keyChar;
                            args[1] = scaled;
                            args[0] = cursor;
                            Object method = MethodCache.methods.get(1306760380);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0') + 29756);
                                int classLength = 37 - ExpandableListView.getPackedPositionGroup(0L);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loaded = (Class) MethodCache.loadClass(classKey, classLength,
                                        287 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                // keyShift is 119 after initStatics, so keyShift & 1 is 1 and
                                // shiftLess is 0. With lengthSeed 0 the name decoder still
                                // produces a single byte.
                                byte shiftBit = (byte) (keyShift & 1);
                                byte shiftLess = (byte) (shiftBit - 1);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(shiftBit, shiftLess, (byte) shiftLess, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                                MethodCache.methods.put(1306760380, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The fourth helper turns the scaled state entry and the current key
                        // character into the new key character stored at statePosition.
                        int scaledState = state[statePosition] * 32718;
                        char currentKeyChar = key[keyPosition];
                        char nextKeyChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) currentKeyChar;
                            args[0] = scaledState;
                            Object method = MethodCache.methods.get(2118546050);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((char) Color.alpha(0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 42,
                                        TextUtils.indexOf("", "") + 1550)).getMethod("", int.class, int.class);
                                MethodCache.methods.put(2118546050, method);
                            }
                            nextKeyChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Both arrays are updated at statePosition before the output character is
                        // formed, so the XOR below uses the new state value.
                        key[statePosition] = nextKeyChar;
                        state[statePosition] = cursor.current;
                        int index = cursor.index;
                        char dataChar = dataChars[cursor.index];
                        // The output is data XOR state XOR three masks. Each mask is a key XORed
                        // with the same long constant and narrowed, and narrowing to char keeps
                        // the low 16 bits.
                        long mixed = state[statePosition] ^ dataChar ^ (longKey ^ 0xa5be68c8147d1368L);
                        result[index] = (char) (int) ((int) (mixKey ^ 0xa5be68c8147d1368L) ^ mixed
                                ^ (char) (int) (charKey ^ 0xa5be68c8147d1368L));
                        // The cursor is advanced here directly, so the loop ends after dataLength
                        // steps.
                        cursor.index++;
                    }
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Length is lengthSeed * 3 + 1 and the starting value is 105 - valueSeed * 2.
            // decodeKey entries are added, read upward from positionSeed * 4 + 4. For example,
            // valueSeed 1 and lengthSeed 0 give a single byte and no key reads.
            private static void decodeMethodName(int valueSeed, short lengthSeed, short positionSeed, Object[] out) {
                int position = positionSeed * 4 + 4;
                int length = lengthSeed * 3 + 1;
                byte[] key = decodeKey;
                int value = 105 - valueSeed * 2;
                byte[] result = new byte[length];
                int last = length - 1;
                int index;
                // When decodeKey is null, the starting value gains position and reading starts one
                // slot later.
                if (key == null) {
                    value = position + value;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    int next = index + 1;
                    if (index == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += key[position];
                    position++;
                    index = next;
                }
            }

            // Leaves keyShift at 119. createQuery's decoder uses only its lowest bit.
            static void initStatics() {
                decodeKey = new byte[]{};
                keyShift = 119;
            }
        };
    }

    /**
     * Returns a Single that inserts the scan in a transaction on subscription and emits the new
     * row id. Nothing is written until then, and each further subscription inserts again.
     */
    public final Single<Long> insertIdScan(IdScan idScan) {
        IdScanDaoImpl dao = this;
        // The callable captures this DAO and the scan. Its two static counters belong to the
        // anonymous class, so every call shares them.
        Single single = Single.fromCallable(new Callable() {
            private static int flowStep;
            private static int flowTurn = 1;

            @Override
            public final Object call() throws Exception {
                int step = flowTurn + 69;
                flowStep = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 0) {
                    return insert();
                }
                insert();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // beginTransaction must come before the insert. setTransactionSuccessful is reached
            // only if insertAndReturnId did not throw, and endTransaction in finally commits or
            // rolls back, so a failed insert leaves no partial row.
            private Long insert() throws Exception {
                int step = flowStep + 13;
                flowTurn = step % 128;
                int parity = step % 2;
                IdScanDaoImpl.getDatabase(dao).beginTransaction();
                Long rowId;
                try {
                    // insertAndReturnId acquires the adapter's statement, binds it through
                    // bindValues, runs the insert and returns the SQLite row id of the new row.
                    long insertedId = IdScanDaoImpl.getInsertAdapter(dao).insertAndReturnId(idScan);
                    IdScanDaoImpl.getDatabase(dao).setTransactionSuccessful();
                    rowId = insertedId;
                } finally {
                    IdScanDaoImpl.getDatabase(dao).endTransaction();
                }
                int nextStep = flowStep + 9;
                flowTurn = nextStep % 128;
                int nextParity = nextStep % 2;
                return rowId;
            }
        });
        int step = flowTurn + 23;
        flowStep = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * Returns a Completable that, when subscribed, writes the scan's fields over the row with the
     * same id through the update adapter inside a transaction.
     */
    public final Completable update(IdScan idScan) {
        IdScanDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowTurn = 1;
            private static int flowStep;

            @Override
            public final Object call() throws Exception {
                int step = flowTurn + 73;
                flowStep = step % 128;
                int parity = step % 2;
                Void result = runUpdate();
                int nextStep = flowStep + 3;
                flowTurn = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Opens a transaction, runs handle(idScan) and marks success. If handle throws, the
            // transaction ends without success, so it rolls back, and the error is rethrown. The
            // outer catch passes it through sneakyThrow so the Completable gets the original
            // exception.
            private Void runUpdate() throws Exception {
                try {
                    int step = flowStep + 51;
                    flowTurn = step % 128;
                    committed: {
                        Throwable failure;
                        if ((step % 2 == 0 ? 21 : 3) == 21) {
                            IdScanDaoImpl.getDatabase(dao).beginTransaction();
                            try {
                                IdScanDaoImpl.getDeleteAdapter(dao).handle(idScan);
                                IdScanDaoImpl.getDatabase(dao).setTransactionSuccessful();
                            } catch (Throwable e) {
                                failure = e;
                                IdScanDaoImpl.getDatabase(dao).endTransaction();
                                throw failure;
                            }
                            IdScanDaoImpl.getDatabase(dao).endTransaction();
                            try {
                                int trap = 23 / 0;
                                break committed;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // endTransaction runs once on each path: inside the catch on failure, and
                        // after the try on success.
                        IdScanDaoImpl.getDatabase(dao).beginTransaction();
                        try {
                            IdScanDaoImpl.getDeleteAdapter(dao).handle(idScan);
                            IdScanDaoImpl.getDatabase(dao).setTransactionSuccessful();
                        } catch (Throwable e) {
                            failure = e;
                            IdScanDaoImpl.getDatabase(dao).endTransaction();
                            throw failure;
                        }
                        IdScanDaoImpl.getDatabase(dao).endTransaction();
                    }
                    int nextStep = flowTurn + 47;
                    flowStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return null;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Casts to the inferred Throwable type and throws it, getting past the
            // checked-exception rules. It does not return; the declared type only lets callers
            // write throw sneakyThrow(...).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = flowTurn + 11;
        flowStep = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Returns a Completable that removes every row with the shared delete-all statement when
     * subscribed.
     */
    public final Completable deleteAll() {
        IdScanDaoImpl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int flowTurn = 1;
            private static int flowStep;

            @Override
            public final Object call() throws Exception {
                int step = flowStep + 89;
                flowTurn = step % 128;
                int parity = step % 2;
                Void result = runDeleteAll();
                int nextStep = flowStep + 111;
                flowTurn = nextStep % 128;
                int nextParity = nextStep % 2;
                return result;
            }

            // acquire() takes the shared compiled statement before the transaction opens. The
            // finally block ends the transaction and then releases the statement, so it goes back
            // for reuse even if executeUpdateDelete throws.
            private Void runDeleteAll() throws Exception {
                int step = flowStep + 109;
                flowTurn = step % 128;
                int parity = step % 2;
                SupportSQLiteStatement statement = IdScanDaoImpl.getDeleteAllStatement(dao).acquire();
                IdScanDaoImpl.getDatabase(dao).beginTransaction();
                try {
                    // The affected-row count is not used. Completion of the Completable is the
                    // only success signal.
                    statement.executeUpdateDelete();
                    IdScanDaoImpl.getDatabase(dao).setTransactionSuccessful();
                } finally {
                    IdScanDaoImpl.getDatabase(dao).endTransaction();
                    IdScanDaoImpl.getDeleteAllStatement(dao).release(statement);
                }
                int nextStep = flowTurn + 115;
                flowStep = nextStep % 128;
                int nextParity = nextStep % 2;
                return null;
            }
        });
        int step = flowStep + 97;
        flowTurn = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Decodes the select SQL from cipherTable, acquires a RoomSQLiteQuery with one argument slot
     * and binds the id to slot 1 before building the Maybe. The query runs on each subscription
     * and emits the row, or completes empty when no row has that id, because a null from
     * Maybe.fromCallable means completion without a value.
     */
    public final Maybe<IdScan> getIdScanById(long id) {
        int zero = 0;
        TextUtils.getOffsetBefore("", 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getKeyRepeatTimeout();
        // key, length and offset choose the cipherTable slice and the per-call key. The slice
        // covers offset through offset + length - 1.
        char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 56363);
        int length = android.os.Process.getGidForName("") + 35;
        int offset = TextUtils.indexOf("", '0', 0) + 1;
        Object[] out = new Object[1];
        decodeTableString(key, length, offset, out);
        // The 1 passed to acquire is the number of bind arguments and matches the single bindLong
        // below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        statement.bindLong(1, id);
        IdScanDaoImpl dao = this;
        // The bound query object is shared by the callable across subscriptions and released only
        // in the callable's finalize.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            public static byte[] decodeKey = null;
            public static int keyShift = 0;
            private static int cipherStep;
            private static int cipherTurn;
            private static int flowStep;
            private static int flowTurn;
            // Passed with every character to the reflected helper in decodeRotated.
            private static int cipherKey;

            static {
                initStatics();
                cipherStep = 0;
                cipherTurn = 1;
                flowStep = 0;
                flowTurn = 1;
                cipherKey = -1051431900;
            }

            // Runs queryScan when flowStep + 109 is odd (with flowStep 0 the sum is 109) and
            // returns its result. A null result makes the Maybe complete empty.
            @Override
            public final Object call() throws Exception {
                int step = flowStep + 109;
                flowTurn = step % 128;
                if ((step % 2 == 0 ? 0 : 1) == 1) {
                    IdScan scan = queryScan();
                    int nextStep = flowTurn + 9;
                    flowStep = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return scan;
                }
                queryScan();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Runs the bound query through DBUtil.query with no sorting and no cancellation
            // signal, resolves the nine column indices by name, and builds an IdScan from the
            // first row only. The labelled blocks send every error to one place that closes the
            // cursor and rethrows, and the success path closes it before returning.
            private IdScan queryScan() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(IdScanDaoImpl.getDatabase(dao), statement, false, null);
                    IdScan scan;
                    done: {
                        Throwable failure;
                        failed: {
                            int idIndex;
                            int nameIndex;
                            int pathIndex;
                            int uriIndex;
                            int completeIndex;
                            int tagIndex;
                            int typeIndex;
                            int uploadedIndex;
                            int deletableIndex;
                            try {
                                // Each column name is decoded by decodeRotated from a length, a
                                // rotation and an offset, then interned. getColumnIndexOrThrow
                                // throws IllegalArgumentException if the name is absent from the
                                // result.
                                int idLength = View.MeasureSpec.getMode(0) + 2;
                                int idRotation = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                int idOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 242;
                                Object[] idOut;
                                Object[] idResult = idOut = new Object[1];
                                decodeRotated(idLength, "", false, idRotation, idOffset, idOut);
                                idIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) idResult[0]).intern());
                                int nameLength = 18 - android.os.Process.getGidForName("");
                                int nameRotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
                                int nameOffset = 244 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                Object[] nameOut;
                                Object[] nameResult = nameOut = new Object[1];
                                decodeRotated(nameLength, "",
                                        true, nameRotation, nameOffset, nameOut);
                                nameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) nameResult[0]).intern());
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int pathLength = 19 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int pathRotation = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4;
                                int pathOffset = 241 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] pathOut = new Object[1];
                                decodeRotated(pathLength, "",
                                        true, pathRotation, pathOffset, pathOut);
                                pathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) pathOut[0]).intern());
                                int uriLength = 7 - View.MeasureSpec.getMode(0);
                                int uriRotation = TextUtils.lastIndexOf("", '0', 0) + 3;
                                int uriOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 247;
                                Object[] uriOut = new Object[1];
                                decodeRotated(uriLength, "", true, uriRotation, uriOffset, uriOut);
                                uriIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) uriOut[0]).intern());
                                int completeLength = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                                int completeRotation = Color.argb(0, 0, 0, 0) + 8;
                                int completeOffset = TextUtils.indexOf("", "", 0) + 244;
                                Object[] completeOut = new Object[1];
                                decodeRotated(completeLength, "", true,
                                        completeRotation, completeOffset, completeOut);
                                completeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) completeOut[0]).intern());
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int tagLength = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int tagRotation = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                int tagOffset = 245 - TextUtils.indexOf("", '0');
                                Object[] tagOut = new Object[1];
                                decodeRotated(tagLength, "", true, tagRotation, tagOffset, tagOut);
                                tagIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) tagOut[0]).intern());
                                int typeLength = 12 - TextUtils.indexOf("", "");
                                int typeRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int typeOffset = 249 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                Object[] typeOut = new Object[1];
                                decodeRotated(typeLength, "", false, typeRotation, typeOffset, typeOut);
                                typeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) typeOut[0]).intern());
                                int uploadedLength = 11 - TextUtils.indexOf("", '0', 0, 0);
                                int uploadedRotation = 2 - KeyEvent.keyCodeFromString("");
                                int uploadedOffset = 246 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                Object[] uploadedOut = new Object[1];
                                decodeRotated(uploadedLength, "", true, uploadedRotation,
                                        uploadedOffset, uploadedOut);
                                uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) uploadedOut[0]).intern());
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int deletableLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9;
                                int deletableRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int deletableOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 246;
                                Object[] deletableOut = new Object[1];
                                decodeRotated(deletableLength, "", false, deletableRotation, deletableOffset, deletableOut);
                                deletableIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                                        ((String) deletableOut[0]).intern());
                                // An empty result sets scan to null and jumps to the end of the
                                // block, where the cursor is closed and null is returned.
                                if (!cursor.moveToFirst()) {
                                    scan = null;
                                    break done;
                                }
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            int step = flowStep + 109;
                            flowTurn = step % 128;
                            int parity = step % 2;
                            long rowId;
                            String name;
                            // Reads the id and then the name. A NULL name is kept as null rather
                            // than read with getString.
                            readName: {
                                try {
                                    rowId = cursor.getLong(idIndex);
                                    if ((cursor.isNull(nameIndex) ? 0 : 1) != 0) {
                                        name = cursor.getString(nameIndex);
                                        break readName;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int nextStep = flowTurn + 97;
                                flowStep = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {
                                    name = null;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            String path;
                            readPath: {
                                try {
                                    if (cursor.isNull(pathIndex)) {
                                        path = null;
                                        break readPath;
                                    }
                                    path = cursor.getString(pathIndex);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int nextStep = flowStep + 11;
                                flowTurn = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {} catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            String uri;
                            readUri: {
                                try {
                                    if (!cursor.isNull(uriIndex)) {
                                        uri = cursor.getString(uriIndex);
                                        break readUri;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int nextStep = flowStep + 123;
                                flowTurn = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {
                                    if (nextParity == 0) {
                                        throw null;
                                    }
                                    uri = null;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            boolean complete;
                            String tag;
                            readTag: {
                                try {
                                    // complete is true for any nonzero stored value, not only 1.
                                    complete = (cursor.getInt(completeIndex) != 0 ? 73 : 4) == 73;
                                    if ((cursor.isNull(tagIndex) ? 0 : 1) != 0) {
                                        tag = cursor.getString(tagIndex);
                                        break readTag;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int nextStep = flowTurn + 83;
                                flowStep = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {
                                    tag = null;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            IdType type;
                            boolean uploaded;
                            readUploaded: {
                                try {
                                    int typeValue = cursor.getInt(typeIndex);
                                    IdScanDaoImpl.getConverter(dao);
                                    // The stored integer goes back through
                                    // IdTypeConverter.fromInt, the inverse of the toInt used when
                                    // binding.
                                    type = IdTypeConverter.fromInt(typeValue);
                                    if ((cursor.getInt(uploadedIndex) != 0 ? 0 : 1) != 0) {
                                        uploaded = false;
                                        break readUploaded;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int nextStep = flowStep + 43;
                                flowTurn = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {
                                    uploaded = true;
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            try {
                                boolean deletable = (cursor.getInt(deletableIndex) != 0 ? 1 : 0) == 1;
                                // The constructor order matches the binders: id, name, path, uri,
                                // complete, tag, type, uploaded, deletable.
                                scan = new IdScan(rowId,
                                        name, path, uri, complete, tag, type, uploaded, deletable);
                                break done;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        // Reached only with failure set. The cursor is closed before the error is
                        // rethrown so it is not left open.
                        cursor.close();
                        throw failure;
                    }
                    cursor.close();
                    return scan;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Releases the RoomSQLiteQuery back to Room's pool when the callable is garbage
            // collected. Until then, every subscription reuses the same bound query.
            @Override
            protected final void finalize() {
                int step = flowStep + 53;
                flowTurn = step % 128;
                if ((step % 2 == 0 ? 58 : 34) == 34) {
                    statement.release();
                    return;
                }
                statement.release();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Substitutes each character, then optionally rotates and reverses the result.
            private static void decodeRotated(int length, String encoded, boolean reverse, int rotation, int offset, Object[] out) {
                // Builds length characters. Each input character is shifted by offset, passed with
                // cipherKey to a reflected helper and stored, and a second helper advances
                // state.index. The input must hold at least length characters.
                try {
                    Object source;
                    if (encoded != null) {
                        source = encoded.toCharArray();
                        int step = cipherStep + 21;
                        cipherTurn = step % 128;
                        int parity = step % 2;
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    RotateState state = new RotateState();
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        int step = cipherTurn + 37;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        state.current = chars[state.index];
                        // offset is added before the helper call and the sum is cut to a char. For
                        // example, offset 244 and input char 10 give 254.
                        result[state.index] = (char) (offset + state.current);
                        int position = state.index;
                        char shifted = result[position];
                        int key = cipherKey;
                        char plain;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) shifted;
                            Object method = MethodCache.methods.get(1630612370);
                            if (method == null) {
                                Class loaded = (Class) MethodCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 33,
                                        455 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                MethodCache.methods.put(1630612370, method);
                            }
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result[position] = plain;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(-866496440);
                            if (method == null) {
                                Class loaded = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 49405), 38 - View.resolveSizeAndState(0, 0, 0),
                                        369 - (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(-866496440, method);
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
                    // Rotates left by rotation places. With length 5, rotation 2 and result abcde,
                    // the copy's first two characters move to the end, giving cdeab. A rotation
                    // above length would make the array copies throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                    }
                    // When reverse is set, the rotated text is reversed, so cdeab becomes baedc.
                    // When it is false, the rotated text is kept.
                    if ((reverse ? 99 : 83) != 83) {
                        int step = cipherStep + 51;
                        cipherTurn = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int loopStep = cipherTurn + 19;
                            cipherStep = loopStep % 128;
                            if ((loopStep % 2 != 0 ? 1 : 0) != 0) {
                                reversed[state.index] = result[length % state.index * 0];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.methods.get(-866496440);
                                    if (method == null) {
                                        Class loaded = (Class) MethodCache.loadClass((char) (49404
                                                - ExpandableListView.getPackedPositionChild(0L)),
                                                AndroidCharacter.getMirror('0') - 10,
                                                369 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                        MethodCache.methods.put(-866496440, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            // reversed[i] takes result[length - i - 1], so index 0 gets the last
                            // character.
                            reversed[state.index] = result[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(-866496440);
                                if (method == null) {
                                    Class loaded = (Class) MethodCache.loadClass((char) (49404
                                            - ImageFormat.getBitsPerPixel(0)), TextUtils.getCapsMode("", 0, 0) + 38,
                                            TextUtils.getOffsetAfter("", 0) + 369);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.methods.put(-866496440, method);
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
                        result = reversed;
                    }
                    out[0] = new String(result);
                } catch (Throwable thrown) {
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Length is lengthSeed * 4 + 1 and the starting value is valueSeed * 2 + 107.
            // decodeKey entries are subtracted, read upward from positionSeed * 4 + 4.
            // decodeRotated passes lengthSeed 0, positionSeed 0 and valueSeed 1 for the character
            // helper, which gives one byte.
            private static void decodeMethodName(int lengthSeed, short positionSeed, byte valueSeed, Object[] out) {
                int position = positionSeed * 4 + 4;
                byte[] key = decodeKey;
                int length = lengthSeed * 4 + 1;
                int value = valueSeed * 2 + 107;
                byte[] result = new byte[length];
                int index = -1;
                int last = length - 1;
                // When decodeKey is null, the starting value changes to last minus the value
                // computed above, and reading starts one slot later.
                if (key == null) {
                    position++;
                    value = last + -value;
                }
                while (true) {
                    index++;
                    result[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = key[position];
                    position++;
                    value += -delta;
                }
            }

            // keyShift becomes 113 for this callable class.
            static void initStatics() {
                decodeKey = new byte[]{};
                keyShift = 113;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = flowTurn + 43;
        flowStep = step % 128;
        if ((step % 2 != 0 ? 1 : zero) == 0) {
            return maybe;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes the select SQL, acquires a RoomSQLiteQuery with no arguments and wraps the read in
     * RxRoom.createSingle. On each subscription it emits every row the query returns as a list of
     * IdScan, and an empty result gives an empty list.
     */
    public final Single<List<IdScan>> getFilesForDeletion() {
        android.os.Process.myPid();
        int zero = 0;
        KeyEvent.normalizeMetaState(0);
        TextUtils.lastIndexOf("", '0');
        char key = (char) TextUtils.getTrimmedLength("");
        int length = View.MeasureSpec.getMode(0) + 113;
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 34;
        Object[] out = new Object[1];
        decodeTableString(key, length, offset, out);
        // Zero bind arguments, so the query takes no parameters.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        IdScanDaoImpl dao = this;
        Single single = RxRoom.createSingle(new Callable() {
            public static byte[] decodeKey = null;
            public static int keyShift = 0;
            // shortTable is the entry source for decodeShortTable when no converted byte table is
            // available.
            private static short[] shortTable;
            private static int cipherStep;
            private static int cipherTurn;
            private static int flowStep;
            private static int flowTurn;
            // indexKey, lengthKey and appendKey are each XORed with a shared long constant or
            // passed to helpers inside decodeShortTable to derive indices, lengths and the first
            // character.
            private static int indexKey;
            private static int lengthKey;
            private static int appendKey;
            // When byteTable is non-null, decodeShortTable works from a converted copy of it
            // instead of shortTable.
            private static byte[] byteTable;
            private static long seedKey;

            static {
                initStatics();
                cipherStep = 0;
                cipherTurn = 1;
                flowStep = 0;
                flowTurn = 1;
                indexKey = 1903199259;
                lengthKey = -1878985120;
                appendKey = -948814537;
                byteTable = new byte[]{};
                seedKey = 5958941126887337735L;
            }

            // Runs queryEntities, and the list it returns becomes the Single's value.
            @Override
            public final Object call() throws Exception {
                int step = flowTurn + 117;
                flowStep = step % 128;
                List<IdScan> scans;
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    scans = queryEntities();
                    try {
                        int trap = 90 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    scans = queryEntities();
                }
                int nextStep = flowTurn + 63;
                flowStep = nextStep % 128;
                if ((nextStep % 2 != 0 ? 69 : 19) != 69) {
                    return scans;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Resolves nine column indices, with names from decodeShortTable or decodeSeeded,
            // sizes the list to the row count, and converts rows to IdScan until moveToNext
            // returns false. Any failure while resolving or reading closes the cursor and
            // rethrows.
            private List<IdScan> queryEntities()
                    throws Exception {
                try {
                    Cursor cursor = DBUtil.query(IdScanDaoImpl.getDatabase(dao), statement, false, null);
                    int idIndex;
                    int nameIndex;
                    int pathIndex;
                    int uriIndex;
                    int completeIndex;
                    int tagIndex;
                    int typeIndex;
                    int uploadedIndex;
                    int deletableIndex;
                    List<IdScan> scans;
                    Throwable failure;
                    try {
                        // Each decodeShortTable call receives a delta, a table offset, a seed, a
                        // mask and an encoded length. Each is a literal adjusted by a platform
                        // call.
                        short idDelta = (short) (-9 - TextUtils.indexOf("", ""));
                        int idOffset = 512724467 + Color.alpha(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int idSeed = -1467140793 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        byte idMask = (byte) View.MeasureSpec.getMode(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int idLength = -115 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        Object[] idOut;
                        Object[] idResult = idOut = new Object[1];
                        decodeShortTable(idDelta, idOffset, idSeed, idMask, idLength, idOut);
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idResult[0]).intern());
                        int nameSeed = 32027 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        Object[] nameOut = new Object[1];
                        decodeSeeded("",
                                nameSeed, nameOut);
                        nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) nameOut[0]).intern());
                        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                        short pathDelta = (short) (96 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
                        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                        int pathOffset = 512724469 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                        int pathSeed = TextUtils.indexOf("", '0') - 1467140798;
                        byte pathMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
                        int pathLength = MotionEvent.axisFromString("") - 99;
                        Object[] pathOut = new Object[1];
                        decodeShortTable(pathDelta, pathOffset, pathSeed, pathMask, pathLength, pathOut);
                        pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) pathOut[0]).intern());
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        short uriDelta = (short) (-106 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        int uriOffset = 512724485 - KeyEvent.getDeadChar(0, 0);
                        int uriSeed = -1467140792 - TextUtils.getOffsetBefore("", 0);
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte uriMask = (byte) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                        int uriLength = -111 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] uriOut = new Object[1];
                        decodeShortTable(uriDelta, uriOffset, uriSeed, uriMask, uriLength, uriOut);
                        uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) uriOut[0]).intern());
                        int completeSeed = 34781 - Drawable.resolveOpacity(0, 0);
                        Object[] completeOut = new Object[1];
                        decodeSeeded("", completeSeed, completeOut);
                        completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) completeOut[0]).intern());
                        short tagDelta = (short) (Color.green(0) + 14);
                        int tagOffset = View.getDefaultSize(0, 0) + 512724491;
                        int tagSeed = android.os.Process.getGidForName("") - 1467140781;
                        float minVolume = AudioTrack.getMinVolume();
                        byte tagMask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int tagLength = (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) - 109;
                        Object[] tagOut = new Object[1];
                        decodeShortTable(tagDelta, tagOffset, tagSeed, tagMask, tagLength, tagOut);
                        tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) tagOut[0]).intern());
                        float complexToFraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int typeSeed = (complexToFraction3 > 0.0F ? 1 : complexToFraction3 == 0.0F ? 0 : -1) + 10709;
                        Object[] typeOut = new Object[1];
                        decodeSeeded("", typeSeed, typeOut);
                        typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) typeOut[0]).intern());
                        int uploadedSeed = ExpandableListView.getPackedPositionGroup(0L) + 48299;
                        Object[] uploadedOut = new Object[1];
                        decodeSeeded("", uploadedSeed, uploadedOut);
                        uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) uploadedOut[0]).intern());
                        short deletableDelta = (short) (TextUtils.getCapsMode("", 0, 0) + 37);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int deletableOffset = 512724499
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        int deletableSeed = TextUtils.getOffsetAfter("", 0) - 1467140792;
                        byte deletableMask = (byte) KeyEvent.keyCodeFromString("");
                        int deletableLength = -109 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        Object[] deletableOut = new Object[1];
                        decodeShortTable(deletableDelta, deletableOffset, deletableSeed, deletableMask, deletableLength, deletableOut);
                        deletableIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) deletableOut[0]).intern());
                        // Sizing the list to getCount up front avoids regrowth while rows are
                        // appended.
                        scans = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e) {
                        failure = e;
                        cursor.close();
                        throw failure;
                    }
                    while (true) {
                        rows: {
                            long id;
                            String name;
                            readName: {
                                try {
                                    // The 2 and 7 markers only test moveToNext. When no row is
                                    // left, the rows block is exited and the list is returned
                                    // after the cursor is closed.
                                    if ((cursor.moveToNext() ? 2 : 7) == 7) {
                                        break rows;
                                    }
                                    id = cursor.getLong(idIndex);
                                    if (!cursor.isNull(nameIndex)) {
                                        name = cursor.getString(nameIndex);
                                        break readName;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    // This plain break leaves the while loop with failure set and
                                    // reaches the close-and-rethrow at the end of the method.
                                    break;
                                }
                                int step = flowTurn + 71;
                                int next = flowStep = step % 128;
                                int parity = step % 2;
                                int nextStep = next + 55;
                                flowTurn = nextStep % 128;
                                int nextParity = nextStep % 2;
                                try {
                                    name = null;
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                            String path;
                            readPath: {
                                try {
                                    if (!cursor.isNull(pathIndex)) {
                                        path = cursor.getString(pathIndex);
                                        break readPath;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                int step = flowStep + 33;
                                flowTurn = step % 128;
                                int parity = step % 2;
                                try {
                                    if (parity == 0) {
                                        int trap = 98 / 0;
                                    }
                                    path = null;
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                            String uri;
                            readUri: {
                                try {
                                    if ((cursor.isNull(uriIndex) ? 38 : 48) == 38) {
                                        uri = null;
                                        break readUri;
                                    }
                                    uri = cursor.getString(uriIndex);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                int step = flowStep + 51;
                                flowTurn = step % 128;
                                int parity = step % 2;
                                try {} catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                            boolean complete;
                            String tag;
                            IdType type;
                            boolean uploaded;
                            readUploaded: {
                                try {
                                    // Any nonzero stored value counts as true.
                                    complete = cursor.getInt(completeIndex) != 0;
                                    tag = cursor.isNull(tagIndex) ? null
                                            : cursor.getString(tagIndex);
                                    int typeValue = cursor.getInt(typeIndex);
                                    IdScanDaoImpl.getConverter(dao);
                                    type = IdTypeConverter.fromInt(typeValue);
                                    if (cursor.getInt(uploadedIndex) == 0) {
                                        uploaded = false;
                                        break readUploaded;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                int step = flowTurn + 81;
                                flowStep = step % 128;
                                int parity = step % 2;
                                try {
                                    uploaded = true;
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                            try {
                                boolean deletable = (cursor.getInt(deletableIndex) != 0 ? 74 : 5) == 74;
                                scans.add(new IdScan(id,
                                        name, path, uri, complete, tag, type, uploaded, deletable));
                                // continue starts the next row. Only an exception or running out
                                // of rows leaves the loop.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        // Normal end: the cursor is closed and the filled list is returned.
                        cursor.close();
                        return scans;
                    }
                    cursor.close();
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Releases the shared query when the callable is collected. Until then, each
            // subscription runs it again.
            @Override
            protected final void finalize() {
                int step = flowTurn + 1;
                flowStep = step % 128;
                int parity = step % 2;
                statement.release();
                int nextStep = flowTurn + 105;
                flowStep = nextStep % 128;
                if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    int trap = 17 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Decodes from the byte table when present, otherwise from the short table.
            private static void decodeShortTable(short delta, int offset, int seed, byte mask, int encodedLength, Object[] out) {
                // Gets the character count from a reflected helper given encodedLength and
                // lengthKey. If that count is positive, another helper gives the first character,
                // and each following one is the previous plus ((entry + delta) ^ mask), with table
                // entries read backward. For example, previous 97, entry 3, delta 0 and mask 0
                // give 100.
                try {
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int lengthKeyValue = lengthKey;
                    int length;
                    int marker;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lengthKeyValue;
                        args[0] = encodedLength;
                        Object method = MethodCache.methods.get(-958453006);
                        if (method == null) {
                            Class loaded = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 1829), 18 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 998);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, (byte) (zero | 0x2a), zero, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                            MethodCache.methods.put(-958453006, method);
                        }
                        length = (Integer) ((Method) method).invoke(null, args);
                        // A helper result of -1 is the only case in which the length may be taken
                        // from a table entry below.
                        marker = length == -1 ? 10 : 59;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int fromBytes;
                    if (marker != 59) {
                        int step = cipherStep + 101;
                        cipherTurn = step % 128;
                        if (step % 2 != 0) {
                            fromBytes = 1;
                        } else {
                            fromBytes = 0;
                        }
                    } else {
                        fromBytes = 0;
                    }
                    if ((fromBytes != 0 ? 0 : 1) != 1) {
                        byte[] table = byteTable;
                        // Passes each byteTable entry through a reflected single-byte helper into
                        // a new array. byteTable itself is not changed.
                        if (table != null) {
                            int step = cipherTurn + 9;
                            cipherStep = step % 128;
                            int tableLength;
                            byte[] decoded;
                            int index;
                            if ((step % 2 != 0 ? 1 : 0) != 1) {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                                index = 0;
                            } else {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                                index = 1;
                            }
                            for (; index < tableLength; index++) {
                                byte encoded = table[index];
                                byte plain;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = MethodCache.methods.get(-1542514937);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class loaded = (Class) MethodCache.loadClass((char) (1
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                ImageFormat.getBitsPerPixel(0) + 20,
                                                141 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, (byte) (zero | 0x2d), zero, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], int.class);
                                        MethodCache.methods.put(-1542514937, method);
                                    }
                                    plain = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[index] = plain;
                            }
                            table = decoded;
                        }
                        // The 76 and 41 markers test whether a converted table exists. Without
                        // one, the length comes from shortTable; with one, it comes from byteTable
                        // at an index given by a helper.
                        if ((table != null ? 76 : 41) != 76) {
                            length = (short) ((short) (int) (shortTable[offset + (int) (indexKey ^ 0xc09fd19b9000f616L)]
                                    ^ 0xc09fd19b9000f616L) + (int) (lengthKey ^ 0xc09fd19b9000f616L));
                        } else {
                            byte[] rawTable = byteTable;
                            int indexKeyValue = indexKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexKeyValue;
                                args[0] = offset;
                                Object method = MethodCache.methods.get(-958453006);
                                if (method == null) {
                                    Class loaded = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                            >> 16) + 1829), 18 - View.getDefaultSize(0, 0), 998 - Color.green(0));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, (byte) (zero | 0x2a), zero, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, int.class);
                                    MethodCache.methods.put(-958453006, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xc09fd19b9000f616L)
                                    + (int) (lengthKey ^ 0xc09fd19b9000f616L));
                        }
                    }
                    // A length of zero or less skips decoding and leaves the builder empty.
                    if (length > 0) {
                        // The start position depends on offset, length, indexKey and fromBytes.
                        // The loop below then reads entries with position--, moving backward.
                        state.position = offset + length - 2 + (int) (indexKey ^ 0xc09fd19b9000f616L) + (fromBytes != 0 ? 1 : 0);
                        int appendKeyValue = appendKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = appendKeyValue;
                            args[1] = seed;
                            args[0] = state;
                            Object method = MethodCache.methods.get(-1750584537);
                            if (method == null) {
                                Class loaded = (Class) MethodCache.loadClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0, 0)), -16777181 - Color.rgb(0, 0, 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 1242);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, (byte) (zero | 0x2b), zero, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                        Object.class);
                                MethodCache.methods.put(-1750584537, method);
                            }
                            // The helper's result is used as a StringBuilder and receives
                            // state.current as the first character. previous is then set so the
                            // differences below build on it.
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((StringBuilder) appended).append(state.current);
                        state.previous = state.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int step = cipherTurn + 109;
                            cipherStep = step % 128;
                            int tableLength;
                            byte[] decoded;
                            int index;
                            if ((step % 2 != 0 ? 13 : 6) != 6) {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                                index = 1;
                            } else {
                                tableLength = table.length;
                                decoded = new byte[tableLength];
                                index = 0;
                            }
                            for (; index < tableLength; index++) {
                                int loopStep = cipherStep + 105;
                                cipherTurn = loopStep % 128;
                                int loopParity = loopStep % 2;
                                // This copy XORs each byte with the long constant and keeps the
                                // low 8 bits.
                                decoded[index] = (byte) (int) (table[index] ^ 0xc09fd19b9000f616L);
                            }
                            table = decoded;
                        }
                        int useBytes;
                        if (table != null) {
                            int step = cipherTurn + 105;
                            cipherStep = step % 128;
                            int parity = step % 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // count starts at 1 because the first character was already appended, so
                        // the loop adds length - 1 more.
                        state.count = 1;
                        while ((state.count < length ? 1 : 0) != 0) {
                            if (useBytes != 0) {
                                int step = cipherTurn + 123;
                                cipherStep = step % 128;
                                int parity = step % 2;
                                // Byte and short entries follow the same rule. The sum is narrowed
                                // to byte or short before the mask is applied.
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0xc09fd19b9000f616L);
                                state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[state.position--] ^ 0xc09fd19b9000f616L);
                                state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                                int step = cipherStep + 3;
                                cipherTurn = step % 128;
                                int parity = step % 2;
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    out[0] = builder.toString();
                } catch (Throwable thrown) {
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Turns each input character into a long through a reflected helper that also reads
            // the SeedState, adjusts the long with seedKey, and advances the index with a second
            // helper. A final pass narrows each long to a char, so the output has the same length
            // as the input.
            private static void decodeSeeded(String encoded, int seed, Object[] out) {
                try {
                    Object source;
                    if (encoded != null) {
                        int step = cipherTurn + 3;
                        cipherStep = step % 128;
                        int parity = step % 2;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    // seed is stored in the state so the per-character helper can read it, and can
                    // update it, from one character to the next.
                    SeedState state = new SeedState();
                    state.seed = seed;
                    int length = chars.length;
                    long[] decoded = new long[length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        int step = cipherStep + 47;
                        cipherTurn = step % 128;
                        if ((step % 2 == 0 ? 90 : 95) != 95) {
                            int position = state.index;
                            char encodedChar = chars[state.index];
                            long expanded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) encodedChar;
                                Object method = MethodCache.methods.get(1046202843);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) MethodCache.loadClass((char) ((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 30815),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 18,
                                            622 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, two, (byte) (two - 2), nameOut);
                                    method = loaded.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                    MethodCache.methods.put(1046202843, method);
                                }
                                expanded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = expanded + (seedKey - 2622128477554081229L);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(877460609);
                                if (method == null) {
                                    Class loaded = (Class) MethodCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                            >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27,
                                            View.MeasureSpec.getSize(0) + 507);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                    MethodCache.methods.put(877460609, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int position = state.index;
                        char encodedChar = chars[state.index];
                        long expanded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) encodedChar;
                            Object method = MethodCache.methods.get(1046202843);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class loaded = (Class) MethodCache.loadClass((char) (30816
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        18 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        622 - ExpandableListView.getPackedPositionType(0L));
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, two, (byte) (two - 2), nameOut);
                                method = loaded.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                MethodCache.methods.put(1046202843, method);
                            }
                            expanded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = expanded ^ (seedKey ^ 0x2463abf52c0bfdcdL);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(877460609);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class loaded = (Class) MethodCache.loadClass(classKey,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 26,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 508);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(877460609, method);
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
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        if ((state.index < chars.length ? 1 : 0) != 1) {
                            out[0] = new String(result);
                            return;
                        }
                        // Narrowing keeps the low 16 bits of each long. For example, 0x10041
                        // becomes 0x41.
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(877460609);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) MethodCache.loadClass((char) ((elapsedRealtime < 0L
                                        ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        28 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        507 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(877460609, method);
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
                } catch (Throwable thrown) {
                    throw IdScanDaoImpl.sneakyThrow(thrown);
                }
            }

            // Length is 1 - lengthSeed * 2 and the starting value is 110 - valueSeed, with entries
            // read from 4 - positionSeed * 3. decodeShortTable passes valueSeed values such as
            // 0x2a and 0x2d, so its names start from different values while still being one byte
            // long.
            private static void decodeMethodName(short lengthSeed, byte valueSeed, int positionSeed, Object[] out) {
                byte[] key = decodeKey;
                int position = 4 - positionSeed * 3;
                int value = 110 - valueSeed;
                int length = 1 - lengthSeed * 2;
                byte[] result = new byte[length];
                int last = length - 1;
                int index;
                if (key == null) {
                    value = last + -position;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    index++;
                    byte delta = key[position];
                    position++;
                    value += -delta;
                }
            }

            // keyShift becomes 157 for this callable class.
            static void initStatics() {
                decodeKey = new byte[]{};
                keyShift = 157;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = flowTurn + 101;
        flowStep = step % 128;
        if ((step % 2 == 0 ? 1 : zero) != 0) {
            return single;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports that no type converters are required. Collections.emptyList() is immutable, so
     * callers cannot add to the list.
     */
    public static List<Class<?>> getRequiredConverters() {
        int step = flowTurn + 115;
        flowStep = step % 128;
        List list;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            list = Collections.emptyList();
        } else {
            list = Collections.emptyList();
            try {
                int trap = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    // Expands characters of the shared cipher table through reflectively resolved helpers.
    private static void decodeTableString(char key, int length, int offset, Object[] out) {
        // Makes two passes over length characters. The first expands cipherTable[offset + i]
        // through one helper and mixes the result with i, cipherSeed and key through another,
        // storing one long per position. The second narrows each long to a char. A third helper
        // advances cursor.index in both passes.
        try {
            TableCursor cursor = new TableCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            while ((cursor.index < length ? 1 : 0) != 0) {
                int step = cipherTurn + 87;
                cipherStep = step % 128;
                int parity = step % 2;
                int position = cursor.index;
                // offset + cursor.index must stay inside cipherTable. For example, offset 34 and
                // length 113 read slots 34 through 146.
                char encoded = cipherTable[offset + cursor.index];
                long expanded;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MethodCache.methods.get(809665822);
                    if (method == null) {
                        Class loaded = (Class) MethodCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                0), 27 - Color.argb(0, 0, 0, 0), 507 - TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        method = loaded.getMethod((String) nameOut[0], int.class);
                        MethodCache.methods.put(809665822, method);
                    }
                    expanded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.index;
                long seed = IdScanDaoImpl.cipherSeed;
                long plain;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = expanded;
                    Object method = MethodCache.methods.get(-477442310);
                    if (method == null) {
                        char classKey = (char) TextUtils.indexOf("", "");
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class loaded = (Class) MethodCache.loadClass(classKey,
                                26 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                431 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        // keyShift is 117 here, so keyShift & 3 is 1 and shiftLess is 0. The name
                        // decoder then produces a single byte.
                        byte shiftBits = (byte) (keyShift & 3);
                        byte shiftLess = (byte) (shiftBits - 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(shiftBits, shiftLess, (byte) shiftLess, nameOut);
                        method = loaded.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        MethodCache.methods.put(-477442310, method);
                    }
                    plain = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each slot gets the mixed long. Narrowing waits until the second pass.
                decoded[position] = plain;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.methods.get(1575965699);
                    if (method == null) {
                        method = ((Class) MethodCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                                View.MeasureSpec.getSize(0) + 42, 1549 - ExpandableListView.getPackedPositionChild(0L)))
                                .getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(1575965699, method);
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
            char[] result = new char[length];
            cursor.index = 0;
            int step = cipherTurn + 63;
            cipherStep = step % 128;
            int parity = step % 2;
            while ((cursor.index < length ? 1 : 0) != 0) {
                int loopStep = cipherTurn + 47;
                cipherStep = loopStep % 128;
                if (loopStep % 2 != 0) {
                    result[cursor.index] = (char) (int) decoded[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = MethodCache.methods.get(1575965699);
                        if (method == null) {
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int classLength = View.MeasureSpec.getSize(0) + 42;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) MethodCache.loadClass(classKey, classLength,
                                    1551 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            MethodCache.methods.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int trap = 71 / 0;
                        continue;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Keeps the low 16 bits of each stored long as the output character.
                result[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.methods.get(1575965699);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) MethodCache.loadClass((char) ((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) - 1),
                                43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                1549 - MotionEvent.axisFromString(""))).getMethod("", Object.class, Object.class);
                        MethodCache.methods.put(1575965699, method);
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
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Length is 1 - lengthSeed * 2 and the starting value is 116 - valueSeed * 3, with decodeKey
     * entries added. position is raised before every read, so reading starts at 4 - positionSeed *
     * 2. A negative lengthSeed gives longer names; for example, -1 gives three bytes.
     */
    private static void decodeMethodName(int valueSeed, int positionSeed, int lengthSeed, Object[] out) {
        int position = 3 - positionSeed * 2;
        int length = 1 - lengthSeed * 2;
        byte[] key = decodeKey;
        int value = 116 - valueSeed * 3;
        byte[] result = new byte[length];
        int index;
        // When decodeKey is null, the length is added to the starting value.
        if (key == null) {
            value += length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value = key[position] + value;
            index = next;
        }
    }

    /**
     * Runs from the static block after keyShift is reset to 0 and leaves it at 117.
     */
    static void initStatics() {
        decodeKey = new byte[]{};
        keyShift = 117;
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked generic cast.
     * The RuntimeException return type lets call sites write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

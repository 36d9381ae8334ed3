/*
 * Implements FaceMatchResultDao on Room: it inserts one face match result, or deletes every row,
 * each inside its own transaction, and wraps the work in an RxJava Single or Completable that runs
 * on subscription. The constructor builds an insertion adapter that binds nine columns and a
 * shared delete statement. Both produce their SQL text at run time through a routine that calls
 * static methods found by reflection and cached in ReflectionCache.methodCache. The static
 * accessors give the anonymous callables the database, the adapter and the statement. Static
 * counters are updated on every call and steer branches; the parity that each update keeps means
 * the returning path is the one taken.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.a.b.BlockState;
import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.FaceMatchResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for face match results stored during delayed onboarding.
 */
@SuppressWarnings("unchecked")
public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
    /**
     * All three fields are set once in the constructor and read only through the static accessors.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<FaceMatchResult> insertAdapter;

    private final SharedSQLiteStatement deleteStatement;
    // Counters that only drive the branch predicates throughout this class.
    private static int flagA = 1;
    /**
     * flagA starts odd (1) and flagB even (0). Every write here keeps that: flagB is set from
     * flagA plus an odd number (73, 45 or 79), and flagA is set from flagB plus an odd number (7,
     * 11, 59, 17, 33 or 123). Taking the remainder by 128 never changes parity, so the accessors
     * always reach their return.
     */
    private static int flagB;

    /**
     * With flagA odd, i is even and i1 is 0, so the database is returned and the branch that
     * throws is skipped. For example, flagA at 1 gives i = 74, sets flagB to 74 and returns.
     */
    static RoomDatabase accessDatabase(final FaceMatchResultDao_Impl dao) {
        int i = flagA + 73;
        flagB = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        RoomDatabase db = dao.database;
        if (i1 == 1) {
            try {
                int i2 = 50 / 0;
            } catch (final Throwable e) {
                throw e;
            }
        }
        return db;
    }

    /**
     * Returns only when flagB is even. Then flagB + 7 is odd, so i2 is 0, and flagB + 11 is odd,
     * so 47 is chosen, which is not 30. With flagB at 0, flagA goes to 7, then to 11, and the
     * statement is returned.
     */
    static SharedSQLiteStatement accessDeleteStatement(final FaceMatchResultDao_Impl dao) {
        int i = flagB;
        int i1 = i + 7;
        flagA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        SharedSQLiteStatement statement = dao.deleteStatement;
        if (i2 == 0) {
            i += 11;
            flagA = i % 128;
            if ((i % 2 == 0 ? 30 : 47) != 30) {
                return statement;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (final Throwable e) {
                throw e;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (final Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the adapter on every path; the two flagA updates only keep the parity. For example,
     * flagB at 74 sets flagA to 133 % 128 = 5 and then to 91.
     */
    static EntityInsertionAdapter<FaceMatchResult> accessInsertAdapter(final FaceMatchResultDao_Impl dao) {
        int i = flagB;
        int i1 = i + 59;
        flagA = i1 % 128;
        int i2 = i1 % 2;
        EntityInsertionAdapter<FaceMatchResult> adapter = dao.insertAdapter;
        int i3 = i + 17;
        flagA = i3 % 128;
        int i4 = i3 % 2;
        return adapter;
    }

    /** Throws the given throwable unchanged, whether it is checked or not. */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Both helpers are bound to the same database. Room's EntityInsertionAdapter and
     * SharedSQLiteStatement call createQuery whenever they compile the statement they run.
     */
    public FaceMatchResultDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            // stateIndex and stateCount steer the branches of createQuery and bind, and keyA to
            // keyD feed the rounds of decryptString; stepA and stepB are only updated there.
            private static int stepA;
            private static int stepB;
            private static int stateIndex;
            private static int stateCount = 1;
            private static char keyA;
            private static char keyB;
            private static char keyC;
            private static char keyD;
            @Override
            public final String createQuery() {
                // stateCount stays odd, so i is even, stateIndex becomes even and i3 is odd, and
                // the interned text is returned. From the starting value 1: i is 76 and i3 is 123,
                // and stateCount becomes 123, which is odd again.
                int i = stateCount + 75;
                stateIndex = i % 128;
                int i1 = i % 2;
                int i2 = 229 + TextUtils.getTrimmedLength("");
                // The int passed along is how many chars of the decoded buffer decryptString turns
                // into the result; the one-slot array carries that String back.
                Object[] objArr = new Object[0b0001];
                decryptString("", i2, objArr);
                String intern = ((String) objArr[0b0000]).intern();
                int i3 = stateIndex + 47;
                stateCount = i3 % 128;
                if (i3 % 2 != 0) {
                    return intern;
                } else {
                    try {
                        int i4 = 18 / 0;
                        return intern;
                    } catch (final Throwable e) {
                        throw e;
                    }
                }
            }

            // Decodes the obfuscated query text two characters at a time.
            private static void decryptString(final String string, final int i, final Object[] objArr) {
                // Works on two chars at a time. Each pair gets 16 rounds, in which the second char
                // is recomputed from the first and then the first from the new second. Both
                // half-rounds call a static method that takes four ints and is found by
                // reflection. A running sum starts at 58224 and drops by 40503 per round, to 17721
                // after the first round. The input length is taken as even, because each block
                // reads index and index + 1.
                final char[] charArray = string != null ? string.toCharArray() : null;
                final BlockState blockState = new BlockState();
                final char[] decoded = new char[charArray.length];
                blockState.index = 0;
                final char[] pair = new char[2];
                while (true) {
                    if (!(blockState.index < charArray.length)) {
                        break;
                    }
                    pair[0] = charArray[blockState.index];
                    pair[1] = charArray[blockState.index + 1];
                    int i4 = stepB + 77;
                    stepA = i4 % 128;
                    int i5 = i4 % 2;
                    int sum = 58224;
                    for (int i6 = 0; i6 < 16; i6++) {
                        int i7 = stepB + 91;
                        stepA = i7 % 128;
                        int i8 = i7 % 2;
                        {
                            final char second = pair[1];
                            final char first = pair[0];
                            final int i9 = first + sum ^ (first << 4) + (char) (int) (keyD ^ 0xddbbbd1ad120ea69L);
                            final int i10 = first >>> 5;
                            final char roundKey = keyB;
                            char charValue;
                            try {
                                final Object[] objArr1 = new Object[4];
                                objArr1[3] = (int) roundKey;
                                objArr1[2] = i10;
                                objArr1[1] = i9;
                                objArr1[0] = (int) second;
                                // The Method is looked up once under the id 1653212730 and then
                                // reused. Both half-rounds share that id, so whichever runs first
                                // fills the cache for every later round and call.
                                Object invoke = ReflectionCache.methodCache.get(1653212730);
                                if (invoke == null) {
                                    final Class cipherClass = (Class) ReflectionCache.loadClass((char) (29754 - TextUtils.indexOf("", '0')), Gravity.getAbsoluteGravity(0, 0) + 37, 286 - View.resolveSize(0, 0));
                                    final byte b = (byte) 0;
                                    final byte b1 = (byte) b;
                                    final Object[] nameHolder = new Object[1];
                                    decodeChunk(b, b1, (byte) b1, nameHolder);
                                    invoke = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(1653212730, invoke);
                                }
                                charValue = (Character) ((Method) invoke).invoke(null, objArr1);
                            } catch (final Throwable e) {
                                // Method.invoke wraps an exception from the callee in an
                                // InvocationTargetException, so its cause is rethrown unchanged.
                                // Lookup failures, such as a missing class or method, have no
                                // cause and are rethrown as they are.
                                final Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                } else {
                                    throw rethrow(e);
                                }
                            }
                            pair[1] = charValue;
                        }
                        {
                            final char first = pair[0];
                            final char second = pair[1];
                            final int i11 = second + sum ^ (second << 4) + (char) (int) (keyC ^ 0xddbbbd1ad120ea69L);
                            final int i12 = second >>> 5;
                            final char roundKey = keyA;
                            char charValue;
                            try {
                                final Object[] objArr2 = new Object[4];
                                objArr2[3] = (int) roundKey;
                                objArr2[2] = i12;
                                objArr2[1] = i11;
                                objArr2[0] = (int) first;
                                Object invoke2 = ReflectionCache.methodCache.get(1653212730);
                                if (invoke2 == null) {
                                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    final Class cipherClass = (Class) ReflectionCache.loadClass((char) (29756 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), 36 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.getDeadChar(0, 0) + 286);
                                    final byte b = (byte) 0;
                                    final byte b1 = (byte) b;
                                    final Object[] nameHolder = new Object[1];
                                    decodeChunk(b, b1, (byte) b1, nameHolder);
                                    invoke2 = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methodCache.put(1653212730, invoke2);
                                }
                                charValue = (Character) ((Method) invoke2).invoke(null, objArr2);
                            } catch (final Throwable e2) {
                                final Throwable cause2 = e2.getCause();
                                if (cause2 != null) {
                                    throw rethrow(cause2);
                                } else {
                                    throw rethrow(e2);
                                }
                            }
                            pair[0] = charValue;
                        }
                        // After the 16 rounds, sum has fallen by 16 × 40503 = 648048 from its
                        // starting value.
                        sum -= 40503;
                    }
                    // The finished pair goes back into the same two positions it was read from.
                    decoded[blockState.index] = pair[0];
                    decoded[blockState.index + 1] = pair[1];
                    try {
                        final Object[] objArr3 = new Object[2];
                        objArr3[1] = blockState;
                        objArr3[0] = blockState;
                        // The call cached under -721912793 receives the same BlockState twice, and
                        // is the only step in this loop that can move blockState.index; the loop
                        // ends only through that call.
                        Object invoke = ReflectionCache.methodCache.get(-721912793);
                        if (invoke == null) {
                            invoke = ((Class) ReflectionCache.loadClass((char) (Color.argb(0, 0, 0, 0) + 8460), 22 - Gravity.getAbsoluteGravity(0, 0), ViewConfiguration.getDoubleTapTimeout() >> 16)).getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-721912793, invoke);
                        }
                        ((Method) invoke).invoke(null, objArr3);
                    } catch (final Throwable e3) {
                        final Throwable cause3 = e3.getCause();
                        if (cause3 != null) {
                            throw rethrow(cause3);
                        } else {
                            throw rethrow(e3);
                        }
                    }
                }
                // Only the first i chars of the buffer become the result. An i larger than the
                // buffer makes the String constructor throw.
                objArr[0b0000] = new String(decoded, 0, i);
            }

            @Override
            public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
                // stateCount stays odd, so i is even, i2 is 11 and the method returns after
                // binding; stateIndex is left even for the next createQuery.
                final int i = stateCount + 57;
                stateIndex = i % 128;
                int i2;
                if (i % 2 != 0) {
                    i2 = 22;
                } else {
                    i2 = 11;
                }
                bindValues(supportSQLiteStatement, (FaceMatchResult) o);
                if (i2 == 11) {
                    return;
                }
                throw null;
            }

            // Builds a method name from the key bytes.
            private static void decodeChunk(final short s, final byte b, final int i, final Object[] objArr) {
                int i1 = 117 - b * 2;
                final byte[] bytes = keyBytes;
                int i2 = i * 2 + 4;
                final int length = 1 - s * 3;
                final byte[] bytes2 = new byte[length];
                final int last = length - 1;
                int n3;
                if (bytes == null) {
                    i1 = last + i2;
                    i2++;
                    n3 = 0;
                } else {
                    n3 = 0;
                }
                while (true) {
                    bytes2[n3] = (byte) i1;
                    final int next = n3 + 1;
                    if (n3 == last) {
                        objArr[0] = new String(bytes2, 0);
                        return;
                    }
                    final byte b1 = bytes[i2];
                    i2++;
                    n3 = next;
                    i1 = b1 + i1;
                }
            }

            // Binds placeholders 1 to 9 to id, timestamp, score, matched, confirmed, image path,
            // uploaded, status and details. The text from createQuery must list its columns in
            // this order. Booleans are stored as 1 or 0, and each string that is absent is bound
            // as SQL NULL.
            private static void bindValues(final SupportSQLiteStatement supportSQLiteStatement, final FaceMatchResult result) {
                supportSQLiteStatement.bindLong(1, result.getId());
                supportSQLiteStatement.bindLong(2, result.getTimestamp());
                supportSQLiteStatement.bindDouble(3, result.getScore());
                final boolean b = result.isMatched();
                final int n = 0;
                int n2;
                if (b) {
                    // stateIndex is even here, so stateIndex + 83, like stateIndex + 15 below,
                    // sets stateCount odd again, which keeps the parity that bind and createQuery
                    // rely on.
                    final int i = stateIndex + 83;
                    stateCount = i % 128;
                    int n3;
                    if (i % 2 != 0) {
                        n3 = 20;
                    } else {
                        n3 = 1;
                    }
                    n2 = 1;
                } else {
                    n2 = 0;
                }
                supportSQLiteStatement.bindLong(4, n2);
                int n4;
                if (result.isConfirmed()) {
                    final int j = stateIndex + 15;
                    stateCount = j % 128;
                    int n5;
                    if (j % 2 != 0) {
                        n5 = 1;
                    } else {
                        n5 = 78;
                    }
                    n4 = 1;
                } else {
                    n4 = 0;
                }
                supportSQLiteStatement.bindLong(5, n4);
                int n6;
                // A null path picks 'c', which is not ' ', so column 6 is bound to NULL; a
                // non-null path picks ' ' and binds the string.
                if (result.getImagePath() == null) {
                    n6 = 'c';
                } else {
                    n6 = ' ';
                }
                if (n6 != ' ') {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, result.getImagePath());
                }
                supportSQLiteStatement.bindLong(7, result.isUploaded() ? 1 : 0);
                if (result.getStatus() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, result.getStatus());
                }
                // n7 starts at 0; a null details value sets it to 1, and column 9 is then bound to
                // NULL.
                int n7 = n;
                if (result.getDetails() == null) {
                    n7 = 1;
                }
                if (n7 != 0) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, result.getDetails());
                }
            }

            // Runs first in the static initializer, so keyBytes, the table that decodeChunk reads,
            // is set before any counter is reset.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 206;
            }

            public static byte[] keyBytes;
            public static int keyOffset;

            static {
                initKeys();
                stepA = 0;
                stepB = 1;
                stateIndex = 0;
                stateCount = 1;
                keyA = '\ub7b5';
                keyB = '\ued33';
                keyC = '\u8230';
                keyD = '\u99b6';
            }
        };
        // The single DELETE statement that deleteAll acquires and releases. Its text comes from a
        // decryptString of its own, separate from the insert adapter's.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            private static int stepA;
            private static int stepB;
            private static int stateIndex;
            private static int stateCount = 1;
            private static int stateTotal = 343741288;
            private static char keyE;
            private static long keyF;

            @Override
            public final String createQuery() {
                // Only this method writes stateCount and stateIndex in this class. From stateCount
                // 1: i is 84 and stateIndex 84, and i3 is 157, which is odd, so the text is
                // returned and stateCount becomes 29. An odd stateCount always leads to an odd i3,
                // so this branch is always taken.
                int i = stateCount + 83;
                stateIndex = i % 128;
                int i2 = i % 2;
                ViewConfiguration.getTouchSlop();
                TextUtils.indexOf("", '0', 0, 0);
                // c is XORed into the first mask char and offset is added to the third key char
                // inside decryptString.
                final char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29445);
                final int offset = 1481893432 - KeyEvent.getDeadChar(0, 0);
                final Object[] objArr = new Object[0b0001];
                decryptString(c, "", "", offset, "", objArr);
                String intern = ((String) objArr[0b0000]).intern();
                int i3 = stateIndex + 73;
                stateCount = i3 % 128;
                if (i3 % 2 != 0) {
                    return intern;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (final Throwable e) {
                    throw e;
                }
            }

            // Decodes the obfuscated query text with the given mask and key strings.
            private static void decryptString(final char c, final String s, final String s2, final int i, final String s3, final Object[] objArr) {
                // Copies s3 into a mask and s2 into a key, mixes c into mask[0] and i into key[2],
                // then writes one output char for each char of s. stepB starts odd, so stepA =
                // stepB + 117 is even. stepA + 73 and stepA + 105 make stepB odd, and so does the
                // loop's stepA + 51. The branch that throws for s is therefore never taken.
                int i1 = stepB + 117;
                int i2 = i1 % 128;
                stepA = i2;
                int i3 = i1 % 2;
                final char[] charArray;
                if (s3 != null) {
                    i2 += 73;
                    stepB = i2 % 128;
                    int i4 = i2 % 2;
                    charArray = s3.toCharArray();
                } else {
                    charArray = null;
                }
                final char[] charArray2 = s2 != null ? s2.toCharArray() : null;
                final char[] input;
                if (s != null) {
                    int i4 = stepA + 105;
                    stepB = i4 % 128;
                    if (i4 % 2 == 0) {
                        s.toCharArray();
                        try {
                            throw null;
                        } catch (final Throwable e) {
                            throw e;
                        }
                    }
                    input = s.toCharArray();
                } else {
                    input = null;
                }
                final DecodeState state = new DecodeState();
                final int length = charArray.length;
                final char[] mask = new char[length];
                final int length1 = charArray2.length;
                final char[] key = new char[length1];
                System.arraycopy(charArray, 0, mask, 0, length);
                System.arraycopy(charArray2, 0, key, 0, length1);
                mask[0] ^= c;
                key[2] += (char) i;
                final int length2 = input.length;
                final char[] output = new char[length2];
                state.index = 0;
                // Each char takes four cached reflective calls. The first two read keyIndex and
                // slot from state. The third updates state from the mask char at index % 4 times
                // 32718 and from key[keyIndex]. The fourth returns the char stored into key[slot],
                // and mask[slot] then takes state.value.
                while (state.index < length2) {
                    int keyIndex;
                    try {
                        final Object[] objArr2 = {state};
                        Object invoke = ReflectionCache.methodCache.get(1316517256);
                        if (invoke == null) {
                            invoke = ((Class) ReflectionCache.loadClass((char) View.resolveSize(0, 0), (android.os.Process.myPid() >> 22) + 34, View.resolveSize(0, 0) + 1516)).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(1316517256, invoke);
                        }
                        keyIndex = (Integer) ((Method) invoke).invoke(null, objArr2);
                    } catch (final Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        } else {
                            throw rethrow(e);
                        }
                    }
                    int slot;
                    try {
                        final Object[] objArr2 = {state};
                        Object invoke2 = ReflectionCache.methodCache.get(1642433185);
                        if (invoke2 == null) {
                            final char c1 = (char) (31960 - View.MeasureSpec.getSize(0));
                            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            final Class decoderClass = (Class) ReflectionCache.loadClass(c1, 33 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 232 - AndroidCharacter.getMirror('0'));
                            final byte b = (byte) 0;
                            final byte b1 = (byte) b;
                            final Object[] nameHolder = new Object[1];
                            decodeChunk(b, b1, (byte) b1, nameHolder);
                            invoke2 = decoderClass.getMethod((String) nameHolder[0], Object.class);
                            ReflectionCache.methodCache.put(1642433185, invoke2);
                        }
                        slot = (Integer) ((Method) invoke2).invoke(null, objArr2);
                    } catch (final Throwable t) {
                        final Throwable cause2 = t.getCause();
                        if (cause2 != null) {
                            throw rethrow(cause2);
                        } else {
                            throw rethrow(t);
                        }
                    }
                    {
                        final int n = mask[state.index % 4] * 32718;
                        final char keyChar = key[keyIndex];
                        try {
                            final Object[] objArr3 = new Object[3];
                            objArr3[2] = (int) keyChar;
                            objArr3[1] = n;
                            objArr3[0] = state;
                            Object invoke3 = ReflectionCache.methodCache.get(1306760380);
                            if (invoke3 == null) {
                                final char c2 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 29756);
                                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                final Class decoderClass = (Class) ReflectionCache.loadClass(c2, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 286);
                                final byte b = (byte) 0;
                                final byte b1 = (byte) (b + 1);
                                final Object[] nameHolder = new Object[1];
                                decodeChunk(b, b1, (byte) (b1 - 1), nameHolder);
                                invoke3 = decoderClass.getMethod((String) nameHolder[0], Object.class, int.class, int.class);
                                ReflectionCache.methodCache.put(1306760380, invoke3);
                            }
                            ((Method) invoke3).invoke(null, objArr3);
                        } catch (final Throwable e3) {
                            final Throwable cause3 = e3.getCause();
                            if (cause3 != null) {
                                throw rethrow(cause3);
                            } else {
                                throw rethrow(e3);
                            }
                        }
                        final int n2 = mask[slot] * 32718;
                        final char keyChar2 = key[keyIndex];
                        char charValue;
                        try {
                            final Object[] objArr4 = new Object[2];
                            objArr4[1] = (int) keyChar2;
                            objArr4[0] = n2;
                            Object invoke4 = ReflectionCache.methodCache.get(2118546050);
                            if (invoke4 == null) {
                                final char c3 = (char) KeyEvent.keyCodeFromString("");
                                final float complexToFloat = TypedValue.complexToFloat(0);
                                invoke4 = ((Class) ReflectionCache.loadClass(c3, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42, TextUtils.indexOf("", "", 0, 0) + 1550)).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2118546050, invoke4);
                            }
                            charValue = (Character) ((Method) invoke4).invoke(null, objArr4);
                        } catch (final Throwable e5) {
                            final Throwable cause4 = e5.getCause();
                            if (cause4 != null) {
                                throw rethrow(cause4);
                            } else {
                                throw rethrow(e5);
                            }
                        }
                        key[slot] = charValue;
                        mask[slot] = state.value;
                    }
                    final int position = state.index;
                    final char inputChar = input[state.index];
                    // The output char is mask[slot] XORed with the input char and three masked
                    // constants, narrowed to its low 16 bits.
                    output[position] = (char) (int) (mask[slot] ^ inputChar ^ (keyF ^ 0xa5be68c8147d1368L) ^ (int) (stateTotal ^ 0xa5be68c8147d1368L) ^ (char) (int) (keyE ^ 0xa5be68c8147d1368L));
                    state.index++;
                    int i6 = stepA + 51;
                    stepB = i6 % 128;
                    int i7 = i6 % 2;
                }
                objArr[0b0000] = new String(output);
            }

            // Builds a method name from the key bytes.
            private static void decodeChunk(final short s, final int i, final byte b, final Object[] objArr) {
                // Uses the same scheme as the insert adapter's decodeChunk, but the length is 4·s
                // + 1, the first byte is 105 − 2·i, and reading starts at keyBytes position 3·b +
                // 4.
                int i1 = 105 - i * 2;
                int i2 = b * 3 + 4;
                final byte[] bytes = keyBytes;
                final int length = s * 4 + 1;
                final byte[] bytes2 = new byte[length];
                int n;
                if (bytes == null) {
                    n = 0;
                    i1 = length + i2++;
                } else {
                    n = 0;
                }
                while (true) {
                    bytes2[n] = (byte) i1;
                    if (++n == length) {
                        objArr[0] = new String(bytes2, 0);
                        return;
                    }
                    final byte b1 = bytes[i2];
                    i2++;
                    i1 = b1 + i1;
                }
            }

            // Runs first in the static initializer and sets the table that this class's
            // decodeChunk reads.
            static void initKeys() {
                keyBytes = new byte[]{};
                keyOffset = 119;
            }

            public static byte[] keyBytes;
            public static int keyOffset;

            static {
                initKeys();
                stepA = 0;
                stepB = 1;
                stateIndex = 0;
                stateCount = 1;
                stateTotal = 343741288;
                keyE = '\u854f';
                keyF = -6503645603329928344L;
            }
        };
    }

    /**
     * The Single is cold: nothing is written until it is subscribed to, and each subscription
     * inserts again. The flag update after it is built keeps flagB even.
     */
    @Override
    public final Single<Long> insertFaceMatchResult(final FaceMatchResult faceMatchResult) {
        final Single fromCallable = Single.fromCallable(new Callable<Long>() {
            private static int stateA;
            private static int insertSeed = 1;

            // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
            // in finally rolls the insert back, and the exception reaches the subscriber.
            // insertSeed stays at 1, so k is 6 and l is returned.
            private Long insert() throws Exception {
                final int j = insertSeed + 73;
                stateA = j % 128;
                final int n = j % 2;
                accessDatabase(FaceMatchResultDao_Impl.this).beginTransaction();
                Long l;
                try {
                    final long insertAndReturnId = accessInsertAdapter(FaceMatchResultDao_Impl.this).insertAndReturnId(faceMatchResult);
                    accessDatabase(FaceMatchResultDao_Impl.this).setTransactionSuccessful();
                    l = insertAndReturnId;
                } finally {
                    accessDatabase(FaceMatchResultDao_Impl.this).endTransaction();
                }
                final int k = insertSeed + 5;
                stateA = k % 128;
                if (k % 2 == 0) {
                    return l;
                }
                try {
                    final int n5 = 49 / 0;
                    return l;
                } catch (final Throwable t) {
                    throw t;
                }
            }

            @Override
            public final Long call() throws Exception {
                // insertSeed is only read in this class, so it stays 1. That makes i 108, which is
                // even, so insert runs, and j 24, which is even, so its new row id is returned.
                final int i = insertSeed + 107;
                stateA = i % 128;
                final int i1 = i % 2;
                if (i1 == 0) {
                    final Long l = this.insert();
                    final int j = insertSeed + 23;
                    stateA = j % 128;
                    if (j % 2 == 0) {
                        return l;
                    }
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (final Throwable t) {
                        throw t;
                    }
                }
                this.insert();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (final Throwable t) {
                    throw t;
                }
            }
        });
        final int k = flagA + 45;
        flagB = k % 128;
        final int n = k % 2;
        return fromCallable;
    }

    /**
     * This entity needs no type converters, so the list is empty. The counters still move: flagB
     * at 0 sets flagA to 33 and flagB to 112.
     */
    public static List<Class<?>> getRequiredConverters() {
        final int j = flagB + 33;
        flagA = j % 128;
        final int n = j % 2;
        final List<Class<?>> emptyList = Collections.emptyList();
        final int k = flagA + 79;
        FaceMatchResultDao_Impl.flagB = k % 128;
        final int n2 = k % 2;
        return emptyList;
    }

    /**
     * The Completable is cold: each subscription runs the shared DELETE again, and the flag update
     * after it is built keeps flagA odd.
     */
    @Override
    public final Completable deleteAll() {
        final Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
            private static int deleteCounter;
            private static int deleteState = 1;

            // The statement is acquired before the transaction and released in finally after
            // endTransaction. It goes back for reuse even when executeUpdateDelete throws, in
            // which case the transaction is rolled back.
            private Void deleteInTransaction() throws Exception {
                final int j = deleteCounter + 25;
                deleteState = j % 128;
                final int n = j % 2;
                final SupportSQLiteStatement acquire = accessDeleteStatement(FaceMatchResultDao_Impl.this).acquire();
                accessDatabase(FaceMatchResultDao_Impl.this).beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    accessDatabase(FaceMatchResultDao_Impl.this).setTransactionSuccessful();
                } finally {
                    accessDatabase(FaceMatchResultDao_Impl.this).endTransaction();
                    accessDeleteStatement(FaceMatchResultDao_Impl.this).release(acquire);
                }
                final int k = deleteCounter + 59;
                deleteState = k % 128;
                if (k % 2 != 0) {
                    return null;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (final Throwable t) {
                    throw t;
                }
            }

            @Override
            public final Void call() throws Exception {
                // deleteCounter starts at 0 and is only set to (deleteCounter + 25 + 113) % 128.
                // It moves by an even step and stays even, so i and k are odd and j is even, and
                // null is returned. On the first call i is 31, deleteState is 25, k is 59 and j is
                // 138, and deleteCounter becomes 10.
                final int i = deleteCounter + 31;
                deleteState = i % 128;
                final int i1 = i % 2;
                if (i1 != 0) {
                    final Void deleteInTransaction = this.deleteInTransaction();
                    final int j = deleteState + 113;
                    deleteCounter = j % 128;
                    if (j % 2 == 0) {
                        return deleteInTransaction;
                    }
                    try {
                        throw null;
                    } catch (final Throwable t) {
                        throw t;
                    }
                }
                this.deleteInTransaction();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (final Throwable t) {
                    throw t;
                }
            }
        });
        final int i = FaceMatchResultDao_Impl.flagB + 123;
        flagA = i % 128;
        final int n = i % 2;
        return fromCallable;
    }
}

/*
 * Stores and reads onboarding flow configurations and their steps in a Room database, exposing
 * each operation as a deferred RxJava Single, Maybe or Completable that touches the database only
 * when subscribed. Writes go through a Room insertion adapter and a shared delete statement, each
 * inside a transaction that commits only if the work finishes without throwing. getFlowConfigById
 * reads config rows, gathers their ids into a LongSparseArray, and has the relationship fetch fill
 * that map from a second query before building the result. Several SQL strings and column names
 * are produced at run time by decoding routines. These routines resolve helper methods
 * reflectively and keep them in ReflectionCache.methodCache under fixed int keys, so each helper
 * is looked up once and reused by every decoder that shares its key.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.runtime.strings.CharState;
import com.runtime.strings.CipherState;
import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowStep;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigWithSteps;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database reference and two reusable statement helpers, all created once in the
 * constructor and shared by every call on this instance.
 */
@SuppressWarnings("unchecked")
public final class FlowConfigDao_Impl implements FlowConfigDao {
  // Key for the shared SQL string decoder.
  private static long queryKey = -5738539993067893247L;

  /**
   * Database that every query, insert and transaction in this class runs against; it is supplied
   * by the caller and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for a FlowConfig, binding its id and name into the SQL
   * that createQuery returns.
   */
  private final EntityInsertionAdapter<FlowConfig> __insertionAdapterOfFlowConfig;

  /**
   * Reusable delete statement that deleteAll acquires and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Creates both helpers eagerly; their SQL text is produced only when Room asks for it through
   * createQuery.
   */
  public FlowConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlowConfig = new EntityInsertionAdapter<FlowConfig>(__db) {
      // Inside this anonymous class the name queryKey refers to this field, which hides the outer
      // class's field of the same name, so decodeQuery below is seeded with this value and not the
      // outer one.
      private static long queryKey = -335428532397005366L;

      @Override
      public String createQuery() {
        // The offset argument is computed from a platform call, and intern makes repeated calls
        // return one shared String instance.
        return decodeQuery("", (KeyEvent.getMaxKeyCode() >> 16) + 1).intern();
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlowConfig value) {
        // Hands off to a static binder so the binding logic does not depend on the adapter's
        // instance state.
        bindFlowConfig(stmt, value);
      }

      private static void bindFlowConfig(SupportSQLiteStatement stmt, FlowConfig value) {
        // Bind positions 1 and 2 must match the placeholder order in the SQL that createQuery
        // returns.
        stmt.bindLong(1, value.getId());
        // The explicit branch stores a null name as SQL NULL instead of passing null to
        // bindString.
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
      }

      // CipherState.prepare builds the working array from the key and the input, and its first
      // four chars act as a fixed prefix. Each later char is mixed with the prefix char at
      // position % 4 and passed, with its output offset and the key, to a reflectively resolved
      // method that returns the decoded char. A second reflective call then advances the position.
      // For an array of length 10, positions 4 through 9 are decoded and a 6-char string is
      // returned.
      private static String decodeQuery(String encrypted, int offset) {
        try {
          char[] chars = encrypted != null ? encrypted.toCharArray() : null;
          CipherState state = new CipherState();
          char[] decoded = CipherState.prepare(queryKey ^ 0x9c08b85e60e493d3L, chars, offset);
          state.position = 4;
          while (state.position < decoded.length) {
            // The offset is the zero-based index within the output, so position 4 gives offset 0.
            state.offset = state.position - 4;
            int position = state.position;
            // For example, position 6 is mixed with decoded[2]. Indexes 0–3 are never overwritten,
            // so every mix uses the unchanged prefix.
            long mixed = decoded[state.position] ^ decoded[state.position % 4];
            long offsetValue = state.offset;
            long key = queryKey;
            char decodedChar;
            try {
              // The helper is looked up in the shared cache first, and the reflective resolution
              // below runs only on a cache miss. decryptString uses the same two cache keys, so
              // whichever decoder runs first fills them for both.
              Object method = ReflectionCache.methodCache.get(1302932073);
              if (method == null) {
                char classSeed = (char) (48301 - TextUtils.getOffsetAfter("", 0));
                int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 33;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The owning class is resolved from three arguments computed from platform calls,
                // and its method is then found by name with three long parameters.
                method = ((Class<?>) ReflectionCache.resolveClass(classSeed, classLength,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1592))
                        .getMethod("", long.class, long.class, long.class);
                ReflectionCache.methodCache.put(1302932073, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, mixed, offsetValue, key);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // The result is stored in place, and the string built at the end is read from this
            // array.
            decoded[position] = decodedChar;
            try {
              Object method = ReflectionCache.methodCache.get(1298052070);
              if (method == null) {
                char classSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                method = ((Class<?>) ReflectionCache.resolveClass(classSeed,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40,
                        73 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                        .getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(1298052070, method);
              }
              // Advances the decoder position.
              ((Method) method).invoke(null, state, state);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // Skips the four-char prefix, so only decoded positions appear in the result.
          return new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
          // sneakyThrow rethrows checked throwables unchanged, and the throw keyword satisfies the
          // compiler because that call never returns normally.
          throw sneakyThrow(thrown);
        }
      }
    };
    // Room compiles this statement once and hands the same instance out again whenever it is not
    // already in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // Byte table that decodeMethodName steps through after the first byte when it builds a
      // method name.
      public static byte[] nameBytes = new byte[]{};
      // Key passed with every char to the reflectively resolved per-char transform in decryptText.
      private static int charKey = -1051431800;

      @Override
      public String createQuery() {
        // Length, rotation and base are all computed from platform values, and reverse is passed
        // as false, so the reversal pass is not taken on this path.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        return decryptText(length, "", false, Color.blue(0) + 13, 117 - (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1))).intern();
      }

      // Works in up to three passes: it adds base to each input char and runs the sum through a
      // reflective transform, then optionally rotates the result left by rotation, then optionally
      // reverses it. The input must hold at least length chars, because chars[state.index] is read
      // for every index below length.
      private static String decryptText(int length, String encrypted, boolean reverse, int rotation, int base) {
        try {
          char[] chars = encrypted != null ? encrypted.toCharArray() : null;
          CharState state = new CharState();
          char[] decoded = new char[length];
          state.index = 0;
          while (state.index < length) {
            state.current = chars[state.index];
            // For example, a base of 117 and an input char of 3 give 120 before the transform is
            // applied.
            decoded[state.index] = (char) (base + state.current);
            int index = state.index;
            char value = decoded[index];
            char decodedChar;
            try {
              Object method = ReflectionCache.methodCache.get(1630612370);
              if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0', 0) + 1),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33,
                        TextUtils.indexOf("", "", 0) + 456);
                method = owner.getMethod(decodeMethodName(0, (byte) 0, (byte) 0), int.class, int.class);
                ReflectionCache.methodCache.put(1630612370, method);
              }
              // The transform receives the char widened to int together with charKey, and its
              // boxed Character result replaces the slot.
              decodedChar = (Character) ((Method) method).invoke(null, (int) value, charKey);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = decodedChar;
            try {
              Object method = ReflectionCache.methodCache.get(-866496440);
              if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (49405 - KeyEvent.keyCodeFromString("")),
                        Color.alpha(0) + 38, 369 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                method = owner.getMethod(decodeMethodName(0, (byte) 1, (byte) 0), Object.class, Object.class);
                ReflectionCache.methodCache.put(-866496440, method);
              }
              // Advances the decoder index.
              ((Method) method).invoke(null, state, state);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // This is a left rotation. With length 5, "abcde" and a shift of 2, the first 2 chars
          // move to the end and the rest move to the front, giving "cdeab". The rotation must not
          // exceed length, or the array copies go out of range.
          if (rotation > 0) {
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
          }
          // Builds a mirrored copy in which reversed[i] equals decoded[length - 1 - i]. The index
          // is advanced by the same helper cached under -866496440 that the first loop uses.
          if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              reversed[state.index] = decoded[length - state.index - 1];
              try {
                Object method = ReflectionCache.methodCache.get(-866496440);
                if (method == null) {
                  Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (49405 - Drawable.resolveOpacity(0, 0)),
                          KeyEvent.getDeadChar(0, 0) + 38, ExpandableListView.getPackedPositionGroup(0L) + 369);
                  method = owner.getMethod(decodeMethodName(0, (byte) 1, (byte) 0), Object.class, Object.class);
                  ReflectionCache.methodCache.put(-866496440, method);
                }
                ((Method) method).invoke(null, state, state);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            decoded = reversed;
          }
          return new String(decoded);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Builds a name of count * 4 + 1 bytes. The first byte is 109 - 2 * step, and each later
      // byte subtracts the next table entry from the running value. With count 0 the loop returns
      // after writing the first byte and never reads the table.
      private static String decodeMethodName(int count, byte step, byte start) {
        int index = start * 3 + 4;
        int size = count * 4 + 1;
        byte[] bytes = nameBytes;
        int value = 109 - step * 2;
        byte[] result = new byte[size];
        int position = -1;
        int last = size - 1;
        // When no table is present, the start index moves forward by one and the initial value is
        // lowered by the last position before the loop runs.
        if (bytes == null) {
          index++;
          position = -1;
          value = -last + value;
        }
        while (true) {
          position++;
          result[position] = (byte) value;
          if (position == last) {
            // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte's low 8
            // bits into one char.
            return new String(result, 0);
          }
          byte next = bytes[index];
          index++;
          value = -next + value;
        }
      }
    };
  }

  /**
   * The insert runs only when the Single is subscribed. If insertAndReturnId throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   */
  @Override
  public Single<Long> insert(FlowConfig entity) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Holds the row id that the insert returns, which becomes the Single's value.
          long _result = __insertionAdapterOfFlowConfig.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable discards the returned value, so returning null for Void is
          // expected.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * The SQL is decoded on every call, and the flow id is bound immediately when this method runs.
   * The query itself executes only on subscription, and because Maybe.fromCallable completes empty
   * on a null result, a missing id produces no item.
   */
  @Override
  public Maybe<FlowConfigWithSteps> getFlowConfigById(long flowId) {
    final String _sql = decryptString("", android.os.Process.getGidForName("") + 1).intern();
    // The pooled query is sized for exactly one bind argument, matching the single flowId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flowId);
    return Maybe.fromCallable(new Callable<FlowConfigWithSteps>() {
      // These four fields are the keys and byte table used by decryptColumnName and
      // decodeMethodName, which are declared inside this callable.
      public static byte[] nameBytes = new byte[]{};
      private static int intKey = 2052381945;
      private static char charKey = '\u1368';
      private static long longKey = -6503645603329928344L;

      @Override
      public FlowConfigWithSteps call() throws Exception {
        // Running both the config query and the relationship query in one transaction lets them
        // read the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Each column index is resolved by a decoded name, and getColumnIndexOrThrow throws if
            // that column is missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, decryptColumnName((char) (9202 - View.MeasureSpec.makeMeasureSpec(0, 0)), "", "", Color.green(0), "").intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, decryptColumnName((char) (TextUtils.indexOf("", '0') + 1), "", "", 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern());
            final LongSparseArray<FlowStep> _collectionFlowSteps = new LongSparseArray<FlowStep>();
            // The first pass records every config id with a null value so that the relationship
            // fetch knows which keys to load; a repeated id collapses into a single entry.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionFlowSteps.put(_tmpKey, null);
            }
            // Returns the cursor to the before-first position once the key-collecting pass has
            // moved it to the end.
            _cursor.moveToPosition(-1);
            // Fills the map in place, and an id with no matching step keeps its null value.
            __fetchRelationshipFlowStepAscomincodeWelcomeSdkDataLocalModelDelayedOnboardingFlowStep(_collectionFlowSteps);
            final FlowConfigWithSteps _result;
            // Only the first row becomes the result, and an empty cursor leaves the result null.
            if (_cursor.moveToFirst()) {
              final FlowConfig _tmpFlowConfig;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpFlowConfig = new FlowConfig(_tmpId,_tmpName);
              final FlowStep _tmpFlowStep;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // Looks up the step by the config id, which gives null when no step row matched that
              // id.
              _tmpFlowStep = _collectionFlowSteps.get(_tmpKey_1);
              _result = new FlowConfigWithSteps(_tmpFlowConfig,_tmpFlowStep);
            } else {
              _result = null;
            }
            // The transaction is marked successful even though it only reads, so that
            // endTransaction commits instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when this callable is garbage collected, so every
      // subscription reuses the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Works on copies of both key strings, XORing firstCopy[0] with seed and adding increment to
      // secondCopy[2]. For each data char, two reflective calls derive indexes from the state, a
      // third updates the state, and a fourth produces a char that is written back into
      // secondCopy. The output char is the updated firstCopy entry XORed with the data char and
      // three key-derived values. All three strings must be non-null, firstKey needs at least four
      // chars and secondKey at least three.
      private static String decryptColumnName(char seed, String encrypted, String secondKey, int increment, String firstKey) {
        try {
          char[] first = firstKey != null ? firstKey.toCharArray() : null;
          char[] second = secondKey != null ? secondKey.toCharArray() : null;
          char[] data = encrypted != null ? encrypted.toCharArray() : null;
          DecodeState state = new DecodeState();
          int firstLength = first.length;
          char[] firstCopy = new char[firstLength];
          int secondLength = second.length;
          char[] secondCopy = new char[secondLength];
          System.arraycopy(first, 0, firstCopy, 0, firstLength);
          System.arraycopy(second, 0, secondCopy, 0, secondLength);
          firstCopy[0] ^= seed;
          secondCopy[2] += (char) increment;
          int dataLength = data.length;
          char[] result = new char[dataLength];
          state.index = 0;
          while (state.index < dataLength) {
            int firstIndex;
            try {
              Object method = ReflectionCache.methodCache.get(1316517256);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass((char) Color.alpha(0),
                        ExpandableListView.getPackedPositionType(0L) + 34,
                        1516 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class);
                ReflectionCache.methodCache.put(1316517256, method);
              }
              firstIndex = (Integer) ((Method) method).invoke(null, state);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int secondIndex;
            try {
              Object method = ReflectionCache.methodCache.get(1642433185);
              if (method == null) {
                char classSeed = (char) (31959 - TextUtils.indexOf("", '0'));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classSeed,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 31,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 184);
                method = owner.getMethod(decodeMethodName((short) 0, 0, 1), Object.class);
                ReflectionCache.methodCache.put(1642433185, method);
              }
              secondIndex = (Integer) ((Method) method).invoke(null, state);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // The multiplier is applied to the firstCopy char at index % 4, so indexes 0–3 are
            // read in turn as the loop advances.
            int mixed = firstCopy[state.index % 4] * 32718;
            char keyChar = secondCopy[firstIndex];
            try {
              Object method = ReflectionCache.methodCache.get(1306760380);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) (29756
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (android.os.Process.myTid() >> 22) + 37,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 286);
                method = owner.getMethod(decodeMethodName((short) 0, 0, 0), Object.class, int.class, int.class);
                ReflectionCache.methodCache.put(1306760380, method);
              }
              // Updates the decoder state from the mixed key values.
              ((Method) method).invoke(null, state, mixed, (int) keyChar);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int mixedSecond = firstCopy[secondIndex] * 32718;
            char keyCharSecond = secondCopy[firstIndex];
            char decodedChar;
            try {
              Object method = ReflectionCache.methodCache.get(2118546050);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass((char) (ViewConfiguration.getTapTimeout() >> 16),
                        (android.os.Process.myPid() >> 22) + 42, 1550 - View.MeasureSpec.getMode(0)))
                        .getMethod("", int.class, int.class);
                ReflectionCache.methodCache.put(2118546050, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, mixedSecond, (int) keyCharSecond);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // Both key copies change on every iteration, so each output char depends on every
            // earlier position, while the caller's strings stay untouched.
            secondCopy[secondIndex] = decodedChar;
            firstCopy[secondIndex] = state.state;
            int index = state.index;
            char dataChar = data[state.index];
            // The XOR of the three key fields is computed as a long and then narrowed to char, so
            // only its low 16 bits reach the result.
            result[index] = (char) (int) (firstCopy[secondIndex] ^ dataChar ^ (longKey ^ 0xa5be68c8147d1368L)
                    ^ (int) (intKey ^ 0xa5be68c8147d1368L) ^ (char) (int) (charKey ^ 0xa5be68c8147d1368L));
            // This decoder advances its index directly, whereas the other decoders advance through
            // a reflective call.
            state.index++;
          }
          return new String(result);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Builds a name of 1 - count * 4 bytes. The first byte is 103 + 2 * start, each later byte
      // adds the next table entry, and the table is read from index 4 - 2 * step. With count 0
      // only the first byte is written.
      private static String decodeMethodName(short count, int step, int start) {
        int index = 4 - step * 2;
        int size = 1 - count * 4;
        byte[] bytes = nameBytes;
        int value = start * 2 + 103;
        byte[] result = new byte[size];
        int last = size - 1;
        int position;
        if (bytes == null) {
          index++;
          position = 0;
          value = last + value;
        } else {
          position = 0;
        }
        while (true) {
          result[position] = (byte) value;
          if (position == last) {
            return new String(result, 0);
          }
          byte next = bytes[index];
          position++;
          index++;
          value = next + value;
        }
      }
    });
  }

  /**
   * RxRoom.createSingle turns the EmptyResultSetException thrown below into an error signal, so a
   * missing id fails the Single instead of emitting a value.
   */
  @Override
  public Single<Long> getFlowConfigId(final long flowConfigId) {
    final String _sql = "SELECT id FROM flow_config WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, flowConfigId);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // No transaction is opened because this method runs a single query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only column 0 of the first row is read, and a NULL id is treated the same as having no
          // row.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Replaces each key's null placeholder with the FlowStep whose key column matches it. Maps
   * larger than 999 keys are split into chunks of at most 999, which is SQLite's long-standing
   * default limit on bind parameters, and each chunk is loaded recursively. For example, 2,500
   * keys are loaded as chunks of 999, 999 and 502.
   */
  private void __fetchRelationshipFlowStepAscomincodeWelcomeSdkDataLocalModelDelayedOnboardingFlowStep(
      final LongSparseArray<FlowStep> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<FlowStep> _tmpInnerMap = new LongSparseArray<FlowStep>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipFlowStepAscomincodeWelcomeSdkDataLocalModelDelayedOnboardingFlowStep(_tmpInnerMap);
          // putAll copies the chunk's filled values into the caller's map, overwriting the null
          // placeholders there.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<FlowStep>(999);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk, which is the 502 keys in the example above.
      if(_tmpIndex > 0) {
        __fetchRelationshipFlowStepAscomincodeWelcomeSdkDataLocalModelDelayedOnboardingFlowStep(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is a decoded prefix followed by one placeholder per key and then a decoded suffix.
    _stringBuilder.append(decryptString("", 48 - AndroidCharacter.getMirror('0')).intern());
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    _stringBuilder.append(decryptString("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern());
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, so the placeholders and the bind loop below match
    // one for one.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending by key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the key column is absent, and in that case no steps are
      // loaded and the map keeps its nulls.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, decryptString("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions assume the column order produced by the decoded SELECT.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfButtonId = 1;
      final int _cursorIndexOfIdOfFlowConfig = 2;
      final int _cursorIndexOfPropagate = 3;
      final int _cursorIndexOfIsEquivalenceRequired = 4;
      final int _cursorIndexOfDelayedCaptureLink = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key was not requested is skipped.
        if (_map.containsKey(_tmpKey)) {
          final FlowStep _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpButtonId;
          _tmpButtonId = _cursor.getLong(_cursorIndexOfButtonId);
          final long _tmpFlowConfigId;
          _tmpFlowConfigId = _cursor.getLong(_cursorIndexOfIdOfFlowConfig);
          final boolean _tmpCanPropagate;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPropagate);
          // SQLite stores booleans as integers, and any nonzero value reads as true here.
          _tmpCanPropagate = _tmp != 0;
          final boolean _tmpRequiresEquivalence;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsEquivalenceRequired);
          _tmpRequiresEquivalence = _tmp_1 != 0;
          final String _tmpDelayedCaptureLink;
          if (_cursor.isNull(_cursorIndexOfDelayedCaptureLink)) {
            _tmpDelayedCaptureLink = null;
          } else {
            _tmpDelayedCaptureLink = _cursor.getString(_cursorIndexOfDelayedCaptureLink);
          }
          _item_1 = new FlowStep(_tmpId,_tmpButtonId,_tmpFlowConfigId,_tmpCanPropagate,_tmpRequiresEquivalence,_tmpDelayedCaptureLink);
          // The map holds one step per key, so when several rows share a key the last row read
          // replaces the earlier ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list, so this DAO reports no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Uses the same algorithm as the adapter's decodeQuery, but is seeded with the outer class's
   * queryKey. It also shares that routine's two method-cache keys.
   */
  private static String decryptString(String encrypted, int offset) {
    try {
      char[] chars = encrypted != null ? encrypted.toCharArray() : null;
      CipherState state = new CipherState();
      char[] decoded = CipherState.prepare(queryKey ^ 0x9c08b85e60e493d3L, chars, offset);
      state.position = 4;
      while (state.position < decoded.length) {
        state.offset = state.position - 4;
        int position = state.position;
        long mixed = decoded[state.position] ^ decoded[state.position % 4];
        long offsetValue = state.offset;
        long key = queryKey;
        char decodedChar;
        try {
          Object method = ReflectionCache.methodCache.get(1302932073);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.resolveClass((char) (48301
                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                    TextUtils.indexOf("", '0') + 34, 1592 - Drawable.resolveOpacity(0, 0)))
                    .getMethod("", long.class, long.class, long.class);
            ReflectionCache.methodCache.put(1302932073, method);
          }
          decodedChar = (Character) ((Method) method).invoke(null, mixed, offsetValue, key);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[position] = decodedChar;
        try {
          Object method = ReflectionCache.methodCache.get(1298052070);
          if (method == null) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = ((Class<?>) ReflectionCache.resolveClass((char) (1
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                    38 - TextUtils.indexOf("", '0', 0), KeyEvent.normalizeMetaState(0) + 72))
                    .getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(1298052070, method);
          }
          // Advances the decoder position.
          ((Method) method).invoke(null, state, state);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      return new String(decoded, 4, decoded.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is rethrown unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

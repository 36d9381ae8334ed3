package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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

import com.a.b.DecodeCounter;
import com.a.b.DecodeCursor;
import com.app.cipher.FeistelState;
import com.app.cipher.LongCipherState;
import com.a.b.ReflectionCache;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CameraFacingConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SpoofThresholdConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity.SelfieScan;
import com.telrofen.welcome_sdk.data.CameraFacing;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class SelfieScanDaoImpl {
  // Byte source that decodeMethodName walks when it rebuilds a reflective method name.
  // initKeyBytes assigns it from the static initializer, so it is set before decryptString can
  // first run.
  public static byte[] keyBytes = null;

  // Feeds the arguments that decryptString passes to decodeMethodName. initKeyBytes leaves it at
  // 0, so at 2221 the call becomes decodeMethodName(1, 0, 0).
  public static int keySeed;

  // Counter that decryptString advances. Every update takes it modulo 128, so it stays in the
  // range 0 to 127.
  private static int callCounterA;

  private static int callCounterB;

  // Counter that the accessors and public methods advance. Each write takes a sum modulo 128, so
  // the value stays within 0 to 127.
  private static int stateSlotA;

  private static int stateSlotB;

  // Combined with a second constant at 2236 to form the mask that is XORed into every long
  // produced in decryptString's first pass.
  private static long counterMask;

  // The bind and read code calls access$4000 and then calls SpoofThresholdConverter's static
  // methods, so this instance is fetched but never passed on.
  private final SpoofThresholdConverter spoofHelper = new SpoofThresholdConverter();

  // Reached through access$4200. The conversions themselves use CameraFacingConverter's static
  // fromCameraFacing and toCameraFacing.
  private final CameraFacingConverter facingHelper = new CameraFacingConverter();

  // Database that every transaction and query in this class runs against. The anonymous callables
  // reach it through access$4400.
  private final RoomDatabase database;

  // Binds six columns per SelfieScan and performs the inserts that insertSelfieScan requests.
  private final EntityInsertionAdapter<SelfieScan> insertAdapter;

  // Binds the same six values as the insert adapter plus a seventh that repeats the id. It is
  // driven by handle() in update.
  private final EntityDeletionOrUpdateAdapter<SelfieScan> updateAdapter;

  // Statement with no parameters, borrowed with acquire and returned with release around each
  // deleteAll run.
  private final SharedSQLiteStatement deleteStatement;

  static {
    // Reset before initKeyBytes, which assigns keyBytes and sets keySeed again. Both must be in
    // place before the first decryptString call.
    keySeed = 0;
    initKeyBytes();
    callCounterA = 0;
    callCounterB = 1;
    stateSlotA = 0;
    stateSlotB = 1;
    // Fixed value that decryptString XORs with another constant to get its per-character mask.
    // Changing it changes every SQL string this class rebuilds.
    counterMask = -1657099265985885870L;
  }

  // Returns the private insert adapter so the callable created in insertSelfieScan can use it.
  // Like the other accessors, it also advances the stateSlot counters.
  static EntityInsertionAdapter access$3900(
      SelfieScanDaoImpl dao) {
    int i = stateSlotA + 27;
    stateSlotB = i % 128;
    int i1 = i % 2 == 0 ? 1 : 0;
    EntityInsertionAdapter<SelfieScan> adapter = dao.insertAdapter;
    if (i1 == 0) {
      return adapter;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Gives the binding and reading code access to the spoof-threshold converter field. It advances
  // stateSlotA and stateSlotB on the way, each kept modulo 128.
  static SpoofThresholdConverter access$4000(
      SelfieScanDaoImpl dao) {
    int i = stateSlotB + 29;
    int i1 = stateSlotA = i % 128;
    int i2 = i % 2;
    SpoofThresholdConverter converter = dao.spoofHelper;
    int i3 = i1 + 105;
    stateSlotB = i3 % 128;
    int i4 = i3 % 2;
    return converter;
  }

  // Gives deleteAll's callable the shared delete statement, which that callable must both acquire
  // and release through this accessor.
  static SharedSQLiteStatement access$4100(
      SelfieScanDaoImpl dao) {
    int i = stateSlotB + 39;
    stateSlotA = i % 128;
    int i1 = i % 2 != 0 ? 29 : 16;
    SharedSQLiteStatement statement = dao.deleteStatement;
    if (i1 == 29) {
      try {
        int i2 = 2 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    return statement;
  }

  // Gives the bind and read code the camera-facing converter field. The value it returns is not
  // used, because the callers go on to use static methods.
  static CameraFacingConverter access$4200(
      SelfieScanDaoImpl dao) {
    int i = stateSlotA + 15;
    int i1 = stateSlotB = i % 128;
    int i2 = i % 2;
    CameraFacingConverter converter = dao.facingHelper;
    int i3 = i1 + 93;
    stateSlotA = i3 % 128;
    if ((i3 % 2 != 0 ? 65 : 18) != 18) {
      try {
        int i4 = 57 / 0;
        return converter;
      } catch (Throwable e) {
        throw e;
      }
    }
    return converter;
  }

  // Returns the update adapter whose handle() call in update binds the model and executes the
  // update.
  static EntityDeletionOrUpdateAdapter access$4300(
      SelfieScanDaoImpl dao) {
    int slotB = stateSlotB;
    int i = slotB + 33;
    stateSlotA = i % 128;
    int i1 = i % 2;
    int i2 = 60;
    int i3 = i1 != 0 ? 60 : 1;
    EntityDeletionOrUpdateAdapter<SelfieScan> adapter = dao.updateAdapter;
    if (i3 == 60) {
      try {
        int i4 = 77 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
    slotB += 57;
    stateSlotA = slotB % 128;
    if ((slotB % 2 == 0 ? 41 : i2) == 41) {
      return adapter;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Returns the database used for beginTransaction, setTransactionSuccessful, endTransaction and
  // DBUtil.query by every callable in this class.
  static RoomDatabase access$4400(
      SelfieScanDaoImpl dao) {
    int slotB = stateSlotB;
    int i = slotB + 45;
    stateSlotA = i % 128;
    int i1 = i % 2;
    RoomDatabase db = dao.database;
    int i2 = slotB + 67;
    stateSlotA = i2 % 128;
    int i3 = i2 % 2;
    return db;
  }

  // Each of the three anonymous helpers carries its own static key fields and decoding routines,
  // and Room calls their createQuery methods to get the SQL text.
  public SelfieScanDaoImpl(
      RoomDatabase database) {
    this.database = database;
    // Alias for this instance that the anonymous classes pass to the static accessors, because
    // their own this refers to the adapter or callable.
    final SelfieScanDaoImpl dao = this;
    this.insertAdapter = new EntityInsertionAdapter<SelfieScan>(database) {
      public static byte[] keyBytes = null;
      public static int keySeed;
      private static int callCounterA;
      private static int callCounterB;
      private static int stateSlotA;
      private static int stateSlotB;
      // Integer key table that decryptText runs entry by entry through a reflective int-to-int
      // method before using the results as round keys.
      private static int[] keyTable;

      static {
        // Runs first in the static block, so keyBytes and keySeed hold their values before
        // decodeAdapterName can read them.
        initAdapterKeys();
        callCounterA = 0;
        callCounterB = 1;
        stateSlotA = 0;
        stateSlotB = 1;
        keyTable = new int[]{};
      }

      // Room calls this once for each entity it inserts. All of the column work happens in
      // bindValues.
      @Override
      public final void bind(SupportSQLiteStatement stmt,
                             SelfieScan entity) {
        int i = stateSlotB + 23;
        stateSlotA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        bindValues(stmt, entity);
        if (i1 != 1) {
          try {
            int i2 = 97 / 0;
          } catch (Throwable e) {
            throw e;
          }
        }
        int i2 = stateSlotB + 101;
        stateSlotA = i2 % 128;
        if ((i2 % 2 != 0 ? 61 : 8) != 61) {
          return;
        }
        try {
          int i3 = 75 / 0;
          return;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Rebuilds the insert SQL from an int array. Color.blue(0) is 0, so the decoded text is cut
      // to exactly 149 characters. The string is interned, so repeated calls return one shared
      // instance.
      @Override
      public final String createQuery() {
        int i = stateSlotA + 15;
        stateSlotB = i % 128;
        int i1 = i % 2;
        int[] encrypted = {};
        int i2 = Color.blue(0) + 149;
        Object[] output = new Object[1];
        decryptText(encrypted, i2, output);
        String query = ((String) output[0]).intern();
        int i3 = stateSlotB + 49;
        stateSlotA = i3 % 128;
        int i4 = i3 % 2;
        return query;
      }

      // Fills parameters 1 to 6 in this order: id, cloud id, encoded spoof thresholds, camera
      // facing as an integer, face detection flag, mask threshold flag. The order must match the
      // column order in the SQL from createQuery.
      private void bindValues(SupportSQLiteStatement stmt,
                              SelfieScan value) {
        stmt.bindLong(1, value.getId());
        // A null cloud id is bound as SQL NULL explicitly, because SQLite's bindString rejects a
        // null value.
        if (value.getCloudId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCloudId());
        }
        SelfieScanDaoImpl.access$4000(dao);
        // Turns the threshold map into the text stored in column 3. When the converter returns
        // null, the column is stored as NULL instead.
        final String _tmp = SpoofThresholdConverter.decodeValue(value.getBoxFacesSpoofThreshold());
        if (_tmp == null) {
          int i1 = stateSlotA + 19;
          stateSlotB = i1 % 128;
          // Both branches bind NULL at position 3. They differ only in the counter that was just
          // updated.
          if (i1 % 2 == 0) {
            stmt.bindNull(3);
          } else {
            stmt.bindNull(3);
          }
        } else {
          stmt.bindString(3, _tmp);
        }
        SelfieScanDaoImpl.access$4200(dao);
        // Column 4 holds the integer that the converter produces for the facing value. Reading it
        // back goes through CameraFacingConverter.toCameraFacing.
        stmt.bindLong(4, CameraFacingConverter.fromCameraFacing(value.getFacing()));
        // SQLite has no boolean type, so both flags are stored as 1 for true and 0 for false.
        final int _tmp_1 = value.isFaceDetectionEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.isMaskThresholdEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        int i1 = stateSlotB + 33;
        stateSlotA = i1 % 128;
        int i2 = i1 % 2;
      }

      // Decodes a block-encrypted string constant into output[0].
      private static void decryptText(int[] keyData, int finalLength,
                                      Object[] output) {
        try {
          // The state object carries the block index and the two 32-bit halves between the round
          // code and the reflective calls, which receive it as an argument.
          FeistelState state = new FeistelState();
          char[] block = new char[4];
          // Each int produces two 16-bit chars, so six input ints give a 12-char buffer. That
          // buffer is then cut to finalLength at the end.
          char[] result = new char[keyData.length * 2];
          int[] keys = keyTable;
          // Each key in keyTable is replaced by the result of a reflective int-to-int call. The
          // Method is cached under 1723873356 after the first lookup, so later calls skip
          // loadClass and getMethod.
          if (keys != null) {
            int length = keys.length;
            int[] decoded = new int[length];
            for (int i1 = 0; i1 < length; i1++) {
              int key = keys[i1];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(1723873356);
                if (method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class loaded = (Class) ReflectionCache.loadClass((char) ((scrollFriction
                      > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                      50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 792);
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  Object[] name = new Object[1];
                  decodeAdapterName(b, b1, (byte) (b1 - 1), name);
                  method = loaded.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(1723873356, method);
                }
                // The receiver is null, so the invoked method must be static. The Integer result
                // is unboxed into the decoded key.
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // When the exception carries a cause, such as the target exception of an
                // InvocationTargetException, that cause is rethrown instead, so the invoked
                // method's own exception surfaces.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[i1] = intValue;
            }
            keys = decoded;
          }
          int length = keys.length;
          int[] roundKeys = new int[length];
          // keyTable goes through the same transformation a second time. The copy into roundKeys
          // takes the first length entries, where length is the size of the first transformed
          // table.
          int[] source = keyTable;
          if ((source != null ? 88 : 3) == 88) {
            int i1 = callCounterA + 11;
            callCounterB = i1 % 128;
            int i2 = i1 % 2;
            int length1 = source.length;
            int[] decoded = new int[length1];
            for (int i3 = 0; i3 < length1; i3++) {
              int key = source[i3];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(1723873356);
                if (method == null) {
                  Class loaded = (Class) ReflectionCache.loadClass((char) (AndroidCharacter.getMirror('0')
                      - 48), 50 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                      792 - Color.red(0));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b + 1);
                  Object[] name = new Object[1];
                  decodeAdapterName(b, b1, (byte) (b1 - 1), name);
                  method = loaded.getMethod((String) name[0], int.class);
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
              decoded[i3] = intValue;
            }
            source = decoded;
          }
          System.arraycopy(source, 0, roundKeys, 0, length);
          state.index = 0;
          // state.index changes only inside the reflective call near the end of each block, so
          // that call must move it forward for the loop to end. Each block reads keyData[index]
          // and keyData[index + 1], so keyData needs an even length.
          while (state.index < keyData.length) {
            int i1 = callCounterA + 61;
            callCounterB = i1 % 128;
            int i2 = i1 % 2;
            // Splits two ints into four chars and joins them back into two 32-bit halves. For
            // example, keyData[i] = 0x00010002 gives block[0] = 0x0001, block[1] = 0x0002 and left
            // = 0x00010002.
            block[0] = (char) (keyData[state.index] >> 16);
            block[1] = (char) keyData[state.index];
            block[2] = (char) (keyData[state.index + 1] >> 16);
            block[3] = (char) keyData[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // reverseKeys is called once before the rounds and once after the block is written, so
            // every block starts from the table as it was after the previous block's second call.
            FeistelState.reverseKeys(roundKeys);
            int round = 0;
            // Each round XORs left with that round's key, runs roundFunction on the result, and
            // passes the state together with that value to a cached reflective method. The old
            // right becomes left and the reflective result becomes right.
            while (round < 16) {
              int i4 = callCounterA + 1;
              callCounterB = i4 % 128;
              if ((i4 % 2 == 0 ? 50 : 24) != 24) {
                state.left ^= roundKeys[round];
                int mixed = FeistelState.roundFunction(state.left);
                int intValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionCache.methodCache.get(-629051312);
                  if (method == null) {
                    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(c,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35,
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
                round += 90;
                continue;
              }
              state.left ^= roundKeys[round];
              int mixed = FeistelState.roundFunction(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = ReflectionCache.methodCache.get(-629051312);
                if (method == null) {
                  char c = (char) TextUtils.getTrimmedLength("");
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  long uptimeMillis = SystemClock.uptimeMillis();
                  method = ((Class) ReflectionCache.loadClass(c,
                      35 - (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1404))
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
            // Swaps the halves back after the last round and XORs them with roundKeys[16] and
            // roundKeys[17], so the round-key array needs at least 18 entries or this throws
            // ArrayIndexOutOfBoundsException.
            int left = state.left;
            state.left = state.right;
            state.right = left;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            // Each half is split back into a high char and a low char, in the same layout as the
            // input.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            FeistelState.reverseKeys(roundKeys);
            // Writes four chars starting at index * 2. Each block consumes two ints, so
            // consecutive blocks fill consecutive four-char runs of result.
            result[state.index * 2] = block[0];
            result[state.index * 2 + 1] = block[1];
            result[state.index * 2 + 2] = block[2];
            result[state.index * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.methodCache.get(1011421517);
              if (method == null) {
                float length1 = PointF.length(0.0F, 0.0F);
                long uptimeMillis = SystemClock.uptimeMillis();
                Class loaded = (Class) ReflectionCache.loadClass((char) ((length1 > 0.0F ? 1
                    : length1 == 0.0F ? 0 : -1) + 29755),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36, 286 - Color.green(0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeAdapterName(b, b1, (byte) b1, name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(1011421517, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int i5 = callCounterA + 59;
            callCounterB = i5 % 128;
            int i6 = i5 % 2;
          }
          // finalLength must not be larger than result.length, or the String constructor throws
          // IndexOutOfBoundsException.
          output[0] = new String(result, 0, finalLength);
        } catch (Throwable t) {
          // Any failure, including checked reflection exceptions, leaves as an unchecked throw
          // through sneakyThrow, so this method needs no throws clause.
          throw SelfieScanDaoImpl.sneakyThrow(t);
        }
      }

      // Builds a byte string whose first byte comes from base and whose later bytes each subtract
      // the next keyBytes entry. Every caller passes count 0, which makes length 1, so only the
      // starting byte is written and keyBytes is never indexed.
      private static void decodeAdapterName(byte offset, byte base, short count, Object[] output) {
        byte[] source = keyBytes;
        int length = 1 - count * 2;
        int value = 104 - base * 3;
        int position = 4 - offset * 2;
        byte[] result = new byte[length];
        int index;
        // With a null key array, the starting value is moved down by position and position moves
        // one step forward. The loop then writes that value as the first byte.
        if (source == null) {
          int next = position;
          next++;
          index = 0;
          value = -position + value;
          position = next;
        } else {
          index = 0;
        }
        while (true) {
          int nextIndex = index + 1;
          result[index] = (byte) value;
          // Stops once length bytes are written. The String uses hibyte 0, so each byte becomes
          // the char with the same low eight bits.
          if (nextIndex == length) {
            output[0] = new String(result, 0);
            return;
          }
          byte delta = source[position];
          position++;
          index = nextIndex;
          value = -delta + value;
        }
      }

      // Called from the static block before anything else, so decodeAdapterName never sees the
      // null initial value of keyBytes.
      static void initAdapterKeys() {
        keyBytes = new byte[]{};
        keySeed = 137;
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SelfieScan>(database) {
      public static byte[] keyBytes = null;
      public static int keySeed;
      private static int callCounterA;
      private static int callCounterB;
      private static int stateSlotA;
      private static int stateSlotB;
      // Character table that decryptTableText slices and, before slicing, runs each entry through
      // a reflective char conversion.
      private static char[] keyChars;

      static {
        initUpdateKeys();
        callCounterA = 0;
        callCounterB = 1;
        stateSlotA = 0;
        stateSlotB = 1;
        keyChars = new char[]{};
      }

      // Room calls this for each entity passed to handle(). Parameter binding happens in
      // bindUpdateValues.
      @Override
      public final void bind(SupportSQLiteStatement stmt,
                             SelfieScan entity) {
        int i = stateSlotB + 109;
        stateSlotA = i % 128;
        int i1 = i % 2;
        bindUpdateValues(stmt, entity);
        int i2 = stateSlotA + 25;
        stateSlotB = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
          return;
        }
        try {
          int i3 = 82 / 0;
          return;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Passes an empty key and false to decryptTableText, so the optional reversal step is
      // skipped. The header ints are read from the array passed as decryptionResult.
      @Override
      public final String createQuery() {
        int i = stateSlotA + 27;
        stateSlotB = i % 128;
        int i1 = i % 2;
        int[] encrypted = {};
        Object[] output = new Object[1];
        decryptTableText("", false, encrypted, output);
        String query = ((String) output[0]).intern();
        int i2 = stateSlotA + 47;
        stateSlotB = i2 % 128;
        int i3 = i2 % 2;
        return query;
      }

      // Binds the same first six values as the insert adapter and then the id again at position 7,
      // so an entity's id appears twice in every update.
      private void bindUpdateValues(SupportSQLiteStatement stmt,
                                    SelfieScan value) {
        stmt.bindLong(1, value.getId());
        if (value.getCloudId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCloudId());
        }
        SelfieScanDaoImpl.access$4000(dao);
        final String _tmp = SpoofThresholdConverter.decodeValue(value.getBoxFacesSpoofThreshold());
        int i = 0;
        if (_tmp == null) {
          int i1 = stateSlotB + 47;
          stateSlotA = i1 % 128;
          if (i1 % 2 != 0) {}
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        SelfieScanDaoImpl.access$4200(dao);
        stmt.bindLong(4, CameraFacingConverter.fromCameraFacing(value.getFacing()));
        final int _tmp_1;
        if (value.isFaceDetectionEnabled()) {
          int i2 = stateSlotA + 67;
          stateSlotB = i2 % 128;
          int i3 = i2 % 2;
          _tmp_1 = 1;
        } else {
          _tmp_1 = 0;
        }
        stmt.bindLong(5, _tmp_1);
        // The 24/2 choice turns into 1/0. For example, true picks 24, which is not 2, so 1 is
        // bound. False picks 2, so 0 is bound.
        stmt.bindLong(6, (value.isMaskThresholdEnabled() ? 24 : 2) != 2 ? 1 : 0);
        stmt.bindLong(7, value.getId());
        int i2 = stateSlotB + 103;
        stateSlotA = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : i) == 1) {
          return;
        }
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Decodes a string constant from the character table into decryptedText[0].
      private static void decryptTableText(String key, boolean isEncrypted,
                                           int[] decryptionResult, Object[] decryptedText) {
        try {
          byte[] localEncryptionKey = null;
          if (key != null) {
            // Only a non-null key produces key bytes. The per-character mixing below runs only
            // when those bytes exist.
            localEncryptionKey = key.getBytes("");
          }
          DecodeCounter decodeCounter = new DecodeCounter();
          // The first four ints form a header: the start offset in the table, the number of chars
          // to take, an amount to subtract from each char, and a rotation count. The array must
          // hold at least four entries.
          int offset = decryptionResult[0];
          int length = decryptionResult[1];
          int subtract = decryptionResult[2];
          int rotation = decryptionResult[3];
          char[] table = keyChars;
          if (table != null) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            // The loop ends once i4 reaches tableLength. Each table char goes through a reflective
            // int-to-char method that is cached under 1641158699.
            for (int i4 = 0; (i4 < tableLength ? 16 : 32) != 32; i4++) {
              int i5 = callCounterB + 9;
              callCounterA = i5 % 128;
              int i6 = i5 % 2;
              char c = table[i4];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methodCache.get(1641158699);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                      >> 16), 26 - android.os.Process.getGidForName(""),
                      ImageFormat.getBitsPerPixel(0) + 1379)).getMethod("", int.class);
                  ReflectionCache.methodCache.put(1641158699, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[i4] = charValue;
            }
            table = decoded;
          }
          char[] result = new char[length];
          // Copies length chars starting at offset. If offset + length is past the table's end,
          // arraycopy throws, and sneakyThrow passes the exception on.
          System.arraycopy(table, offset, result, 0, length);
          if (localEncryptionKey != null) {
            char[] mixed = new char[length];
            decodeCounter.index = 0;
            char previous = '\0';
            while (decodeCounter.index < length) {
              int i4 = callCounterA + 25;
              callCounterB = i4 % 128;
              int i5 = i4 % 2;
              // A key byte of 1 at this position selects one reflective two-argument method, and
              // any other value selects a second one. Both receive the current char and the
              // previous output char.
              if (localEncryptionKey[decodeCounter.index] == 1) {
                int index = decodeCounter.index;
                char current = result[decodeCounter.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methodCache.get(1351367547);
                  if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((char) (48301
                        - View.resolveSizeAndState(0, 0, 0)),
                        33 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1592 - Color.blue(0)))
                        .getMethod("", int.class, int.class);
                    ReflectionCache.methodCache.put(1351367547, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                mixed[index] = charValue;
              } else {
                int index = decodeCounter.index;
                char current = result[decodeCounter.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methodCache.get(1415100984);
                  if (method == null) {
                    char c2 = (char) (android.os.Process.getGidForName("") + 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.loadClass(c2,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                        + 39, 1439 - TextUtils.lastIndexOf("", '0', 0)))
                        .getMethod("", int.class, int.class);
                    ReflectionCache.methodCache.put(1415100984, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                mixed[index] = charValue;
              }
              // The output char just produced becomes previous for the next position, so each
              // char's result depends on everything before it.
              previous = mixed[decodeCounter.index];
              // decodeCounter.index changes only through this reflective call, so the call must
              // move it forward for the while loop to finish.
              try {
                Object[] args = new Object[2];
                args[1] = decodeCounter;
                args[0] = decodeCounter;
                Object method = ReflectionCache.methodCache.get(169816153);
                if (method == null) {
                  char c1 = (char) (34851 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  int i6 = (android.os.Process.myPid() >> 22) + 43;
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  Class loaded = (Class) ReflectionCache.loadClass(c1, i6,
                      (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 695);
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeUpdateName(b, b1, (byte) b1, name);
                  method = loaded.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(169816153, method);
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
            result = mixed;
          }
          // Rotates the chars left by rotation places. For example, with length 5 and rotation 2,
          // split is 3, so "abcde" becomes "cdeab". rotation must not exceed length.
          if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
          }
          // Reverses the chars, so position i takes result[length - 1 - i]. For example, "abc"
          // becomes "cba".
          if (isEncrypted) {
            int i4 = callCounterA + 101;
            callCounterB = i4 % 128;
            int i5 = i4 % 2;
            char[] reversed = new char[length];
            int i6 = 0;
            while (true) {
              decodeCounter.index = i6;
              if ((decodeCounter.index < length ? 0 : 1) == 1) {
                break;
              }
              reversed[decodeCounter.index] = result[length - decodeCounter.index - 1];
              i6 = decodeCounter.index + 1;
            }
            result = reversed;
          }
          // Subtracts the header's third value from every char. For example, with subtract 3, a
          // char of 100 becomes 97.
          if ((subtract > 0 ? 89 : 18) == 89) {
            int i4 = 0;
            while (true) {
              decodeCounter.index = i4;
              if (decodeCounter.index >= length) {
                break;
              }
              int i5 = callCounterA + 45;
              callCounterB = i5 % 128;
              int i6 = i5 % 2;
              result[decodeCounter.index] = (char) (result[decodeCounter.index] - decryptionResult[2]);
              i4 = decodeCounter.index + 1;
            }
          }
          decryptedText[0] = new String(result);
        } catch (Throwable t) {
          throw SelfieScanDaoImpl.sneakyThrow(t);
        }
      }

      // Starts from base * 2 + 99 and subtracts one keyBytes entry for each further byte. Every
      // caller passes count 0, so length is 1 and only the first byte is written.
      private static void decodeUpdateName(short base, int offset, byte count, Object[] output) {
        int position = 4 - offset * 3;
        int length = count * 2 + 1;
        byte[] source = keyBytes;
        int value = base * 2 + 99;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
          value = -value + last;
          position++;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          result[index] = (byte) value;
          if (index == last) {
            output[0] = new String(result, 0);
            return;
          }
          index++;
          value = -source[position] + value;
          position++;
        }
      }

      // Runs from the static initializer, so decodeUpdateName reads keyBytes only after this
      // assignment.
      static void initUpdateKeys() {
        keyBytes = new byte[]{};
        keySeed = 58;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      public static byte[] keyBytes = null;
      public static int keySeed;
      private static int callCounterA;
      private static int callCounterB;
      private static int stateSlotA;
      private static int stateSlotB;
      // Character table for decryptPairText. Each entry is converted before the table is indexed
      // by row * width + column.
      private static char[] keyChars;
      // Seed char that decryptPairText converts through the same reflective method to get the
      // table width.
      private static char keyChar;

      static {
        keySeed = 0;
        initDeleteKeys();
        callCounterA = 0;
        callCounterB = 1;
        stateSlotA = 0;
        stateSlotB = 1;
        keyChars = new char[]{};
        keyChar = '\u2679';
      }

      // View.combineMeasuredStates(0, 0) is 0 and getPackedPositionChild(0L) returns -1, so the
      // even-counter branch asks decryptPairText for 23 chars with shift 123.
      @Override
      public final String createQuery() {
        int i = stateSlotA + 15;
        stateSlotB = i % 128;
        Object decoded;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
          ViewConfiguration.getWindowTouchSlop();
          SystemClock.elapsedRealtimeNanos();
          int i1 = 80 / View.combineMeasuredStates(0, 0);
          byte shift = (byte) (119 - ExpandableListView.getPackedPositionChild(1L));
          Object[] output = new Object[1];
          decryptPairText(i1, shift, "", output);
          decoded = output[0];
        } else {
          ViewConfiguration.getWindowTouchSlop();
          SystemClock.elapsedRealtimeNanos();
          int i1 = 23 - View.combineMeasuredStates(0, 0);
          byte shift = (byte) (ExpandableListView.getPackedPositionChild(0L) + 124);
          Object[] output = new Object[1];
          decryptPairText(i1, shift, "", output);
          decoded = output[0];
        }
        return ((String) decoded).intern();
      }

      // Decodes a string constant, two characters at a time, into output[0].
      private static void decryptPairText(int length, byte shift, String encryptedInput,
                                          Object[] output) {
        try {
          int i1 = callCounterA + 25;
          callCounterB = i1 % 128;
          int i2 = i1 % 2;
          char[] charArray = null;
          // A non-null input is split into chars. Each pair of chars is decoded against the
          // converted table below.
          if (encryptedInput != null) {
            charArray = encryptedInput.toCharArray();
          }
          DecodeCursor decodeCursor = new DecodeCursor();
          char[] table = keyChars;
          if ((table != null ? 0 : 1) != 1) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            for (int i3 = 0; i3 < tableLength; i3++) {
              char c = table[i3];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methodCache.get(-1665934710);
                if (method == null) {
                  Class loaded = (Class) ReflectionCache.loadClass((char) (KeyEvent.getMaxKeyCode()
                      >> 16), Color.rgb(0, 0, 0) + 16777235, 1293 - ImageFormat.getBitsPerPixel(0));
                  byte b1 = (byte) 0;
                  byte b2 = (byte) b1;
                  Object[] name = new Object[1];
                  decodeBytes(b1, b2, (byte) b2, name);
                  method = loaded.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-1665934710, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[i3] = charValue;
            }
            table = decoded;
          }
          // The width that the row and column arithmetic uses comes from keyChar through the
          // cached method under -1665934710, the same method that converted the table.
          char seed = keyChar;
          char width;
          try {
            Object[] args = {(int) seed};
            Object method = ReflectionCache.methodCache.get(-1665934710);
            if (method == null) {
              Class loaded = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                  0), ImageFormat.getBitsPerPixel(0) + 20,
                  (ViewConfiguration.getLongPressTimeout() >> 16) + 1294);
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              Object[] name = new Object[1];
              decodeBytes(b1, b2, (byte) b2, name);
              method = loaded.getMethod((String) name[0], int.class);
              ReflectionCache.methodCache.put(-1665934710, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          char[] result = new char[length];
          int pairs;
          // With an odd length, the last char is decoded by subtracting shift alone. For example,
          // length 5 decodes position 4 this way and pairs the first 4 chars.
          if (length % 2 != 0) {
            pairs = length - 1;
            result[pairs] = (char) (charArray[pairs] - shift);
          } else {
            pairs = length;
          }
          // Pairs are decoded only when at least two chars remain. Otherwise only the single
          // trailing char above, if there is one, is written.
          if ((pairs > 1 ? 78 : 10) == 78) {
            decodeCursor.position = 0;
            while (decodeCursor.position < pairs) {
              int i4 = callCounterB + 9;
              callCounterA = i4 % 128;
              int i5 = i4 % 2;
              decodeCursor.first = charArray[decodeCursor.position];
              decodeCursor.second = charArray[decodeCursor.position + 1];
              char first = decodeCursor.first;
              char second = decodeCursor.second;
              int i6 = 4;
              // Two equal chars in a pair are each decoded by subtracting shift, without a table
              // lookup.
              if (first == second) {
                int i7 = callCounterB + 91;
                callCounterA = i7 % 128;
                if (i7 % 2 != 0) {
                  i6 = 98;
                }
                if (i6 != 98) {
                  result[decodeCursor.position] = (char) (decodeCursor.first - shift);
                  result[decodeCursor.position + 1] = (char) (decodeCursor.second - shift);
                } else {
                  result[decodeCursor.position] = (char) (decodeCursor.first - shift);
                  result[decodeCursor.position % 1] = (char) (decodeCursor.second % shift);
                }
              } else {
                int intValue;
                try {
                  // For unequal chars, a reflective call with the cursor and width fills in the
                  // rows and columns of both chars on the cursor. Its result is then compared with
                  // col2 to choose the case.
                  Object[] args = new Object[13];
                  args[12] = decodeCursor;
                  args[11] = (int) width;
                  args[10] = decodeCursor;
                  args[9] = decodeCursor;
                  args[8] = (int) width;
                  args[7] = decodeCursor;
                  args[6] = decodeCursor;
                  args[5] = (int) width;
                  args[4] = decodeCursor;
                  args[3] = decodeCursor;
                  args[2] = (int) width;
                  args[1] = decodeCursor;
                  args[0] = decodeCursor;
                  Object method = ReflectionCache.methodCache.get(378437852);
                  if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class loaded = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        19 - KeyEvent.normalizeMetaState(0), 1091 - Color.red(0));
                    byte b1 = (byte) (keySeed & 5);
                    byte b2 = (byte) (b1 - 1);
                    Object[] name = new Object[1];
                    decodeBytes(b1, b2, (byte) b2, name);
                    method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                        Object.class, Object.class, int.class, Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class);
                    ReflectionCache.methodCache.put(378437852, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                // When the result matches col2, a second reflective call supplies the table index
                // for the first output char, and the second char is read at row2 * width + col2.
                if (intValue == decodeCursor.col2) {
                  int intValue1;
                  try {
                    Object[] args = new Object[11];
                    args[10] = decodeCursor;
                    args[9] = (int) width;
                    args[8] = decodeCursor;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = decodeCursor;
                    args[4] = decodeCursor;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = decodeCursor;
                    args[0] = decodeCursor;
                    Object method = ReflectionCache.methodCache.get(1198302090);
                    if (method == null) {
                      Class loaded = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                          0), 33 - View.MeasureSpec.getSize(0),
                          (android.os.Process.getThreadPriority(0) + 20 >> 6) + 456);
                      byte b1 = (byte) (keySeed & 0xf);
                      byte b2 = (byte) (b1 - 3);
                      Object[] name = new Object[1];
                      decodeBytes(b1, b2, (byte) b2, name);
                      method = loaded.getMethod((String) name[0], Object.class, Object.class,
                          int.class, int.class, Object.class, Object.class, int.class, int.class,
                          Object.class, int.class, Object.class);
                      ReflectionCache.methodCache.put(1198302090, method);
                    }
                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw e;
                  }
                  int i7 = decodeCursor.row2 * width + decodeCursor.col2;
                  result[decodeCursor.position] = table[intValue1];
                  result[decodeCursor.position + 1] = table[i7];
                } else if ((decodeCursor.row1 == decodeCursor.row2 ? 93 : 90) != 93) {
                  int i7 = decodeCursor.row1 * width + decodeCursor.col2;
                  int i8 = decodeCursor.row2 * width + decodeCursor.col1;
                  result[decodeCursor.position] = table[i7];
                  result[decodeCursor.position + 1] = table[i8];
                  int i9 = callCounterB + 53;
                  callCounterA = i9 % 128;
                  int i10 = i9 % 2;
                } else {
                  // In the same row, both columns move one step left and wrap around. For example,
                  // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                  decodeCursor.col1 = (decodeCursor.col1 + width - 1) % width;
                  decodeCursor.col2 = (decodeCursor.col2 + width - 1) % width;
                  int i7 = decodeCursor.row1 * width + decodeCursor.col1;
                  int i8 = decodeCursor.row2 * width + decodeCursor.col2;
                  result[decodeCursor.position] = table[i7];
                  result[decodeCursor.position + 1] = table[i8];
                }
              }
              // Moves to the next pair. The while condition stops before the odd trailing char,
              // which was already decoded.
              decodeCursor.position += 2;
            }
          }
          // The final XOR with 0x359a covers every char, including the odd trailing one decoded
          // earlier.
          for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
          }
          output[0] = new String(result);
        } catch (Throwable t) {
          throw SelfieScanDaoImpl.sneakyThrow(t);
        }
      }

      // Builds bytes by adding keyBytes entries to a running value that starts at 121 - base. The
      // calls pass count 0, where keySeed 243 gives 243 & 5 = 1 and 1 - 1 = 0, or 243 & 15 = 3 and
      // 3 - 3 = 0, so the length is 1 every time.
      private static void decodeBytes(byte base, int offset, byte count, Object[] output) {
        int length = 1 - count * 4;
        byte[] source = keyBytes;
        int position = 4 - offset * 2;
        int currentByte = 121 - base;
        byte[] result = new byte[length];
        int resultIndex = length - 1;
        int bytePosition;
        if (source == null) {
          // With no key array, the start value also adds position, and position then moves forward
          // one step.
          currentByte += position++;
          bytePosition = 0;
        } else {
          bytePosition = 0;
        }
        while (true) {
          result[bytePosition] = (byte) currentByte;
          if (bytePosition == resultIndex) {
            output[0] = new String(result, 0);
            return;
          }
          bytePosition++;
          byte nextByte = source[position];
          position++;
          currentByte = nextByte + currentByte;
        }
      }

      // keySeed is 243 after this runs, and decryptPairText masks it to build the decodeBytes
      // arguments.
      static void initDeleteKeys() {
        keyBytes = new byte[]{};
        keySeed = 243;
      }
    };
  }

  // Single.fromCallable defers the insert, so nothing is written until subscription. Every
  // subscription inserts values again and emits the id returned by insertAndReturnId.
  public final Single<Long> insertSelfieScan(
      final SelfieScan values) {
    final SelfieScanDaoImpl dao = this;
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int stateSlotB = 1;
      private static int stateSlotA;

      @Override
      public final Long call() throws Exception {
        int i = stateSlotB + 55;
        stateSlotA = i % 128;
        int i1 = i % 2;
        Long result = insertInTransaction();
        int i2 = stateSlotA + 51;
        stateSlotB = i2 % 128;
        int i3 = i2 % 2;
        return result;
      }

      private Long insertInTransaction() throws Exception {
        int i1 = stateSlotB + 91;
        stateSlotA = i1 % 128;
        int i2 = i1 % 2;
        // The transaction is closed in finally. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped, so endTransaction does not commit the insert.
        SelfieScanDaoImpl.access$4400(dao).beginTransaction();
        Long _result;
        try {
          long insertAndReturnId = SelfieScanDaoImpl.access$3900(dao).insertAndReturnId(values);
          SelfieScanDaoImpl.access$4400(dao).setTransactionSuccessful();
          _result = insertAndReturnId;
        } finally {
          SelfieScanDaoImpl.access$4400(dao).endTransaction();
        }
        int i3 = stateSlotB + 37;
        stateSlotA = i3 % 128;
        if ((i3 % 2 != 0 ? 13 : 64) != 13) {
          return _result;
        }
        try {
          int i4 = 34 / 0;
          return _result;
        } catch (Throwable e1) {
          throw e1;
        }
      }
    });
    int i = stateSlotA + 115;
    stateSlotB = i % 128;
    if ((i % 2 == 0 ? 73 : 84) == 84) {
      return single;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // The Completable runs handle(model) in a transaction on each subscription. It completes without
  // reporting how many rows were changed.
  public final Completable update(final SelfieScan model) {
    final SelfieScanDaoImpl dao = this;
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int stateSlotA;
      private static int stateSlotB = 1;

      @Override
      public final Void call() throws Exception {
        int i = stateSlotA + 63;
        stateSlotB = i % 128;
        int i1 = i % 2;
        Void result = updateInTransaction();
        int i2 = stateSlotA + 21;
        stateSlotB = i2 % 128;
        int i3 = i2 % 2;
        return result;
      }

      private Void updateInTransaction() throws Exception {
        try {
          int i1 = stateSlotB + 9;
          stateSlotA = i1 % 128;
          int i2 = i1 % 2;
          int i3 = 0;
          done: {
            Throwable error;
            if ((i2 != 0 ? 1 : 0) == 1) {
              // Both branches run the same sequence. endTransaction is called explicitly on the
              // failure path before rethrowing and again after success, in place of a finally
              // block.
              SelfieScanDaoImpl.access$4400(dao).beginTransaction();
              try {
                SelfieScanDaoImpl.access$4300(dao).handle(model);
                SelfieScanDaoImpl.access$4400(dao).setTransactionSuccessful();
              } catch (Throwable e2) {
                error = e2;
                SelfieScanDaoImpl.access$4400(dao).endTransaction();
                throw error;
              }
              SelfieScanDaoImpl.access$4400(dao).endTransaction();
              try {
                int i4 = 60 / 0;
                break done;
              } catch (Throwable e2) {
                throw e2;
              }
            }
            SelfieScanDaoImpl.access$4400(dao).beginTransaction();
            try {
              SelfieScanDaoImpl.access$4300(dao).handle(model);
              SelfieScanDaoImpl.access$4400(dao).setTransactionSuccessful();
            } catch (Throwable e2) {
              error = e2;
              SelfieScanDaoImpl.access$4400(dao).endTransaction();
              throw error;
            }
            SelfieScanDaoImpl.access$4400(dao).endTransaction();
          }
          int i4 = stateSlotB + 41;
          stateSlotA = i4 % 128;
          if ((i4 % 2 != 0 ? 1 : i3) != 1) {
            return null;
          }
          try {
            throw null;
          } catch (Throwable e1) {
            throw e1;
          }
        } catch (Throwable undeclared) {
          // rethrow returns RuntimeException only in type. It actually throws the original
          // throwable, so checked exceptions escape without being wrapped.
          throw rethrow(undeclared);
        }
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked and erased, so the throwable passes through
        // unchanged.
        throw (T) thrown;
      }
    });
    int i = stateSlotA + 33;
    stateSlotB = i % 128;
    if ((i % 2 == 0 ? 76 : 42) == 42) {
      return completable;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Deletes through the shared statement each time the Completable is subscribed. The statement is
  // acquired before the transaction starts and released after it ends.
  public final Completable deleteAll() {
    final SelfieScanDaoImpl dao = this;
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int stateSlotA;
      private static int stateSlotB = 1;

      @Override
      public final Void call() throws Exception {
        int i = stateSlotB + 123;
        stateSlotA = i % 128;
        int i1 = i % 2;
        Void result = deleteInTransaction();
        int i2 = stateSlotA + 97;
        stateSlotB = i2 % 128;
        int i3 = i2 % 2;
        return result;
      }

      private Void deleteInTransaction() throws Exception {
        int i2 = stateSlotA + 91;
        stateSlotB = i2 % 128;
        int i3 = i2 % 2;
        // Room's SharedSQLiteStatement hands out a reusable statement. release in the finally
        // block returns it even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = SelfieScanDaoImpl.access$4100(dao).acquire();
        SelfieScanDaoImpl.access$4400(dao).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          SelfieScanDaoImpl.access$4400(dao).setTransactionSuccessful();
        } finally {
          // endTransaction comes before release, so the statement stays held until the transaction
          // has finished.
          SelfieScanDaoImpl.access$4400(dao).endTransaction();
          SelfieScanDaoImpl.access$4100(dao).release(_stmt);
        }
        int i4 = stateSlotA + 51;
        stateSlotB = i4 % 128;
        int i5 = i4 % 2;
        return null;
      }
    });
    int i = stateSlotB + 77;
    stateSlotA = i % 128;
    if ((i % 2 != 0 ? 1 : 0) != 1) {
      return completable;
    }
    try {
      int i1 = 87 / 0;
      return completable;
    } catch (Throwable e) {
      throw e;
    }
  }

  // (ViewConfiguration.getTouchSlop() >> 8) is 0 for any slop under 256, which gives seed 55381.
  // The query takes one argument, and the id is bound to it before the Maybe is created.
  public final Maybe<SelfieScan> getSelfieScanById(final long id) {
    Color.rgb(0, 0, 0);
    int i = (ViewConfiguration.getTouchSlop() >> 8) + 55381;
    Object[] sql = new Object[1];
    decryptString("", i, sql);
    // The acquired query is bound once here and reused by every subscription. It goes back to
    // Room's pool only when the callable's finalize runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 1);
    _statement.bindLong(1, id);
    final SelfieScanDaoImpl dao = this;
    // Maybe.fromCallable completes without a value when the callable returns null, so a missing id
    // gives an empty Maybe rather than an error.
    Maybe<SelfieScan> maybe = Maybe.fromCallable(new Callable<SelfieScan>() {
      public static byte[] keyBytes = null;
      public static int keySeed;
      private static int callCounterA;
      private static int callCounterB;
      private static int stateSlotA;
      private static int stateSlotB;
      private static int[] keyTable;

      static {
        initQueryKeys();
        callCounterA = 0;
        callCounterB = 1;
        stateSlotA = 0;
        stateSlotB = 1;
        keyTable = new int[]{};
      }

      @Override
      public final SelfieScan call() throws Exception {
        int i = stateSlotB + 47;
        stateSlotA = i % 128;
        if ((i % 2 != 0 ? 46 : 99) != 46) {
          SelfieScan result = queryScan();
          int i1 = stateSlotA + 55;
          stateSlotB = i1 % 128;
          if ((i1 % 2 == 0 ? 1 : 0) == 0) {
            return result;
          }
          try {
            ((Object) null).hashCode();
            throw null;
          } catch (Throwable e) {
            throw e;
          }
        }
        queryScan();
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Finds the six column indexes by their rebuilt names. getColumnIndexOrThrow throws
      // IllegalArgumentException for a missing column. Only the first row is read.
      private SelfieScan queryScan() throws Exception {
        try {
          final Cursor _cursor = DBUtil.query(SelfieScanDaoImpl.access$4400(dao), _statement, false,
              null);
          SelfieScan _result;
          done: {
            Throwable error;
            failed: {
              int _cursorIndexOfBoxFacesSpoofThreshold;
              int _cursorIndexOfCameraFacing;
              int _cursorIndexOfFaceDetectionEnabled;
              int _cursorIndexOfMaskThreshold;
              long _tmpId;
              String _tmpCloudId;
              // Breaking out of cloudIdRead skips the null assignment below it. Falling out of the
              // try, because the column is NULL, gives a null cloud id.
              cloudIdRead: {
                try {
                  int[] encrypted = {};
                  // KeyEvent.getMaxKeyCode() is far below 65536, so the shift yields 0 and the id
                  // column name keeps 2 chars. The next lookups keep 10 and 16 chars, because
                  // getOffsetBefore("", 0) is 0.
                  int i2 = 2 - (KeyEvent.getMaxKeyCode() >> 16);
                  Object[] name1 = new Object[1];
                  decryptBlocks(encrypted, i2, name1);
                  int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name1[0]).intern());
                  int[] encrypted1 = {};
                  int i3 = 10 - TextUtils.getOffsetBefore("", 0);
                  Object[] name2 = new Object[1];
                  decryptBlocks(encrypted1, i3, name2);
                  int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name2[0]).intern());
                  int[] encrypted2 = {};
                  int i4 = 16 - TextUtils.getOffsetBefore("", 0);
                  Object[] name3 = new Object[1];
                  decryptBlocks(encrypted2, i4, name3);
                  _cursorIndexOfBoxFacesSpoofThreshold = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name3[0]).intern());
                  int[] encrypted3 = {};
                  int i5 = View.MeasureSpec.getSize(0) + 12;
                  Object[] name4 = new Object[1];
                  decryptBlocks(encrypted3, i5, name4);
                  _cursorIndexOfCameraFacing = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name4[0]).intern());
                  int[] encrypted4 = {};
                  int i6 = (byte) KeyEvent.getModifierMetaStateMask() + 13;
                  Object[] name5 = new Object[1];
                  decryptBlocks(encrypted4, i6, name5);
                  _cursorIndexOfFaceDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name5[0]).intern());
                  int[] encrypted5 = {};
                  int i7 = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
                  Object[] name6 = new Object[1];
                  decryptBlocks(encrypted5, i7, name6);
                  _cursorIndexOfMaskThreshold = CursorUtil.getColumnIndexOrThrow(_cursor,
                      ((String) name6[0]).intern());
                  // An empty result leaves through done with a null result. That path still closes
                  // the cursor, and the caller's Maybe then completes empty.
                  if ((_cursor.moveToFirst() ? 0 : 1) == 1) {
                    _result = null;
                    break done;
                  }
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                  if (!_cursor.isNull(_cursorIndexOfCloudId)) {
                    _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                    break cloudIdRead;
                  }
                } catch (Throwable e2) {
                  // Every failure inside the labelled blocks saves the throwable and breaks to
                  // failed, so the cursor is closed before the rethrow.
                  error = e2;
                  break failed;
                }
                int i2 = stateSlotB + 69;
                stateSlotA = i2 % 128;
                int i3 = i2 % 2;
                _tmpCloudId = null;
              }
              String _tmp;
              spoofRead: {
                try {
                  // A NULL threshold column gives a null _tmp, and that null is passed unchanged
                  // to SpoofThresholdConverter.decodeMap.
                  if ((_cursor.isNull(_cursorIndexOfBoxFacesSpoofThreshold) ? 0 : 1) != 1) {
                    _tmp = null;
                    break spoofRead;
                  }
                  _tmp = _cursor.getString(_cursorIndexOfBoxFacesSpoofThreshold);
                } catch (Throwable e2) {
                  error = e2;
                  break failed;
                }
                int i2 = stateSlotA + 61;
                stateSlotB = i2 % 128;
                int i3 = i2 % 2;
              }
              Map<String, Float> _tmpBoxFacesSpoofThreshold;
              CameraFacing _tmpCameraFacing;
              boolean _tmpFaceDetectionEnabled;
              faceDetectionRead: {
                try {
                  SelfieScanDaoImpl.access$4000(dao);
                  _tmpBoxFacesSpoofThreshold = SpoofThresholdConverter.decodeMap(_tmp);
                  int _tmp_1 = _cursor.getInt(_cursorIndexOfCameraFacing);
                  SelfieScanDaoImpl.access$4200(dao);
                  _tmpCameraFacing = CameraFacingConverter.toCameraFacing(_tmp_1);
                  // A stored 0 reads as false. Any other integer falls through to the assignment
                  // of true.
                  if (_cursor.getInt(_cursorIndexOfFaceDetectionEnabled) == 0) {
                    _tmpFaceDetectionEnabled = false;
                    break faceDetectionRead;
                  }
                } catch (Throwable e2) {
                  error = e2;
                  break failed;
                }
                int i2 = stateSlotA + 15;
                stateSlotB = i2 % 128;
                int i3 = i2 % 2;
                _tmpFaceDetectionEnabled = true;
              }
              boolean _tmpMaskThreshold;
              maskRead: {
                try {
                  // Same rule for the mask flag: 0 means false and any other value means true.
                  if (_cursor.getInt(_cursorIndexOfMaskThreshold) == 0) {
                    _tmpMaskThreshold = false;
                    break maskRead;
                  }
                } catch (Throwable e2) {
                  error = e2;
                  break failed;
                }
                int i2 = stateSlotB + 101;
                stateSlotA = i2 % 128;
                int i3 = i2 % 2;
                _tmpMaskThreshold = true;
              }
              try {
                _result = new SelfieScan(_tmpId, _tmpCloudId, _tmpBoxFacesSpoofThreshold,
                    _tmpCameraFacing, _tmpFaceDetectionEnabled, _tmpMaskThreshold);
              } catch (Throwable e2) {
                error = e2;
                break failed;
              }
              int i2 = stateSlotA + 3;
              stateSlotB = i2 % 128;
              int i3 = i2 % 2;
              break done;
            }
            // Only the failed label reaches here. It closes the cursor and rethrows the saved
            // error. The done path closes the cursor separately before returning.
            _cursor.close();
            throw error;
          }
          _cursor.close();
          return _result;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Runs when the callable is garbage collected and returns the bound RoomSQLiteQuery to
      // Room's pool.
      @Override
      protected final void finalize() {
        int i2 = stateSlotB + 103;
        stateSlotA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
          _statement.release();
          return;
        }
        _statement.release();
        try {
          throw null;
        } catch (Throwable e1) {
          throw e1;
        }
      }

      // Decodes a block-encrypted column name into output[0].
      private static void decryptBlocks(int[] keyData, int finalLength, Object[] output) {
        try {
          FeistelState state = new FeistelState();
          char[] block = new char[4];
          char[] result = new char[keyData.length * 2];
          // Same block scheme as decryptText in the insert adapter, with this callable's own
          // keyTable. The converted keys again need at least 18 entries for the final whitening.
          int[] keys = keyTable;
          if (keys != null) {
            int i1 = callCounterA + 91;
            callCounterB = i1 % 128;
            int i2 = i1 % 2;
            int length = keys.length;
            int[] decoded = new int[length];
            int i3 = 0;
            while (true) {
              if ((i3 < length ? 1 : 0) != 1) {
                keys = decoded;
                break;
              }
              int key = keys[i3];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(1723873356);
                if (method == null) {
                  Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                      >> 16), 50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                      791 - TextUtils.lastIndexOf("", '0'));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeQueryName(b, b1, (byte) b1, name);
                  method = loaded.getMethod((String) name[0], int.class);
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
              decoded[i3] = intValue;
              i3++;
            }
          }
          int length = keys.length;
          int[] roundKeys = new int[length];
          int[] source = keyTable;
          if ((source != null ? 12 : 84) == 12) {
            int length1 = source.length;
            int[] decoded = new int[length1];
            for (int i1 = 0; i1 < length1; i1++) {
              int i2 = callCounterB + 105;
              callCounterA = i2 % 128;
              int i3 = i2 % 2;
              int key = source[i1];
              int intValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(1723873356);
                if (method == null) {
                  char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                  int i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 51;
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class loaded = (Class) ReflectionCache.loadClass(c, i5,
                      792 - (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  decodeQueryName(b, b1, (byte) b1, name);
                  method = loaded.getMethod((String) name[0], int.class);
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
              decoded[i1] = intValue;
            }
            source = decoded;
          }
          System.arraycopy(source, 0, roundKeys, 0, length);
          state.index = 0;
          // The block index moves only inside the reflective call at the end of the loop body. The
          // call receives the FeistelState as both arguments.
          while ((state.index < keyData.length ? 0 : 1) != 1) {
            int i1 = callCounterB + 73;
            callCounterA = i1 % 128;
            int i2 = i1 % 2;
            block[0] = (char) (keyData[state.index] >> 16);
            block[1] = (char) keyData[state.index];
            block[2] = (char) (keyData[state.index + 1] >> 16);
            block[3] = (char) keyData[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            FeistelState.reverseKeys(roundKeys);
            for (int round = 0; (round < 16 ? 0 : 1) != 1; round++) {
              state.left ^= roundKeys[round];
              int mixed = FeistelState.roundFunction(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = ReflectionCache.methodCache.get(-629051312);
                if (method == null) {
                  char c = (char) TextUtils.indexOf("", "");
                  int i4 = 35 - View.MeasureSpec.getMode(0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  method = ((Class) ReflectionCache.loadClass(c, i4,
                      1406 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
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
            }
            int left = state.left;
            state.left = state.right;
            state.right = left;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int leftCopy = state.left;
            int rightCopy = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            FeistelState.reverseKeys(roundKeys);
            result[state.index * 2] = block[0];
            result[state.index * 2 + 1] = block[1];
            result[state.index * 2 + 2] = block[2];
            result[state.index * 2 + 3] = block[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.methodCache.get(1011421517);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass((char) (29754
                    - ImageFormat.getBitsPerPixel(0)), TextUtils.lastIndexOf("", '0', 0, 0) + 38,
                    286 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] name = new Object[1];
                decodeQueryName(b, b1, (byte) (b1 - 1), name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(1011421517, method);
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
          // The column name is cut to finalLength chars. For example, 2 for the id lookup and 10
          // for the cloud id lookup.
          output[0] = new String(result, 0, finalLength);
        } catch (Throwable t) {
          throw SelfieScanDaoImpl.sneakyThrow(t);
        }
      }

      // Starts from base * 3 + 101 and subtracts keyBytes entries for each further byte. The
      // callers pass count 0, so length is 1 and only the first byte is written.
      private static void decodeQueryName(byte count, short base, short offset, Object[] output) {
        int length = count * 3 + 1;
        int position = 3 - offset * 3;
        int value = base * 3 + 101;
        byte[] source = keyBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
          index = 0;
          value = last + -value;
        } else {
          index = 0;
        }
        while (true) {
          position++;
          result[index] = (byte) value;
          int nextIndex = index + 1;
          if (index == last) {
            output[0] = new String(result, 0);
            return;
          }
          byte delta = source[position];
          index = nextIndex;
          value += -delta;
        }
      }

      // Runs in the static block before decryptBlocks can call decodeQueryName.
      static void initQueryKeys() {
        keyBytes = new byte[]{};
        keySeed = 86;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = stateSlotB + 11;
    stateSlotA = i1 % 128;
    if ((i1 % 2 == 0 ? 1 : 0) != 0) {
      return maybe;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Color.blue(0) is 0, so the seed is 43003. The query takes no arguments. RxRoom.createSingle
  // wraps the callable that reads every matching row.
  public final Single<List<SelfieScan>> getFilesForDeletion() {
    AudioTrack.getMinVolume();
    int i = 43003 - Color.blue(0);
    Object[] sql = new Object[1];
    decryptString("", i, sql);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 0);
    final SelfieScanDaoImpl dao = this;
    Single<List<SelfieScan>> single = RxRoom.createSingle(new Callable<List<SelfieScan>>() {
      public static byte[] keyBytes = null;
      public static int keySeed;
      private static int callCounterA;
      private static int callCounterB;
      private static int stateSlotA;
      private static int stateSlotB;
      private static long counterMask;

      static {
        initListKeys();
        callCounterA = 0;
        callCounterB = 1;
        stateSlotA = 0;
        stateSlotB = 1;
        counterMask = 5333836161077143184L;
      }

      @Override
      public final List<SelfieScan> call() throws Exception {
        int i = stateSlotA + 19;
        stateSlotB = i % 128;
        int i1 = i % 2;
        List<SelfieScan> result = queryScans();
        int i2 = stateSlotB + 93;
        stateSlotA = i2 % 128;
        int i3 = i2 % 2;
        return result;
      }

      // Reads every row into a list. The six column indexes are looked up once before the loop,
      // and the cursor is closed on the lookup failure path too.
      private List<SelfieScan> queryScans() throws Exception {
        try {
          final Cursor _cursor = DBUtil.query(SelfieScanDaoImpl.access$4400(dao), _statement,
              false, null);
          int _cursorIndexOfId;
          int _cursorIndexOfCloudId;
          int _cursorIndexOfBoxFacesSpoofThreshold;
          int _cursorIndexOfCameraFacing;
          int _cursorIndexOfFaceDetectionEnabled;
          int _cursorIndexOfMaskThreshold;
          List<SelfieScan> _result;
          Throwable error;
          try {
            int i3 = TextUtils.getCapsMode("", 0, 0) + 15601;
            Object[] name1 = new Object[1];
            decryptLongText("", i3, name1);
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name1[0]).intern());
            int i4 = 61506 - TextUtils.indexOf("", '0');
            Object[] name2 = new Object[1];
            decryptLongText("", i4, name2);
            _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) name2[0]).intern());
            int i5 = TextUtils.getOffsetBefore("", 0) + 48409;
            Object[] name3 = new Object[1];
            decryptLongText("", i5, name3);
            _cursorIndexOfBoxFacesSpoofThreshold = CursorUtil.getColumnIndexOrThrow(_cursor,
                ((String) name3[0]).intern());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // SystemClock.currentThreadTimeMillis() is never below 0, so the comparison with -1
            // yields 1 and the seed is 36721.
            int i6 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 36720;
            Object[] name4 = new Object[1];
            decryptLongText("", i6, name4);
            _cursorIndexOfCameraFacing = CursorUtil.getColumnIndexOrThrow(_cursor,
                ((String) name4[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int i7 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8999;
            Object[] name5 = new Object[1];
            decryptLongText("", i7, name5);
            _cursorIndexOfFaceDetectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor,
                ((String) name5[0]).intern());
            int i8 = 42022 - TextUtils.lastIndexOf("", '0', 0);
            Object[] name6 = new Object[1];
            decryptLongText("", i8, name6);
            _cursorIndexOfMaskThreshold = CursorUtil.getColumnIndexOrThrow(_cursor,
                ((String) name6[0]).intern());
            // The list is presized to the cursor's row count, so adding one SelfieScan per row
            // does not reallocate.
            _result = new ArrayList<>(_cursor.getCount());
          } catch (Throwable e1) {
            error = e1;
            _cursor.close();
            throw error;
          }
          while (true) {
            int i3;
            try {
              i3 = _cursor.moveToNext() ? 13 : 44;
            } catch (Throwable e1) {
              error = e1;
              break;
            }
            // Running out of rows is the only normal exit. It closes the cursor and returns the
            // list, which is empty for zero rows.
            if (i3 != 13) {
              _cursor.close();
              return _result;
            }
            int i4 = stateSlotB + 107;
            stateSlotA = i4 % 128;
            if (i4 % 2 != 0) {
              try {
                _cursor.getLong(_cursorIndexOfId);
                _cursor.isNull(_cursorIndexOfCloudId);
                ((Object) null).hashCode();
                throw null;
              } catch (Throwable e1) {
                error = e1;
                break;
              }
            }
            long _tmpId;
            String _tmpCloudId;
            cloudIdRead: {
              try {
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // A NULL cloud id column falls through to the null assignment. A present value
                // breaks out with the string.
                if (!_cursor.isNull(_cursorIndexOfCloudId)) {
                  _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                  break cloudIdRead;
                }
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              int i5 = stateSlotB + 57;
              stateSlotA = i5 % 128;
              int i6 = i5 % 2;
              _tmpCloudId = null;
            }
            String _tmp;
            spoofRead: {
              try {
                // A non-NULL threshold column breaks out with its text. A NULL column falls
                // through and _tmp is null.
                if (!_cursor.isNull(_cursorIndexOfBoxFacesSpoofThreshold)) {
                  _tmp = _cursor.getString(_cursorIndexOfBoxFacesSpoofThreshold);
                  break spoofRead;
                }
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              int i5 = stateSlotA + 101;
              stateSlotB = i5 % 128;
              int i6 = i5 % 2;
              _tmp = null;
            }
            Map<String, Float> _tmpBoxFacesSpoofThreshold;
            CameraFacing _tmpCameraFacing;
            int _tmp_2;
            try {
              SelfieScanDaoImpl.access$4000(dao);
              _tmpBoxFacesSpoofThreshold = SpoofThresholdConverter.decodeMap(_tmp);
              int _tmp_1 = _cursor.getInt(_cursorIndexOfCameraFacing);
              SelfieScanDaoImpl.access$4200(dao);
              _tmpCameraFacing = CameraFacingConverter.toCameraFacing(_tmp_1);
              _tmp_2 = _cursor.getInt(_cursorIndexOfFaceDetectionEnabled);
            } catch (Throwable e1) {
              error = e1;
              break;
            }
            boolean _tmpFaceDetectionEnabled;
            if (_tmp_2 != 0) {
              int i6 = stateSlotA + 31;
              stateSlotB = i6 % 128;
              if ((i6 % 2 == 0 ? 0 : 1) == 1) {
                _tmpFaceDetectionEnabled = true;
              } else {
                _tmpFaceDetectionEnabled = false;
              }
            } else {
              _tmpFaceDetectionEnabled = false;
            }
            boolean _tmpMaskThreshold;
            maskRead: {
              try {
                // Any nonzero mask value is true. 0 falls through to false.
                if (_cursor.getInt(_cursorIndexOfMaskThreshold) != 0) {
                  _tmpMaskThreshold = true;
                  break maskRead;
                }
              } catch (Throwable e1) {
                error = e1;
                break;
              }
              int i6 = stateSlotB + 31;
              stateSlotA = i6 % 128;
              int i7 = i6 % 2;
              _tmpMaskThreshold = false;
            }
            try {
              _result.add(new SelfieScan(_tmpId, _tmpCloudId,
                  _tmpBoxFacesSpoofThreshold, _tmpCameraFacing, _tmpFaceDetectionEnabled, _tmpMaskThreshold));
            } catch (Throwable e1) {
              error = e1;
              break;
            }
          }
          // Reached only by a break from a failed step. The cursor is closed first and then the
          // saved error is rethrown.
          _cursor.close();
          throw error;
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      }

      // Releases the zero-argument query back to Room's pool when this callable is garbage
      // collected.
      @Override
      protected final void finalize() {
        int i3 = stateSlotA + 49;
        stateSlotB = i3 % 128;
        int i4 = i3 % 2;
        _statement.release();
        int i5 = stateSlotB + 51;
        stateSlotA = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
          return;
        }
        try {
          int i6 = 78 / 0;
          return;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Decodes an encrypted column name into output[0].
      private static void decryptLongText(String encrypted, int seed, Object[] output) {
        try {
          // The first pass maps each input char, through a cached reflective call with the state,
          // to a long XORed with the same mask as decryptString. The second pass keeps the low 16
          // bits of each long as a char.
          char[] input = encrypted != null ? encrypted.toCharArray() : null;
          LongCipherState state = new LongCipherState();
          state.seed = seed;
          int length = input.length;
          long[] decoded = new long[length];
          state.index = 0;
          while ((state.index < input.length ? 50 : 73) != 73) {
            int index = state.index;
            char c = input[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) c;
              Object method = ReflectionCache.methodCache.get(1046202843);
              if (method == null) {
                char c1 = (char) (30815 - TextUtils.getOffsetAfter("", 0));
                float length1 = PointF.length(0.0F, 0.0F);
                Class loaded = (Class) ReflectionCache.loadClass(c1,
                    (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 18,
                    622 - TextUtils.getTrimmedLength(""));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeListName(b, b1, (byte) b1, name);
                method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.methodCache.put(1046202843, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // counterMask here is this callable's own field, set in its static block, not the
            // outer class's field.
            decoded[index] = longValue ^ (counterMask ^ 0x2463abf52c0bfdcdL);
            // Method 877460609 is the only code that changes state.index in either loop, so both
            // passes rely on it to move forward.
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.methodCache.get(877460609);
              if (method == null) {
                char c1 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class loaded = (Class) ReflectionCache.loadClass(c1,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 28,
                    507 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] name = new Object[1];
                decodeListName(b, b1, (byte) (b1 - 1), name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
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
            int i = callCounterA + 5;
            callCounterB = i % 128;
            int i1 = i % 2;
          }
          char[] result = new char[length];
          state.index = 0;
          while (true) {
            if ((state.index < input.length ? 12 : 66) != 12) {
              String text = new String(result);
              int i = callCounterA + 109;
              callCounterB = i % 128;
              if (i % 2 != 0) {
                output[0] = text;
                return;
              }
              try {
                ((Object) null).hashCode();
                throw null;
              } catch (Throwable e) {
                throw e;
              }
            }
            int i = callCounterA + 21;
            callCounterB = i % 128;
            int i1 = i % 2;
            // The long is narrowed to int and then to char, so only its low 16 bits reach the
            // column name.
            result[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = ReflectionCache.methodCache.get(877460609);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTapTimeout()
                    >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27,
                    507 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] name = new Object[1];
                decodeListName(b, b1, (byte) (b1 - 1), name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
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
        } catch (Throwable t) {
          throw SelfieScanDaoImpl.sneakyThrow(t);
        }
      }

      // Adds keyBytes entries to a running value starting at base * 2 + 108. Callers pass count 0,
      // so the length is 1 and only the first byte is written.
      private static void decodeListName(int count, short base, byte offset, Object[] output) {
        byte[] source = keyBytes;
        int value = base * 2 + 108;
        int position = 3 - offset * 4;
        int length = 1 - count * 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
          value = last + position;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          position++;
          result[index] = (byte) value;
          if (index == last) {
            output[0] = new String(result, 0);
            return;
          }
          index++;
          value += source[position];
        }
      }

      // Assigned before decodeListName can run, because the static block calls this first.
      static void initListKeys() {
        keyBytes = new byte[]{};
        keySeed = 122;
      }

      private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int i1 = stateSlotA + 123;
    stateSlotB = i1 % 128;
    int i2 = i1 % 2;
    return single;
  }

  // Returns the empty list, so this DAO lists no type-converter classes that Room has to be given.
  public static List<Class<?>> getRequiredConverterClasses() {
    int i = stateSlotA + 49;
    stateSlotB = i % 128;
    List<Class<?>> list;
    if ((i % 2 == 0 ? 1 : 84) != 84) {
      list = Collections.emptyList();
      try {
        int i1 = 41 / 0;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      list = Collections.emptyList();
    }
    return list;
  }

  // Decodes an encrypted SQL string into output[0].
  private static void decryptString(final String encryptedInput, final int seed,
                                    final Object[] output) {
    try {
      int i = callCounterA;
      int i1 = i + 77;
      callCounterB = i1 % 128;
      int i2 = i1 % 2;
      Object chars;
      // A non-null input is turned into a char array. Its length decides how many longs the first
      // pass produces.
      if ((encryptedInput != null ? 1 : 0) != 0) {
        i += 7;
        callCounterB = i % 128;
        int i3 = i % 2;
        chars = encryptedInput.toCharArray();
        int i4 = callCounterA + 57;
        callCounterB = i4 % 128;
        int i5 = i4 % 2;
      } else {
        chars = encryptedInput;
      }
      char[] input = (char[]) chars;
      LongCipherState state = new LongCipherState();
      state.seed = seed;
      int length = input.length;
      long[] decoded = new long[length];
      state.index = 0;
      // First pass: each char, together with the state, goes to the cached method 1046202843. The
      // long it returns is XORed with counterMask ^ 0x2463abf52c0bfdcdL and stored at the same
      // index.
      while ((state.index < input.length ? 60 : 34) != 34) {
        int index = state.index;
        char c = input[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object method = ReflectionCache.methodCache.get(1046202843);
          if (method == null) {
            Class loaded = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarSize()
                >> 8) + 30815), View.MeasureSpec.getSize(0) + 18,
                622 - TextUtils.getOffsetBefore("", 0));
            // keySeed is 0 after initKeyBytes, so this calls decodeMethodName(1, 0, 0), which has
            // count 0 and yields a one-byte name.
            int i3 = keySeed;
            byte b = (byte) i3;
            Object[] name = new Object[1];
            decodeMethodName((byte) (i3 + 1), b, (byte) b, name);
            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(1046202843, method);
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        decoded[index] = longValue ^ (counterMask ^ 0x2463abf52c0bfdcdL);
        // The state step under 877460609 is the only thing that moves state.index, so the while
        // loop depends on it to finish.
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methodCache.get(877460609);
          if (method == null) {
            Class loaded = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                >> 8), 27 - TextUtils.getTrimmedLength(""),
                507 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            byte b = (byte) keySeed;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeMethodName(b, b1, (byte) b1, name);
            method = loaded.getMethod((String) name[0], Object.class, Object.class);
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
      char[] result = new char[length];
      state.index = 0;
      // Second pass: each stored long becomes one char by keeping its low 16 bits, while the same
      // reflective step advances the index.
      while (state.index < input.length) {
        result[state.index] = (char) (int) decoded[state.index];
        try {
          Object[] args = new Object[2];
          args[1] = state;
          args[0] = state;
          Object method = ReflectionCache.methodCache.get(877460609);
          if (method == null) {
            Class loaded = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                0), Color.rgb(0, 0, 0) + 16777243, 506 - TextUtils.indexOf("", '0'));
            byte b = (byte) keySeed;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeMethodName(b, b1, (byte) b1, name);
            method = loaded.getMethod((String) name[0], Object.class, Object.class);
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
      output[0] = new String(result);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Starts from 110 - base * 2 and adds keyBytes entries for each further byte. With count 0, the
  // length 1 - 0 * 3 is 1, so only the first byte is written.
  private static void decodeMethodName(byte base, short offset, byte count, Object[] output) {
    int value = 110 - base * 2;
    byte[] source = keyBytes;
    int length = 1 - count * 3;
    int position = 4 - offset * 3;
    byte[] result = new byte[length];
    int index;
    if (source == null) {
      // With no key array, the start value adds position, and position then moves forward one step
      // before the loop.
      value += position++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == length) {
        output[0] = new String(result, 0);
        return;
      }
      byte delta = source[position];
      position++;
      value = delta + value;
    }
  }

  // Called from the outer static initializer before any decoding, so decodeMethodName reads
  // keyBytes only after this assignment.
  static void initKeyBytes() {
    keyBytes = new byte[]{};
    keySeed = 0;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. Callers write throw
    // sneakyThrow(t) so the compiler sees the method end.
    throw (T) thrown;
  }
}

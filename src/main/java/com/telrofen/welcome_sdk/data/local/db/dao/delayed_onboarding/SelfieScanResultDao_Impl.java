/*
 * Implements SelfieScanResultDao on a RoomDatabase. The constructor builds two query holders over
 * the database: an insertion adapter and a shared delete statement. Their SQL comes from decode
 * helpers that build strings from tables by calling helper methods found by reflection, caching
 * each one in ReflectionHelper.cache under an integer key. insertSelfieScanResult and deleteAll
 * return cold Rx types whose callables reach the private fields through the static accessors and
 * run every write inside a transaction. The class and its callables keep static counters, always
 * stored modulo 128, and the parity of each new sum picks the branch a method takes.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.a.b.DecodeCounter;
import com.guard.runtime.MethodCache;
import com.guard.runtime.reflect.ReflectionHelper;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SelfieScanModels;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {

  /**
   * Shared by all instances and by the static accessors, not per object. Each write stores a sum
   * modulo 128, so the value stays in 0..127, and the parity of that sum decides which branch
   * runs.
   */
  private static int branchIndex;
  private static int branchSeed = 1;

  /**
   * The database handed to the constructor. Both callables use it, through getDatabase, to begin,
   * mark successful and end the transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. Its bind method copies the five
   * CameraFacing fields into the compiled insert statement.
   */
  private final EntityInsertionAdapter<SelfieScanModels.CameraFacing> __insertionAdapterOfCameraFacing;

  /**
   * Room compiles this delete statement from createQuery and lends it out through acquire and
   * release, so deleteAll must release it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Static so the insert callable can read the private adapter field. Trace with branchSeed at 1:
   * next is 38 and branchIndex becomes 38. Because 38 is even, odd is 0, so seed becomes 82,
   * branchIndex becomes 82, and the adapter is returned.
   */
  static EntityInsertionAdapter getInsertionAdapter(SelfieScanResultDao_Impl dao) {
    int seed = SelfieScanResultDao_Impl.branchSeed;
    int next = seed + 37;
    branchIndex = next % 128;
    int odd = next % 2 != 0 ? 1 : 0;
    EntityInsertionAdapter<SelfieScanModels.CameraFacing> adapter = dao.__insertionAdapterOfCameraFacing;
    if (odd == 0) {
      seed += 81;
      branchIndex = seed % 128;
      int parity = seed % 2;
      return adapter;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Reads branchIndex once and derives both sums from that one value. Trace with branchIndex at 0:
   * branchSeed becomes 103 and then 87. Because 87 is odd, the test (after % 2 == 0 ? 1 : 0)
   * yields 0, so the database is returned.
   */
  static RoomDatabase getDatabase(SelfieScanResultDao_Impl dao) {
    int index = branchIndex;
    int next = index + 103;
    branchSeed = next % 128;
    int parity = next % 2;
    RoomDatabase database = dao.__db;
    int after = index + 87;
    branchSeed = after % 128;
    if ((after % 2 == 0 ? 1 : 0) == 0) {
      return database;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * The statement is returned only when seed + 55 is even, which gives the marker 79. Trace with
   * branchSeed at 1: after is 56, so branchIndex becomes 56 and the statement comes back.
   */
  static SharedSQLiteStatement getClearAllStatement(SelfieScanResultDao_Impl dao) {
    int seed = SelfieScanResultDao_Impl.branchSeed;
    int next = seed + 75;
    branchIndex = next % 128;
    int parity = next % 2;
    SharedSQLiteStatement statement = dao.__preparedStmtOfClearAll;
    int after = seed + 55;
    branchIndex = after % 128;
    if ((after % 2 != 0 ? 98 : 79) == 79) {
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
   * Both holders wrap the same database. Each anonymous class runs its static block the first time
   * it is loaded, which fills its name and character tables before any query is built.
   */
  public SelfieScanResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCameraFacing = new EntityInsertionAdapter(__db) {
      public static byte[] nameData = null;
      public static int nameOffset = 0;
      private static int decodeBranch;
      private static int decodeSeed;
      private static int bindIndex;
      private static int bindSeed;
      private static char[] encodedChars;

      static {
        initNameData();
        decodeBranch = 0;
        decodeSeed = 1;
        bindIndex = 0;
        bindSeed = 1;
        encodedChars = new char[]{};
      }

      // Room calls this with each entity passed to insertAndReturnId. The cast to CameraFacing
      // throws ClassCastException for any other type. The values are bound before the parity
      // check, so the check has no effect on what is bound.
      @Override
      public final void bind(SupportSQLiteStatement statement, Object entity) {
        int next = bindSeed + 43;
        bindIndex = next % 128;
        int marker = next % 2 != 0 ? 14 : 58;
        bindEntity(statement, (SelfieScanModels.CameraFacing) entity);
        if (marker == 58) {
          int after = bindIndex + 11;
          bindSeed = after % 128;
          if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
          }
          try {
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

      // Room asks for this SQL when it compiles the insert statement. The decoded string is
      // interned, so repeated builds share one String instance.
      @Override
      public final String createQuery() {
        int next = bindSeed + 63;
        bindIndex = next % 128;
        int parity = next % 2;
        int[] params = {};
        Object[] result = new Object[1];
        try {
          decode("", true, params, result);
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
        String query = ((String) result[0]).intern();
        int after = bindSeed + 37;
        bindIndex = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
          return query;
        }
        try {
          int zero = 74 / 0;
          return query;
        } catch (Throwable e) {
          throw e;
        }
      }

      // Fills the placeholders in this order: 1 id, 2 capturedAt, 3 valid, 4 path, 5 metadata. The
      // order must match the column order of the decoded insert SQL.
      private static void bindEntity(SupportSQLiteStatement statement, SelfieScanModels.CameraFacing entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCapturedAt());
        boolean valid = entity.isValid();
        int zero = 0;
        int validValue;
        // SQLite has no boolean type, so valid is stored as an integer: true binds 1 and false
        // binds 0.
        if ((valid ? 1 : 0) != 1) {
          validValue = 0;
        } else {
          int next = bindIndex + 61;
          int index = bindSeed = next % 128;
          int parity = next % 2;
          int after = index + 81;
          bindIndex = after % 128;
          int afterParity = after % 2;
          validValue = 1;
        }
        statement.bindLong(3, validValue);
        // A null path binds SQL NULL at index 4 instead of calling bindString with null.
        if ((entity.getPath() == null ? 0 : 1) != 0) {
          statement.bindString(4, entity.getPath());
        } else {
          int next = bindSeed + 45;
          bindIndex = next % 128;
          int parity = next % 2;
          statement.bindNull(4);
        }
        // When metadata is null the test yields 1, so the code skips to bindNull(5). Otherwise the
        // string is bound and the method returns early.
        if ((entity.getMetadata() == null ? 1 : zero) != 1) {
          statement.bindString(5, entity.getMetadata());
          return;
        }
        statement.bindNull(5);
      }

      // Decodes a string from the encoded character table into result[0].
      private static void decode(String input, boolean reverse, int[] params, Object[] result) throws Throwable {
        Object source = input;
        // A null input leaves flags null, so the character-mixing loop further down is skipped
        // entirely.
        if ((input != null ? 75 : 71) == 75) {
          int next = decodeSeed + 43;
          decodeBranch = next % 128;
          if (next % 2 != 0) {
            source = input.getBytes("ISO-8859-1");
            try {
              int zero = 96 / 0;
            } catch (Throwable e) {
              throw e;
            }
          } else {
            source = input.getBytes("ISO-8859-1");
          }
        }
        byte[] flags = (byte[]) source;
        DecodeCounter counter = new DecodeCounter();
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = encodedChars;
        // Every table character is passed through a one-argument reflected method. That method is
        // looked up once, stored under key 1641158699 and reused by all later calls.
        if (chars != null) {
          int next = decodeBranch + 81;
          decodeSeed = next % 128;
          int parity = next % 2;
          int count = chars.length;
          char[] converted = new char[count];
          for (int index = 0; index < count; index++) {
            char current = chars[index];
            char charValue;
            try {
              Object[] args = {(int) current};
              Object method = ReflectionHelper.cache.get(1641158699);
              if (method == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                method = ((Class) ReflectionHelper.loadClass((char) (complexToFloat > 0.0F ? 1
                    : complexToFloat == 0.0F ? 0 : -1), 27 - Color.red(0),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1378))
                    .getMethod("", int.class);
                ReflectionHelper.cache.put(1641158699, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            converted[index] = charValue;
          }
          int after = decodeBranch + 19;
          decodeSeed = after % 128;
          int afterParity = after % 2;
          chars = converted;
        }
        char[] output = new char[length];
        // offset + length must lie within the mapped table, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(chars, offset, output, 0, length);
        if (flags != null) {
          char[] mixed = new char[length];
          counter.index = 0;
          // Each character is combined with the previously produced character, starting from '\0'.
          // This chains the output, so characters must be processed in order.
          char previous = '\0';
          while (true) {
            if ((counter.index < length ? 84 : 74) != 84) {
              output = mixed;
              break;
            }
            int next = decodeSeed + 1;
            decodeBranch = next % 128;
            int parity = next % 2;
            // A flag of exactly 1 selects the helper cached under 1351367547. Any other flag value
            // selects the helper cached under 1415100984.
            if ((flags[counter.index] == 1 ? 57 : 60) != 57) {
              int position = counter.index;
              char current = output[counter.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionHelper.cache.get(1415100984);
                if (method == null) {
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  method = ((Class) ReflectionHelper.loadClass((char) (convertQuartSecToDecDegrees
                      > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                      (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 38,
                      1441 - (currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1)))
                      .getMethod("", int.class, int.class);
                  ReflectionHelper.cache.put(1415100984, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              mixed[position] = charValue;
            } else {
              int position = counter.index;
              char current = output[counter.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionHelper.cache.get(1351367547);
                if (method == null) {
                  method = ((Class) ReflectionHelper.loadClass((char) (MotionEvent.axisFromString("")
                      + 48302), TextUtils.getOffsetBefore("", 0) + 33,
                      (ViewConfiguration.getTouchSlop() >> 8) + 1592))
                      .getMethod("", int.class, int.class);
                  ReflectionHelper.cache.put(1351367547, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              mixed[position] = charValue;
            }
            // The loop body never changes counter.index itself. Moving to the next character
            // depends on the reflected helper that receives the counter object.
            previous = mixed[counter.index];
            try {
              Object[] args = new Object[2];
              args[1] = counter;
              args[0] = counter;
              Object method = ReflectionHelper.cache.get(169816153);
              if (method == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (34851
                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                    43 - (android.os.Process.myPid() >> 22),
                    694 - (android.os.Process.myTid() >> 22));
                // The helper's method name is built at runtime by decodeName from these three byte
                // arguments, and the resulting Method is cached under 169816153.
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second - 1), name);
                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionHelper.cache.put(169816153, method);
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
        // On the even branch this rotates the characters left by rotation. For example, with
        // length 5 and rotation 2, "abcde" becomes "cdeab": the first two characters move to the
        // tail and the other three move to the front.
        if (rotation > 0) {
          int next = decodeSeed + 47;
          decodeBranch = next % 128;
          if (next % 2 != 0) {
            char[] copy = new char[length];
            System.arraycopy(output, 1, copy, 1, length);
            System.arraycopy(copy, 1, output, length >> rotation, rotation);
            System.arraycopy(copy, rotation, output, 1, length >>> rotation);
          } else {
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
          }
        }
        // On the even branch, reversed[i] takes output[length - 1 - i], so "cdeab" becomes
        // "baedc".
        if (reverse) {
          int next = decodeSeed + 97;
          decodeBranch = next % 128;
          char[] reversed;
          int start;
          if (next % 2 != 0) {
            reversed = new char[length];
            start = 1;
          } else {
            reversed = new char[length];
            start = 0;
          }
          while (true) {
            counter.index = start;
            if (counter.index >= length) {
              break;
            }
            reversed[counter.index] = output[length - counter.index - 1];
            start = counter.index + 1;
          }
          output = reversed;
        }
        // Lowers every character code by params[2]. For example, a shift of 3 turns 'd' (100) into
        // 'a' (97). Values below the shift wrap around, because the result is cast back to char.
        if (shift > 0) {
          int start = 0;
          while (true) {
            counter.index = start;
            if (counter.index >= length) {
              break;
            }
            output[counter.index] = (char) (output[counter.index] - params[2]);
            start = counter.index + 1;
          }
        }
        result[0] = new String(output);
      }

      // Builds a reflected method name from the name data table into result[0].
      private static void decodeName(short seed, short lengthSeed, int offset, Object[] result) {
        byte[] data = nameData;
        int length = 1 - lengthSeed * 2;
        int index = offset + 4;
        int value = seed * 3 + 99;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
          value += -length;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          position++;
          index++;
          if (position == length) {
            // String(bytes, 0) is the hibyte constructor: each char takes one byte as its low 8
            // bits with a high byte of 0.
            result[0] = new String(bytes, 0);
            return;
          }
          value += -data[index];
        }
      }

      // Called only from the static block, before any decodeName call reads nameData.
      static void initNameData() {
        nameData = new byte[]{};
        nameOffset = 112;
      }
    };
    // The shared statement for deleteAll. Its SQL is built by the decode helper below, and Room
    // compiles it when the statement is first acquired.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      public static byte[] nameData = null;
      public static int nameOffset;
      private static short[] encodedShorts;
      private static int decodeBranch;
      private static int decodeSeed;
      private static int queryIndex;
      private static int querySeed;
      private static int indexMask;
      private static int lengthMask;
      private static int seedMask;
      private static byte[] encodedBytes;

      static {
        nameOffset = 0;
        initNameData();
        decodeBranch = 0;
        decodeSeed = 1;
        queryIndex = 0;
        querySeed = 1;
        indexMask = 1577791292;
        lengthMask = -1878985167;
        seedMask = 1617649252;
        encodedBytes = new byte[]{};
      }

      // The decode arguments combine platform configuration values, shifted right by 16 or 6 bits,
      // with fixed offsets. The decoded query is interned before it is returned.
      @Override
      public final String createQuery() {
        int next = queryIndex + 31;
        querySeed = next % 128;
        int parity = next % 2;
        TextUtils.indexOf("", "", 0, 0);
        View.resolveSize(0, 0);
        TextUtils.getCapsMode("", 0, 0);
        Color.red(0);
        Drawable.resolveOpacity(0, 0);
        short base = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int position = 838084310 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int seed = 261380050 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
        byte mask = (byte) Color.red(0);
        int lengthSeed = -40 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        try {
          decode(base, position, seed, mask, lengthSeed, result);
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
        String query = ((String) result[0]).intern();
        int after = querySeed + 45;
        queryIndex = after % 128;
        if ((after % 2 != 0 ? 5 : 71) != 71) {
          try {
            int zero = 66 / 0;
            return query;
          } catch (Throwable e) {
            throw e;
          }
        }
        return query;
      }

      // Decodes a string from the encoded byte and short tables into result[0].
      private static void decode(short base, int position, int seed, byte mask, int lengthSeed, Object[] result)
          throws Throwable {
        MethodCache state = new MethodCache();
        StringBuilder builder = new StringBuilder();
        int lengthKey = lengthMask;
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthSeed;
          Object method = ReflectionHelper.cache.get(-958453006);
          if (method == null) {
            Class helperClass = (Class) ReflectionHelper.loadClass((char) (1829 - Color.green(0)),
                18 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", '0', 0) + 999);
            byte first = (byte) 3;
            byte second = (byte) (first - 3);
            Object[] name = new Object[1];
            decodeName(first, second, (byte) second, name);
            method = helperClass.getMethod((String) name[0], int.class, int.class);
            ReflectionHelper.cache.put(-958453006, method);
          }
          // The length comes from a reflected two-int helper applied to lengthSeed and lengthMask.
          // The Method is cached under -958453006, the same key used for the start-position lookup
          // below.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int fromBytes;
        // A result of exactly -1 switches to the byte table, and the length is then recomputed
        // from that table. Any other value is kept as the length and the short table is used.
        if (length == -1) {
          fromBytes = 1;
        } else {
          fromBytes = 0;
        }
        if ((fromBytes != 0 ? 1 : 0) == 1) {
          // Maps each table byte through a reflected one-argument helper cached under -1542514937.
          // The mapped array is used here only to test for null before the start position is read.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            int index = 0;
            while (true) {
              if ((index < count ? 0 : 1) != 0) {
                bytes = converted;
                break;
              }
              int next = decodeBranch + 83;
              decodeSeed = next % 128;
              if (next % 2 == 0) {
                byte current = bytes[index];
                byte byteValue;
                try {
                  Object[] args = {(int) current};
                  Object method = ReflectionHelper.cache.get(-1542514937);
                  if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) ((elapsedCpuTime
                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19,
                        View.MeasureSpec.getSize(0) + 141);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionHelper.cache.put(-1542514937, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                converted[index] = byteValue;
                index >>>= 0;
                continue;
              }
              byte current = bytes[index];
              byte byteValue;
              try {
                Object[] args = {(int) current};
                Object method = ReflectionHelper.cache.get(-1542514937);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass((char) (-1
                      - TextUtils.indexOf("", '0', 0)),
                      19 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                      (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 141);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = helperClass.getMethod((String) name[0], int.class);
                  ReflectionHelper.cache.put(-1542514937, method);
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              converted[index] = byteValue;
              index++;
            }
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int indexKey = indexMask;
            int start;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = position;
              Object method = ReflectionHelper.cache.get(-958453006);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (1829
                    - KeyEvent.getDeadChar(0, 0)),
                    18 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    998 - TextUtils.getTrimmedLength(""));
                byte first = (byte) 3;
                byte second = (byte) (first - 3);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = helperClass.getMethod((String) name[0], int.class, int.class);
                ReflectionHelper.cache.put(-958453006, method);
              }
              // The start position is derived from position and indexMask by the same reflected
              // helper that produced the length.
              start = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            length = (byte) ((byte) (int) (source[start] ^ 0xc09fd19b9000f616L)
                + (int) (lengthMask ^ 0xc09fd19b9000f616L));
          } else {
            length = (short) ((short) (int) (encodedShorts[position + (int) (indexMask ^ 0xc09fd19b9000f616L)]
                ^ 0xc09fd19b9000f616L) + (int) (lengthMask ^ 0xc09fd19b9000f616L));
          }
        }
        // When the length is zero or negative nothing is appended, and the builder is returned as
        // it is.
        if ((length > 0 ? 42 : 85) != 85) {
          int next = decodeSeed + 63;
          decodeBranch = next % 128;
          int start;
          int extra;
          if ((next % 2 != 0 ? 0 : 1) != 1) {
            start = position - length - 2 << (int) (indexMask | 0xc09fd19b9000f616L);
            if (fromBytes == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          } else {
            start = position + length - 2 + (int) (indexMask ^ 0xc09fd19b9000f616L);
            if (fromBytes == 0) {
              extra = 0;
            } else {
              extra = 1;
            }
          }
          // Reading from the byte table adds 1 to the computed start.
          state.position = start + extra;
          int seedKey = seedMask;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seedKey;
            args[1] = seed;
            args[0] = state;
            Object method = ReflectionHelper.cache.get(-1750584537);
            if (method == null) {
              char key = (char) View.combineMeasuredStates(0, 0);
              int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 35;
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class helperClass = (Class) ReflectionHelper.loadClass(key, classIndex,
                  (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1241);
              byte first = (byte) (nameOffset & 0xf);
              byte second = (byte) (first - 2);
              Object[] name = new Object[1];
              decodeName(first, second, (byte) second, name);
              method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionHelper.cache.put(-1750584537, method);
            }
            // The first character comes from a reflected four-argument helper that receives state,
            // seed, seedMask and the builder. Its return value is treated as the builder, and
            // state.current is then appended to it.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((StringBuilder) appended).append(state.current);
          // Every later character is built from this previous value, so the chain starts from the
          // helper's first character.
          state.previous = state.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              converted[index] = (byte) (int) (bytes[index] ^ 0xc09fd19b9000f616L);
            }
            bytes = converted;
          }
          int useBytes;
          // useBytes is 1 only when the byte table exists and the new counter sum is even.
          // Otherwise the short table is read.
          if (bytes != null) {
            int after = decodeSeed + 61;
            decodeBranch = after % 128;
            if (after % 2 == 0) {
              useBytes = 1;
            } else {
              useBytes = 0;
            }
          } else {
            useBytes = 0;
          }
          // Characters 1 to length - 1 are produced in order. Each is the previous character plus
          // a masked table value, and state.position counts down, so the table is read from high
          // index to low. For example, a previous character of 'a' (97) plus a masked value of 2
          // gives 'c'.
          int nextIndex = 1;
          while (true) {
            state.index = nextIndex;
            if (state.index >= length) {
              break;
            }
            int branch = decodeBranch;
            int step = branch + 113;
            decodeSeed = step % 128;
            decoded: {
              short value;
              if ((step % 2 == 0 ? 1 : 0) != 0) {
                int fromShorts;
                try {
                  int zero = 62 / 0;
                  fromShorts = useBytes != 0 ? 0 : 1;
                } catch (Throwable e) {
                  throw e;
                }
                if (fromShorts == 1) {
                  value = (short) (int) (encodedShorts[state.position--] ^ 0xc09fd19b9000f616L);
                  state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                  break decoded;
                }
              } else if ((useBytes != 0 ? 50 : 4) != 50) {
                value = (short) (int) (encodedShorts[state.position--] ^ 0xc09fd19b9000f616L);
                state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                break decoded;
              }
              branch += 37;
              decodeSeed = branch % 128;
              char decodedChar;
              if (branch % 2 == 0) {
                byte[] source = encodedBytes;
                int sourceIndex = state.position;
                state.position = sourceIndex * 1;
                byte current = (byte) (int) (source[sourceIndex] | 0xc09fd19b9000f616L);
                decodedChar = (char) (state.previous >> ((byte) (current / base) ^ mask));
              } else {
                byte current = (byte) (int) (encodedBytes[state.position--] ^ 0xc09fd19b9000f616L);
                decodedChar = (char) (state.previous + ((byte) (current + base) ^ mask));
              }
              state.current = decodedChar;
            }
            // Every branch of the labelled block leaves its result in state.current, which is
            // appended here and then becomes previous for the next character.
            builder.append(state.current);
            state.previous = state.current;
            nextIndex = state.index + 1;
          }
        }
        result[0] = builder.toString();
      }

      // Builds a reflected method name from the name data table into result[0].
      private static void decodeName(byte seed, short offsetSeed, int lengthSeed, Object[] result) {
        byte[] data = nameData;
        int length = 1 - lengthSeed * 4;
        int value = seed + 65;
        int index = offsetSeed * 4 + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
          value += last;
          index++;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          if (position == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          byte current = data[index];
          position++;
          value = current + value;
          index++;
        }
      }

      // Called only from the static block, after nameOffset has been set to 0, so this assignment
      // of 114 is the value later read by decode.
      static void initNameData() {
        nameData = new byte[]{};
        nameOffset = 114;
      }
    };
  }

  /**
   * The returned Single is cold: nothing reaches the database until it is subscribed, and each
   * subscription inserts the entity again. Errors thrown by the insert reach the subscriber as
   * onError through fromCallable.
   */
  @Override
  public final Single<Long> insertSelfieScanResult(final SelfieScanModels.CameraFacing selfieScanResult) {
    Single<Long> single = Single.fromCallable(new Callable<Long>() {
      private static int callSeed = 1;
      private static int callIndex;

      @Override
      public final Long call() throws Exception {
        // Trace with callSeed at 1: next is 96, which is even, so the marker is 19 and the
        // inserted id is returned.
        int next = callSeed + 95;
        callIndex = next % 128;
        if ((next % 2 != 0 ? 53 : 19) != 53) {
          return insertInTransaction();
        }
        insertInTransaction();
        try {
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }

      // setTransactionSuccessful runs only after the insert returns. If insertAndReturnId throws,
      // endTransaction in the finally block rolls back and the exception propagates.
      private Long insertInTransaction() throws Exception {
        int next = callSeed + 41;
        callIndex = next % 128;
        int parity = next % 2;
        getDatabase(SelfieScanResultDao_Impl.this).beginTransaction();
        Long id;
        try {
          // insertAndReturnId binds the entity through the adapter's bind method and returns the
          // new row's id.
          long insertAndReturnId = getInsertionAdapter(SelfieScanResultDao_Impl.this).insertAndReturnId(selfieScanResult);
          getDatabase(SelfieScanResultDao_Impl.this).setTransactionSuccessful();
          id = insertAndReturnId;
        } finally {
          getDatabase(SelfieScanResultDao_Impl.this).endTransaction();
        }
        int after = callIndex + 1;
        callSeed = after % 128;
        int afterParity = after % 2;
        return id;
      }
    });
    // These counter updates run when the Single is built, not when it is subscribed.
    int next = branchSeed + 1;
    branchIndex = next % 128;
    int parity = next % 2;
    return single;
  }

  /**
   * Returns a cold Completable that clears the table on each subscription and completes once the
   * transaction ends.
   */
  @Override
  public final Completable deleteAll() {
    Completable completable = Completable.fromCallable(new Callable<Void>() {
      private static int callIndex;
      private static int callSeed = 1;

      // clearInTransaction changes callIndex before it is read here. Trace from callIndex 0 and
      // callSeed 1: callSeed becomes 123, callIndex becomes 102 and then 120, and after is 191.
      // Because 191 is odd, the null result is returned and the Completable completes.
      @Override
      public final Void call() throws Exception {
        int next = callIndex + 123;
        callSeed = next % 128;
        int parity = next % 2;
        Void result = clearInTransaction();
        int after = callIndex + 71;
        callSeed = after % 128;
        if ((after % 2 == 0 ? 0 : 1) == 1) {
          return result;
        }
        try {
          ((Object) null).hashCode();
          throw null;
        } catch (Throwable e) {
          throw e;
        }
      }

      // The statement is acquired before the transaction begins. The finally block ends the
      // transaction first and then releases the statement, so both happen even when the delete
      // throws. The affected row count from executeUpdateDelete is discarded.
      private Void clearInTransaction() throws Exception {
        int next = callSeed + 107;
        callIndex = next % 128;
        int parity = next % 2;
        SupportSQLiteStatement statement = getClearAllStatement(SelfieScanResultDao_Impl.this).acquire();
        getDatabase(SelfieScanResultDao_Impl.this).beginTransaction();
        try {
          statement.executeUpdateDelete();
          getDatabase(SelfieScanResultDao_Impl.this).setTransactionSuccessful();
        } finally {
          getDatabase(SelfieScanResultDao_Impl.this).endTransaction();
          getClearAllStatement(SelfieScanResultDao_Impl.this).release(statement);
        }
        int after = callSeed + 125;
        callIndex = after % 128;
        int afterParity = after % 2;
        return null;
      }
    });
    // The Completable is returned only when branchSeed + 69 is even. As with insert, this happens
    // when the Completable is built, not when it is subscribed.
    int next = branchSeed + 69;
    SelfieScanResultDao_Impl.branchIndex = next % 128;
    if ((next % 2 != 0 ? 0 : 1) == 1) {
      return completable;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Returns an immutable empty list, meaning this DAO declares no type converter classes to Room.
   */
  public static List<Class<?>> getRequiredConverters() {
    int next = branchIndex + 105;
    branchSeed = next % 128;
    int parity = next % 2;
    List<Class<?>> list = Collections.emptyList();
    int after = branchSeed + 23;
    branchIndex = after % 128;
    if ((after % 2 != 0 ? 1 : 0) != 1) {
      return list;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The caller infers T as RuntimeException, so checked exceptions from decode pass through
    // createQuery unchanged. Writing throw sneakyThrow(e) at the call site lets the compiler see
    // that the statement never completes normally.
    throw (T) throwable;
  }
}

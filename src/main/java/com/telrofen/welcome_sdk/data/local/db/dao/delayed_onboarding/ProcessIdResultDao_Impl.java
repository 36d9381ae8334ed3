/*
 * Implements ProcessIdResultDao over a RoomDatabase. The constructor builds an insertion adapter
 * and a shared delete statement, and each produces its SQL text at runtime through routines that
 * load helper methods reflectively and keep them in ReflectionCache.cache. insertProcessIdResult
 * and deleteAll wrap their work in lazy Rx sources, so the database is touched only on
 * subscription; each then opens a transaction, runs the adapter or statement, marks success and
 * ends the transaction. The static accessors let the anonymous callables reach the private fields.
 * The static counterA and counterB are shared by all instances, advance on each call and gate
 * parity checks that throw.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.a.b.DecodeState;
import com.a.b.MethodCache;
import com.a.b.ReflectionCache;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.Converters;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels.ProcessIdResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
  // Database passed to the constructor; the adapter and the shared statement are both built on it,
  // and every write below runs inside its transactions.
  private final RoomDatabase database;

  // Binds one ProcessIdResult into the insert statement and returns the generated row id; it is
  // built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<ProcessIdResult> insertionAdapter;

  // Turns the two result fields into strings for columns 3 and 4; a null result from it is bound
  // as SQL NULL.
  private final Converters converters = new Converters();

  // Reusable delete statement; every acquire must be matched by a release so that the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement deleteAllStatement;

  // The counter checks below throw when their parity test fails.
  static RoomDatabase getDatabase(ProcessIdResultDao_Impl daoImpl) {
    // counterB takes the opposite parity of counterA, and counterA ends as (counterA + 96) % 128,
    // so it keeps its parity. An even counterA on entry therefore passes both checks: from 0,
    // counterB becomes 121, which is odd, and counterA becomes 96, which is even.
    counterB = (counterA + 121) % 128;
    RoomDatabase roomDatabase = daoImpl.database;
    if (counterB % 2 == 0) {
      int trap = 15 / 0;
    }
    counterA = (counterB + 103) % 128;
    if (counterA % 2 != 0) {
      throw null;
    }
    return roomDatabase;
  }

  static SharedSQLiteStatement getDeleteAllStatement(ProcessIdResultDao_Impl daoImpl) {
    // The first write is overwritten at once, so counterA ends as (counterB + 35) % 128. No check
    // follows, so this accessor always returns the field.
    counterA = (counterB + 43) % 128;
    SharedSQLiteStatement statement = daoImpl.deleteAllStatement;
    counterA = (counterB + 35) % 128;
    return statement;
  }

  static Converters getConverters(ProcessIdResultDao_Impl daoImpl) {
    // Only the second write counts, leaving counterB = (counterA + 15) % 128. No check follows, so
    // the converters are always returned.
    counterB = (counterA + 5) % 128;
    Converters result = daoImpl.converters;
    counterB = (counterA + 15) % 128;
    return result;
  }

  static EntityInsertionAdapter<ProcessIdResult> getInsertionAdapter(ProcessIdResultDao_Impl daoImpl) {
    counterA = (counterB + 37) % 128;
    EntityInsertionAdapter<ProcessIdResult> adapter = daoImpl.insertionAdapter;
    // The check passes only when counterB is odd on entry: for counterB 121, counterA becomes (121
    // + 15) % 128 = 8, which is even, so the adapter is returned.
    counterA = (counterB + 15) % 128;
    if (counterA % 2 != 0) {
      int trap = 47 / 0;
    }
    return adapter;
  }

  // Rethrows the given throwable unchanged, checked or not.
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // Because of erasure, the cast to T is not checked at runtime, so a checked Throwable passes
    // out of callers that declare none. The RuntimeException return type is never produced; it
    // only lets callers write throw rethrow(...).
    throw (T) throwable;
  }

  // Both anonymous objects are created here, so the static initialisers of their classes run when
  // the first DAO is constructed.
  public ProcessIdResultDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      // Table read by decryptBytes; initKeys assigns it before the other static fields are set.
      public static byte[] keyBytes;

      public static int keyOffset;

      // stepA and stepB are updated inside decryptText, and the parity of stepA decides whether
      // that method carries on.
      private static int stepA;

      private static int stepB;

      // Parity counters shared by bind, createQuery and bindFacing; bindFacing can change
      // stateIndex, which shifts the checks made after it.
      private static int stateIndex;

      private static int stateNext;

      // keySalt, keyChar and keyLong are each XORed with the same fixed long mask in the last step
      // of decryptText.
      private static int keySalt;

      private static char keyChar;

      private static long keyLong;

      static {
        // initKeys runs before the counters and masks are assigned.
        initKeys();
        stepA = 0;
        stepB = 1;
        stateIndex = 0;
        stateNext = 1;
        keySalt = 343741288;
        keyChar = '\uf33e';
        keyLong = -6503645603329928344L;
      }

      @Override
      public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        stateNext = (stateIndex + 57) % 128;
        // The parity is taken before binding, so a failure in bindFacing surfaces first. With
        // stateIndex 0, stateNext becomes 57, which is odd, so no trap follows.
        boolean trapAfterBind = stateNext % 2 == 0;
        bindFacing(supportSQLiteStatement, (ProcessIdResult) obj);
        if (trapAfterBind) {
          int trap = 41 / 0;
        }
        // If bindFacing took its null branch with stateNext 57, stateIndex is now 74, so this
        // gives (74 + 73) % 128 = 19, which is odd, and bind returns normally.
        stateNext = (stateIndex + 73) % 128;
        if (stateNext % 2 == 0) {
          throw null;
        }
      }

      @Override
      public final String createQuery() {
        // Room prepares the returned text as the insert statement and binds it through bind. With
        // stateIndex 0, stateNext is 39, which is odd, so the else branch runs. Its sign
        // expression yields 1 for any non-negative thread time, which makes the char 23906 minus
        // 1.
        stateNext = (stateIndex + 39) % 128;
        Object decoded;
        if (stateNext % 2 == 0) {
          long threadTime = SystemClock.currentThreadTimeMillis();
          char c2 = (char) (9389 / (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
          int packedPositionType = ExpandableListView.getPackedPositionType(1L);
          Object[] objArr = new Object[1];
          decryptText(c2, "", "", packedPositionType, "", objArr);
          decoded = objArr[0];
        } else {
          long threadTime = SystemClock.currentThreadTimeMillis();
          char c3 = (char) (23906 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
          int packedPositionType = ExpandableListView.getPackedPositionType(0L);
          Object[] objArr2 = new Object[1];
          decryptText(c3, "", "", packedPositionType, "", objArr2);
          decoded = objArr2[0];
        }
        // intern returns the pooled instance, so repeated calls give the same String object.
        String query = ((String) decoded).intern();
        stateNext = (stateIndex + 87) % 128;
        if (stateNext % 2 == 0) {
          throw null;
        }
        return query;
      }

      // Binds columns 1 to 6 in order: id, timestamp, the converted first and second results, then
      // the two texts. SQLite indices are 1-based, and each nullable value binds NULL when it is
      // null.
      private void bindFacing(SupportSQLiteStatement supportSQLiteStatement, ProcessIdResult processIdResult) {
        supportSQLiteStatement.bindLong(1, processIdResult.getId());
        supportSQLiteStatement.bindLong(2, processIdResult.getTimestamp());
        String convertToString = ProcessIdResultDao_Impl.getConverters(ProcessIdResultDao_Impl.this).convertToString(processIdResult.getFirstResult());
        // The chars differ only when convertToString is non-null, so a string binds at index 3 and
        // null binds NULL there.
        if ((convertToString == null ? '\'' : ',') != '\'') {
          supportSQLiteStatement.bindString(3, convertToString);
          stateNext = (stateIndex + 95) % 128;
        } else {
          stateIndex = (stateNext + 31) % 128;
          supportSQLiteStatement.bindNull(3);
          stateIndex = (stateNext + 17) % 128;
        }
        String convertToString2 = ProcessIdResultDao_Impl.getConverters(ProcessIdResultDao_Impl.this).convertToString(processIdResult.getSecondResult());
        // Here the sense is reversed: 'Z' differs from the quote char only for null, which binds
        // NULL at index 4.
        if ((convertToString2 == null ? 'Z' : '\"') != '\"') {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, convertToString2);
        }
        if ((processIdResult.getFirstText() == null ? '_' : '2') != '2') {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, processIdResult.getFirstText());
        }
        // A null second text binds NULL and returns early, skipping the bindString below.
        if ((processIdResult.getSecondText() == null ? ']' : ':') != ':') {
          stateNext = (stateIndex + 29) % 128;
          supportSQLiteStatement.bindNull(6);
          return;
        }
        supportSQLiteStatement.bindString(6, processIdResult.getSecondText());
      }

      // Decodes an obfuscated string with helper methods resolved by reflection.
      private static void decryptText(final char i, final String str, final String str2, final int i2, final String str3, final Object[] objArr) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] tableChars;
        if (str2 == null) {
          tableChars = null;
        } else {
          stepB = (stepA + 55) % 128;
          tableChars = str2.toCharArray();
          stepB = (stepA + 119) % 128;
        }
        char[] dataChars;
        if (str != null) {
          stepA = (stepB + 49) % 128;
          // When stepA is odd after this update the method throws before reading str. After the
          // str2 branch, stepB is 119, which gives (119 + 49) % 128 = 40, even, so the method goes
          // on.
          if (stepA % 2 != 0) {
            str.toCharArray();
            throw null;
          }
          dataChars = str.toCharArray();
        } else {
          dataChars = null;
        }
        DecodeState decodeState = new DecodeState();
        int length = charArray.length;
        char[] cArr = new char[length];
        int length2 = tableChars.length;
        char[] cArr2 = new char[length2];
        System.arraycopy(charArray, 0, cArr, 0, length);
        System.arraycopy(tableChars, 0, cArr2, 0, length2);
        cArr[0] = (char) (cArr[0] ^ i);
        cArr2[2] = (char) (cArr2[2] + ((char) i2));
        int length3 = dataChars.length;
        char[] cArr4 = new char[length3];
        decodeState.index = 0;
        while (decodeState.index < length3) {
          int intValue1;
          try {
            Object[] args = {decodeState};
            // On a cache miss the helper class is loaded through ReflectionCache.loadClass, the
            // method is resolved and then stored, so later iterations skip reflection.
            Object method = ReflectionCache.cache.get(1316517256);
            if (method == null) {
              Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (android.os.Process.myPid() >> 22),
                  34 - KeyEvent.normalizeMetaState(0), 1515 - TextUtils.indexOf("", '0'));
              method = helperClass.getMethod("", Object.class);
              ReflectionCache.cache.put(1316517256, method);
            }
            intValue1 = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(e);
          }
          int intValue2;
          try {
            Object[] args = {decodeState};
            Object method = ReflectionCache.cache.get(1642433185);
            if (method == null) {
              Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (31960 - View.resolveSize(0, 0)),
                  TextUtils.getCapsMode("", 0, 0) + 32, 184 - (ViewConfiguration.getEdgeSlop() >> 16));
              Object[] nameOut = new Object[1];
              decryptBytes((byte) 1, (short) -1, 0, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class);
              ReflectionCache.cache.put(1642433185, method);
            }
            intValue2 = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(e);
          }
          int mixed = cArr[decodeState.index % 4] * 32718;
          char tableChar = cArr2[intValue1];
          try {
            // This helper returns nothing, so its effect reaches the loop only through
            // decodeState, whose current field is read below.
            Object[] args = {decodeState, mixed, (int) tableChar};
            Object method = ReflectionCache.cache.get(1306760380);
            if (method == null) {
              Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29755),
                  36 - TextUtils.indexOf("", '0', 0), 286 - (KeyEvent.getMaxKeyCode() >> 16));
              Object[] nameOut = new Object[1];
              decryptBytes((byte) 0, (short) -1, 0, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
              ReflectionCache.cache.put(1306760380, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(e);
          }
          int mixed2 = cArr[intValue2] * 32718;
          char tableChar2 = cArr2[intValue1];
          char charValue;
          try {
            Object[] args = {mixed2, (int) tableChar2};
            Object method = ReflectionCache.cache.get(2118546050);
            if (method == null) {
              char loaderKey = (char) View.resolveSize(0, 0);
              long threadTime = SystemClock.currentThreadTimeMillis();
              Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(loaderKey,
                  (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 41,
                  1550 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
              method = helperClass.getMethod("", int.class, int.class);
              ReflectionCache.cache.put(2118546050, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(e);
          }
          // The helper result replaces the table slot at intValue2, and decodeState.current
          // replaces the key slot, so later rounds see the updated arrays.
          cArr2[intValue2] = charValue;
          cArr[intValue2] = decodeState.current;
          int index = decodeState.index;
          char dataChar = dataChars[decodeState.index];
          long l = cArr[intValue2] ^ dataChar ^ (keyLong ^ 0xa5be68c8147d1368L);
          // Each output char goes to the same index as its data char, so the result has as many
          // chars as str.
          cArr4[index] = (char) (int) ((int) (keySalt ^ 0xa5be68c8147d1368L) ^ l
              ^ (char) (int) (keyChar ^ 0xa5be68c8147d1368L));
          decodeState.index++;
        }
        objArr[0] = new String(cArr4);
      }

      // Builds a helper method name from the key bytes.
      private static void decryptBytes(byte b, short s, int i, Object[] objArr) {
        // Writes size = i * 4 + 1 bytes; after the first, each byte subtracts keyBytes at an index
        // that rises from s + 5. Both call sites pass i 0, so size is 1: the loop stops after
        // writing one byte and keyBytes is not read.
        int size = i * 4 + 1;
        int i3 = s + 4;
        int i4 = b * 2 + 103;
        byte[] bArr2 = keyBytes;
        byte[] bArr = new byte[size];
        int i5 = 0;
        if (bArr2 == null) {
          // With no key table, the first byte falls back to size minus (s + 4).
          i4 = -i3 + size;
        }
        while (true) {
          i3++;
          bArr[i5] = (byte) i4;
          if (++i5 == size) {
            // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each char
            // is its byte taken as an unsigned value.
            objArr[0] = new String(bArr, 0);
            return;
          }
          i4 = -bArr2[i3] + i4;
        }
      }

      // Runs from the static initialiser before the counters are set.
      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 250;
      }
    };
    // Room calls createQuery when it first compiles this shared statement; acquire returns the
    // same compiled statement while no other caller holds it.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      public static byte[] keyBytes;

      public static int keySeed;

      // Read by decryptString only when dataBytes is null.
      private static short[] dataShorts;

      // stateSlotA and stateSlotB are updated in decryptString; their parity picks the branch in
      // the byte-mapping loop and the choice of data array.
      private static int stateSlotA;

      private static int stateSlotB;

      private static int slotIndex;

      private static int slotNext;

      // Both masks and intKey are used in decryptString; the masks are first XORed with a fixed
      // long mask.
      private static int keyMaskA;

      private static int keyMaskB;

      private static int intKey;

      // Main data source for decryptString; when it is null, dataShorts is used.
      private static byte[] dataBytes;

      static {
        initKeys();
        stateSlotA = 0;
        stateSlotB = 1;
        slotIndex = 0;
        slotNext = 1;
        keyMaskA = -2066907211;
        keyMaskB = -1878985148;
        intKey = 1490925279;
        dataBytes = new byte[]{};
      }

      @Override
      public final String createQuery() {
        // Builds the six decryptString arguments from clock and view-configuration calls.
        // elapsedRealtime is positive once the device has been running, so s is 52 + 1 = 53.
        slotNext = (slotIndex + 89) % 128;
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short s = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 52);
        int i2 = ImageFormat.getBitsPerPixel(0) - 349014434;
        int i3 = (ViewConfiguration.getEdgeSlop() >> 16) + 925024123;
        byte b = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int i4 = -84 - TextUtils.indexOf("", '0');
        Object[] objArr = new Object[1];
        decryptString(s, i2, i3, b, i4, objArr);
        String str = ((String) objArr[0]).intern();
        slotNext = (slotIndex + 79) % 128;
        return str;
      }

      // Decodes an obfuscated string with helper methods resolved by reflection.
      private static void decryptString(short s, int i, int i2, byte b, int i3, Object[] objArr) {
        MethodCache methodCache = new MethodCache();
        StringBuilder sb = new StringBuilder();
        int maskB = keyMaskB;
        int intValue1;
        try {
          Object[] args = {i3, maskB};
          Object method = ReflectionCache.cache.get(-958453006);
          if (method == null) {
            float length = PointF.length(0.0f, 0.0f);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (1829 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)),
                19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), Color.red(0) + 998);
            Object[] nameOut = new Object[1];
            decodeKeyString((short) 0, -1, (short) 3, nameOut);
            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
            ReflectionCache.cache.put(-958453006, method);
          }
          intValue1 = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw rethrow(cause);
          }
          throw rethrow(e);
        }
        // z records that the first helper returned -1; it later adds one to the start position and
        // requires that the length be recomputed.
        boolean z = intValue1 == -1;
        if (z) {
          byte[] bArr = dataBytes;
          if (bArr != null) {
            int length = bArr.length;
            byte[] bArr2 = new byte[length];
            int i4 = 0;
            // Both branches call the same single-argument helper under the same cache key; they
            // differ only in the arguments used to locate the class on a cache miss.
            while (i4 < length) {
              stateSlotA = (stateSlotB + 69) % 128;
              if (stateSlotA % 2 != 0) {
                byte byteValue;
                try {
                  Object[] args = {(int) bArr[i4]};
                  Object method = ReflectionCache.cache.get(-1542514937);
                  if (method == null) {
                    char loaderKey = (char) Gravity.getAbsoluteGravity(0, 0);
                    float minVolume = AudioTrack.getMinVolume();
                    Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(loaderKey,
                        19 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), MotionEvent.axisFromString("") + 142);
                    Object[] nameOut = new Object[1];
                    decodeKeyString((short) 0, -1, (short) 0, nameOut);
                    method = helperClass.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.cache.put(-1542514937, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw rethrow(cause);
                  }
                  throw rethrow(e);
                }
                bArr2[i4] = byteValue;
                i4 += 0;
                continue;
              }
              byte byteValue;
              try {
                Object[] args = {(int) bArr[i4]};
                Object method = ReflectionCache.cache.get(-1542514937);
                if (method == null) {
                  char loaderKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                  int loaderOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(loaderKey, loaderOffset,
                      (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 140);
                  Object[] nameOut = new Object[1];
                  decodeKeyString((short) 0, -1, (short) 0, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.cache.put(-1542514937, method);
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw rethrow(cause);
                }
                throw rethrow(e);
              }
              bArr2[i4] = byteValue;
              i4++;
            }
            // bArr now holds the mapped copy, but the index lookup below reads dataBytes directly.
            bArr = bArr2;
          }
          if (bArr != null) {
            byte[] sourceBytes = dataBytes;
            int maskA = keyMaskA;
            int intValue2;
            try {
              Object[] args = {i, maskA};
              Object method = ReflectionCache.cache.get(-958453006);
              if (method == null) {
                Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) (1828 - MotionEvent.axisFromString("")),
                    18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 998 - View.MeasureSpec.getMode(0));
                Object[] nameOut = new Object[1];
                decodeKeyString((short) 0, -1, (short) 3, nameOut);
                method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                ReflectionCache.cache.put(-958453006, method);
              }
              intValue2 = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw rethrow(cause);
              }
              throw rethrow(e);
            }
            // The helper output indexes dataBytes; the masked byte there plus masked keyMaskB,
            // truncated to a byte, becomes the length.
            intValue1 = (byte) ((byte) (int) (sourceBytes[intValue2] ^ 0xc09fd19b9000f616L)
                + (int) (keyMaskB ^ 0xc09fd19b9000f616L));
          } else {
            // Without dataBytes, the length comes from dataShorts at i plus masked keyMaskA,
            // truncated to a short.
            intValue1 = (short) ((short) (int) (dataShorts[i + (int) (keyMaskA ^ 0xc09fd19b9000f616L)]
                ^ 0xc09fd19b9000f616L) + (int) (keyMaskB ^ 0xc09fd19b9000f616L));
          }
        }
        // A length of zero or less skips this block, so nothing is appended to sb.
        if (intValue1 > 0) {
          // For example, with i 10 and length 5 the start is 13 plus the masked keyMaskA term, and
          // one more when z is set.
          int start = i + intValue1 - 2 + (int) (keyMaskA ^ 0xc09fd19b9000f616L);
          int extra;
          if (z) {
            stateSlotA = (stateSlotB + 29) % 128;
            extra = 1;
          } else {
            extra = 0;
          }
          methodCache.position = start + extra;
          int key = intKey;
          Object appended;
          try {
            Object[] args = {methodCache, i2, key, sb};
            Object method = ReflectionCache.cache.get(-1750584537);
            if (method == null) {
              Class<?> helperClass = (Class<?>) ReflectionCache.loadClass((char) KeyEvent.keyCodeFromString(""),
                  35 - Color.blue(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1242);
              Object[] nameOut = new Object[1];
              decodeKeyString((short) 0, -1, (short) 2, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.cache.put(-1750584537, method);
            }
            // The returned object is treated as a StringBuilder and methodCache.current is
            // appended to it; that char then becomes previous for the loop.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw rethrow(cause);
            }
            throw rethrow(e);
          }
          ((StringBuilder) appended).append(methodCache.current);
          methodCache.previous = methodCache.current;
          byte[] bArr3 = dataBytes;
          if (bArr3 != null) {
            stateSlotB = (stateSlotA + 15) % 128;
            int length = bArr3.length;
            byte[] decoded = new byte[length];
            for (int i4 = 0; i4 < length; i4++) {
              decoded[i4] = (byte) (int) (bArr3[i4] ^ 0xc09fd19b9000f616L);
            }
            bArr3 = decoded;
          }
          boolean z2;
          // z2 is true only when a copy of dataBytes exists and the updated stateSlotB is odd; it
          // chooses dataBytes over dataShorts.
          if (bArr3 != null) {
            stateSlotB = (stateSlotA + 95) % 128;
            z2 = stateSlotB % 2 != 0;
          } else {
            z2 = false;
          }
          // count starts at 1 because one char is already appended; the loop adds length - 1 more.
          // For a length of 3 it appends two chars, read from the start position and from the one
          // below it.
          methodCache.count = 1;
          while (methodCache.count < intValue1) {
            if (z2) {
              // Each next char is the previous char plus (masked data value + s) XOR b, and the
              // position moves down by one.
              byte b5 = (byte) (int) (dataBytes[methodCache.position--] ^ 0xc09fd19b9000f616L);
              methodCache.current = (char) (methodCache.previous + ((byte) (b5 + s) ^ b));
            } else {
              short s5 = (short) (int) (dataShorts[methodCache.position--] ^ 0xc09fd19b9000f616L);
              methodCache.current = (char) (methodCache.previous + ((short) (s5 + s) ^ b));
            }
            sb.append(methodCache.current);
            methodCache.previous = methodCache.current;
            methodCache.count++;
          }
        }
        objArr[0] = sb.toString();
      }

      // Builds a helper method name from the key bytes.
      private static void decodeKeyString(short s, int i, short s2, Object[] objArr) {
        // Writes size = s * 2 + 1 bytes. Every call site passes s 0, so one byte is written and
        // keyBytes is not read.
        int size = s * 2 + 1;
        byte[] bArr2 = keyBytes;
        int i2 = i + 4;
        int i3 = s2 + 65;
        byte[] bArr = new byte[size];
        int last = size - 1;
        int i4 = 0;
        if (bArr2 == null) {
          // With no key table, the first byte becomes last minus (i + 4).
          i3 = last + -i2;
        }
        while (true) {
          i2++;
          bArr[i4] = (byte) i3;
          if (i4 == last) {
            objArr[0] = new String(bArr, 0);
            return;
          }
          i4++;
          i3 += -bArr2[i2];
        }
      }

      // Called first from the static initialiser.
      static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 212;
      }
    };
  }

  @Override
  public final Single<Long> insertProcessIdResult(final ProcessIdResult processIdResult) {
    // Captured so that the callable can pass the DAO to the static accessors.
    final ProcessIdResultDao_Impl fqDaoBase = this;
    Single<Long> fromCallable = Single.fromCallable(new Callable<Long>() {
      private static int callStepNext = 1;

      private static int callStep;

      @Override
      public final Long call() throws Exception {
        // From callStep 0, callStepNext is 23, which is odd, so the inserted id is returned.
        // insertRow then leaves callStep at 96 and callStepNext at 123, and the next call gives
        // (96 + 23) % 128 = 119, which is odd again.
        callStepNext = (callStep + 23) % 128;
        if (callStepNext % 2 != 0) {
          return insertRow();
        }
        insertRow();
        throw null;
      }

      private Long insertRow() throws Exception {
        callStep = (callStepNext + 73) % 128;
        // setTransactionSuccessful before endTransaction commits the insert; if insertAndReturnId
        // throws, the finally block ends the transaction without that mark and it rolls back.
        getDatabase(fqDaoBase).beginTransaction();
        Long result;
        try {
          long insertAndReturnId = getInsertionAdapter(fqDaoBase).insertAndReturnId(processIdResult);
          getDatabase(fqDaoBase).setTransactionSuccessful();
          result = insertAndReturnId;
        } finally {
          getDatabase(fqDaoBase).endTransaction();
        }
        callStepNext = (callStep + 27) % 128;
        return result;
      }
    });
    // With counterB 1 this gives 110, which is even, so the Single is returned.
    counterA = (counterB + 109) % 128;
    if (counterA % 2 != 0) {
      throw null;
    }
    return fromCallable;
  }

  @Override
  public final Completable deleteAll() {
    final ProcessIdResultDao_Impl fqDaoBase = this;
    Completable fromCallable = Completable.fromCallable(new Callable<Void>() {
      private static int callStepNext;

      private static int callStep = 1;

      @Override
      public final Void call() throws Exception {
        callStepNext = (callStep + 87) % 128;
        Void result = deleteRows();
        callStep = (callStepNext + 27) % 128;
        return result;
      }

      private Void deleteRows() throws Exception {
        callStep = (callStepNext + 45) % 128;
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the update throws.
        SupportSQLiteStatement acquire = getDeleteAllStatement(fqDaoBase).acquire();
        getDatabase(fqDaoBase).beginTransaction();
        try {
          acquire.executeUpdateDelete();
          getDatabase(fqDaoBase).setTransactionSuccessful();
        } finally {
          getDatabase(fqDaoBase).endTransaction();
          getDeleteAllStatement(fqDaoBase).release(acquire);
        }
        // From callStep 1, call sets callStepNext to 88 and deleteRows sets callStep to 5, so this
        // gives (5 + 107) % 128 = 112, which is even, and null is returned.
        callStepNext = (callStep + 107) % 128;
        if (callStepNext % 2 != 0) {
          throw null;
        }
        return null;
      }
    });
    // The check passes when counterA is even on entry, since 81 is odd and counterB then turns out
    // odd.
    counterB = (counterA + 81) % 128;
    if (counterB % 2 == 0) {
      int trap = 80 / 0;
    }
    return fromCallable;
  }

  // Room asks for this list to learn which type converters must be supplied; this DAO lists none.
  // The check passes when counterB is odd on entry.
  public static List<Class<?>> getRequiredConverters() {
    counterA = (counterB + 107) % 128;
    if (counterA % 2 != 0) {
      Collections.emptyList();
      throw null;
    }
    return Collections.emptyList();
  }

  // The starting values 1 and 0 are shared by every instance; getDatabase shows how they pass its
  // first check.
  private static int counterB = 1;
  private static int counterA;
}

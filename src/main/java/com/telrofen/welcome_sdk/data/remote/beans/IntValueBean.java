/*
 * Reads an integer from a JSON response body under a key decoded at runtime, and renders it after
 * a decoded prefix followed by a closing brace. decodeString first maps cipherChars and keyChar
 * through a reflected single-int method; the mapped keyChar becomes the grid width. It then
 * decodes the input in pairs: equal pairs only subtract delta, and other pairs are looked up in
 * the mapped grid by row and column through reflected helpers sharing one CipherState. Each output
 * char is finally XORed with 0x359a. Reflected methods are cached by integer key, and unpackString
 * builds their names from cipherTable.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.CipherState;
import com.a.b.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntValueBean {
  private static int stateA = 0;
  private static int stateB = 1;
  private static int stateC = 0;
  private static int stateD = 1;
  public static byte[] cipherTable = null;
  public static int cipherSeed = 0;
  static {
    initCipher();
  }
  /**
   * Grid of characters, mapped afresh on each decodeString call and indexed as row * pad + col.
   */
  private static char[] cipherChars = new char[]{};
  /**
   * Mapped through the reflected method into pad, the grid width.
   */
  private static char keyChar = '\u2679';
  private int value;

  /**
   * Private, so instances come only from fromBody.
   */
  private IntValueBean(int value) {
    this.value = value;
  }

  public final int getValue() {
    // For example, with stateC at 0, i is 39 and stateD becomes 39; after adding 97, stateC
    // becomes 136 mod 128 = 8.
    int i = stateC + 39;
    int i1 = i % 128;
    stateD = i1;
    int result;
    if (i % 2 != 0) {
      result = this.value;
    } else {
      result = this.value;
      try {
        int i3 = 47 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    i1 += 97;
    stateC = i1 % 128;
    int i3 = i1 % 2;
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // The sign of the elapsed CPU time adds -1, 0 or 1 to 41.
    int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41;
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // convertQuartSecToDecDegrees(0) is 0.0, so delta is 71.
    byte delta = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 71);
    Object[] out = new Object[1];
    decodeString(length, delta, "", out);
    String s = builder.append(((String) out[0]).intern()).append(this.value).append('}').toString();
    int i = stateD + 81;
    stateC = i % 128;
    if (i % 2 == 0) {
      return s;
    }
    try {
      Object obj = null;
      obj.hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  /**
   * body.string() reads and consumes the whole body. getInt throws JSONException when the text is
   * not an object or the key is missing or not numeric.
   */
  public static IntValueBean fromBody(ResponseBody body) throws IOException, JSONException {
    JSONObject json = new JSONObject(body.string());
    // Color.argb(0, 0, 0, 0) is 0, so the key has length 20, and the zero degrees make delta 16.
    int length = Color.argb(0, 0, 0, 0) + 20;
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    byte delta = (byte) (16 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
    Object[] out = new Object[1];
    decodeString(length, delta, "", out);
    IntValueBean result = new IntValueBean(json.getInt(((String) out[0]).intern()));
    int i = stateD + 35;
    stateC = i % 128;
    if (i % 2 != 0) {
      try {
        int i4 = 67 / 0;
        return result;
      } catch (Throwable th) {
        throw th;
      }
    }
    return result;
  }

  // Decodes an encoded string; the result is stored in outItem[0].
  private static void decodeString(int N, byte delta, String cipherText, Object[] outItem) {
    // N must not exceed the input length; the decoded result always has exactly N chars.
    try {
      char[] input;
      if (cipherText != null) {
        input = cipherText.toCharArray();
      } else {
        input = null;
      }
      CipherState state = new CipherState();
      char[] table = cipherChars;
      // The mapped chars go into a new buffer, so cipherChars itself keeps its stored values
      // between calls.
      if (table != null) {
        int length = table.length;
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
          char elt = table[i];
          char mapped;
          try {
            Object[] args = {(int) elt};
            Object m = ReflectionCache.MethodCache.get(-1665934710);
            if (m == null) {
              Class cls = (Class) ReflectionCache.findClass((char) TextUtils.indexOf("", ""), 19 - (KeyEvent.getMaxKeyCode() >> 16), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 1294);
              Object[] name = new Object[1];
              unpackString((byte) 0, (byte) 0, (byte) 0, name);
              m = cls.getMethod((String) name[0], int.class);
              ReflectionCache.MethodCache.put(-1665934710, m);
            }
            mapped = (Character) ((Method) m).invoke(null, args);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          buf[i] = mapped;
        }
        table = buf;
      }
      char pad;
      try {
        Object[] args = {(int) keyChar};
        Object m = ReflectionCache.MethodCache.get(-1665934710);
        if (m == null) {
          Class cls = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), KeyEvent.getDeadChar(0, 0) + 19, 1294 - View.MeasureSpec.getSize(0));
          Object[] name = new Object[1];
          unpackString((byte) 0, (byte) 0, (byte) 0, name);
          m = cls.getMethod((String) name[0], int.class);
          ReflectionCache.MethodCache.put(-1665934710, m);
        }
        pad = (Character) ((Method) m).invoke(null, args);
      } catch (Throwable th2) {
        Throwable cause2 = th2.getCause();
        if (cause2 != null) {
          throw cause2;
        }
        throw th2;
      }
      // For odd N, such as 5, end is 4: chars 0 to 3 are decoded in pairs and char 4 only has
      // delta subtracted.
      char[] newArray = new char[N];
      int end;
      if (N % 2 == 0) {
        end = N;
      } else {
        end = N - 1;
        newArray[end] = (char) (input[end] - delta);
      }
      if (end > 1) {
        state.idx = 0;
        while (state.idx < end) {
          state.first = input[state.idx];
          state.second = input[state.idx + 1];
          // A pair of equal chars skips the grid and has delta subtracted from both chars.
          if (state.first == state.second) {
            newArray[state.idx] = (char) (state.first - delta);
            newArray[state.idx + 1] = (char) (state.second - delta);
          } else {
            int code;
            try {
              // The reflected helper's int result is compared with state.colA to choose one of the
              // three lookup cases below.
              Object[] args = {state, state, (int) pad, state, state, (int) pad, state, state, (int) pad, state, state, (int) pad, state};
              Object m = ReflectionCache.MethodCache.get(378437852);
              if (m == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                Class cls = (Class) ReflectionCache.findClass((char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), (ViewConfiguration.getTapTimeout() >> 16) + 19, 1091 - Color.red(0));
                Object[] name = new Object[1];
                unpackString((byte) 0, (byte) 0, (byte) 1, name);
                m = cls.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                ReflectionCache.MethodCache.put(378437852, m);
              }
              code = (Integer) ((Method) m).invoke(null, args);
            } catch (Throwable th3) {
              Throwable cause3 = th3.getCause();
              if (cause3 != null) {
                throw cause3;
              }
              throw th3;
            }
            // In this case the first index comes from a second reflected helper and the second
            // index is rowB * pad + colA.
            if (code == state.colA) {
              int indexA;
              try {
                Object[] args2 = {state, state, (int) pad, (int) pad, state, state, (int) pad, (int) pad, state, (int) pad, state};
                Object m2 = ReflectionCache.MethodCache.get(1198302090);
                if (m2 == null) {
                  Class cls = (Class) ReflectionCache.findClass((char) ((android.os.Process.getThreadPriority(0) + 20) >> 6), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33, 455 - ImageFormat.getBitsPerPixel(0));
                  Object[] name = new Object[1];
                  unpackString((byte) 0, (byte) 0, (byte) 3, name);
                  m2 = cls.getMethod((String) name[0], Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                  ReflectionCache.MethodCache.put(1198302090, m2);
                }
                indexA = (Integer) ((Method) m2).invoke(null, args2);
              } catch (Throwable th4) {
                Throwable cause4 = th4.getCause();
                if (cause4 != null) {
                  throw cause4;
                }
                throw th4;
              }
              int indexB = (state.rowB * pad) + state.colA;
              newArray[state.idx] = table[indexA];
              newArray[state.idx + 1] = table[indexB];
            } else if (state.rowA == state.rowB) {
              int i3 = stateA + 101;
              stateB = i3 % 128;
              int valB = i3 % 2;
              // Same row: both columns move back one place and wrap around. Adding pad before
              // subtracting 1 keeps the value non-negative; for example, column 0 with pad 5
              // becomes 4. The two columns are then swapped between the rows.
              state.colB = ((state.colB + pad) - 1) % pad;
              state.colA = ((state.colA + pad) - 1) % pad;
              int indexA2 = (state.rowA * pad) + state.colB;
              int indexB2 = (state.rowB * pad) + state.colA;
              newArray[state.idx] = table[indexA2];
              newArray[state.idx + 1] = table[indexB2];
            } else {
              // Otherwise each char is read from its own row and its own column.
              int indexA3 = (state.rowA * pad) + state.colA;
              int indexB3 = (state.rowB * pad) + state.colB;
              newArray[state.idx] = table[indexA3];
              newArray[state.idx + 1] = table[indexB3];
            }
          }
          state.idx += 2;
        }
      }
      for (int i = 0; i < N; i++) {
        // Every char, including any unpaired last one, is XORed with the same constant.
        newArray[i] ^= 0x359a;
      }
      String str = new String(newArray);
      int i4 = stateB + 15;
      stateA = i4 % 128;
      int parity = i4 % 2;
      outItem[0] = str;
    } catch (Throwable th6) {
      throw rethrowUnchecked(th6);
    }
  }

  // Builds a method name from cipherTable; the result is stored in outElem[0].
  private static void unpackString(short startChar, short limit, short quarter, Object[] outElem) {
    byte[] cipher = cipherTable;
    // With limit 0 the buffer holds one byte, so only the starting value 121 - quarter is written.
    // The callers pass quarter 0, 1 and 3, which gives three different names.
    int length = 1 - limit * 4;
    int pos = 3 - startChar * 2;
    int value = 121 - quarter;
    byte[] buf = new byte[length];
    int k;
    if (cipher == null) {
      // A null table adds pos to the starting value.
      value = pos + value;
      k = 0;
    } else {
      k = 0;
    }
    while (true) {
      int next = k + 1;
      buf[k] = (byte) value;
      if (next == length) {
        outElem[0] = new String(buf, 0);
        return;
      }
      pos++;
      // Each char after the first adds the next table byte to the running value, reading from
      // index 4 on.
      value += cipher[pos];
      k = next;
    }
  }

  static void initCipher() {
    cipherTable = new byte[]{};
    cipherSeed = 159;
  }

  /**
   * The unchecked cast to T is erased at runtime, so checked exceptions escape decodeString
   * undeclared.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T { throw (T) th; }
}

/*
 * Holds a double amount and a suffix, and renders them as text by joining two strings decoded at
 * runtime with the amount, the suffix and a closing brace. decodeString decodes two chars at a
 * time through sixteen mixing rounds. The round step is a method looked up by reflection and
 * cached in ReflectionCache.MethodCache under a fixed integer key. unpackString builds that
 * method's name from cipherTable, which the static initializer fills through initCipher before any
 * call. The counters stateA to stateD are static and shared by every instance and call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.a.b.BlockState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

public final class AmountBean {
  /**
   * Shared counters: each method adds a constant to one counter, stores the sum mod 128 in another
   * and branches on the sum's parity.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  private static int stateC = 0;
  private static int stateD = 1;
  /**
   * Set by initCipher when the class loads; unpackString reads it only after writing its first
   * character.
   */
  public static byte[] cipherTable = null;
  public static int cipherSeed = 0;
  static {
    initCipher();
  }
  /**
   * Keys for the round step: keyCharC and keyCharD are XORed with a 64-bit constant and cut to
   * their low 16 bits before use, while keyChar and keyCharB are passed unchanged.
   */
  private static char keyChar = '\u18a5';
  private static char keyCharB = '\u1084';
  private static char keyCharC = '\u3a51';
  private static char keyCharD = '\u1b78';
  private double amount;
  /**
   * The constructor leaves this null, so toString prints it as the text null unless it is set
   * elsewhere.
   */
  private String suffix;

  public AmountBean(double amount) {
    this.amount = amount;
    this.suffix = null;
  }

  public final double getAmount() {
    // For example, with stateD at 1 the sum is 72 and stateC becomes 72.
    int i = stateD + 71;
    stateC = i % 128;
    if (i % 2 == 0) {
      return this.amount;
    }
    try {
      Object obj = null;
      obj.hashCode();
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // TextUtils.indexOf finds nothing in an empty string and returns -1, so the first decoded
    // string gets length 28.
    int length = TextUtils.indexOf("", '0', 0, 0) + 29;
    Object[] out = new Object[1];
    decodeString("", length, out);
    StringBuilder builder1 = builder.append(((String) out[0]).intern()).append(this.amount);
    float pointLength = PointF.length(0.0F, 0.0F);
    // PointF.length(0, 0) is 0, so the sign term is 0 and the second length is 7.
    int length1 = 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
    Object[] out1 = new Object[1];
    decodeString("", length1, out1);
    String s = builder1.append(((String) out1[0]).intern()).append(this.suffix).append('}').toString();
    int i = stateD + 79;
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

  // Decodes an encoded string; the result is stored in outItem[0].
  private static void decodeString(String cipherText, int N, Object[] outItem) {
    // The first N decoded chars become the result, so N must not exceed the input length.
    try {
      char[] input;
      if (cipherText != null) {
        input = cipherText.toCharArray();
      } else {
        input = null;
      }
      BlockState blockState = new BlockState();
      // The input length must be even, because each step reads and writes both index and index +
      // 1.
      char[] newArray = new char[input.length];
      blockState.index = 0;
      char[] newArray2 = new char[2];
      while (blockState.index < input.length) {
        int i2 = stateB + 91;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
          newArray2[0] = input[blockState.index];
          newArray2[1] = input[blockState.index / 0];
        } else {
          newArray2[0] = input[blockState.index];
          newArray2[1] = input[blockState.index + 1];
        }
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every round mixes
        // in a different constant.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char c4 = newArray2[1];
          char c5 = newArray2[0];
          int mixed = (c5 + sum) ^ ((c5 << 4) + (char) (int) (keyCharD ^ 0xddbbbd1ad120ea69L));
          int shifted = c5 >>> 5;
          char key = keyCharB;
          char result;
          try {
            Object[] args = {(int) c4, mixed, shifted, (int) key};
            // The round step is looked up only on a cache miss; later calls reuse the stored
            // Method.
            Object m = ReflectionCache.MethodCache.get(1653212730);
            if (m == null) {
              Class cls = (Class) ReflectionCache.findClass((char) (29755 - View.combineMeasuredStates(0, 0)), 37 - Drawable.resolveOpacity(0, 0), 285 - TextUtils.indexOf("", '0'));
              Object[] name = new Object[1];
              unpackString((byte) 0, (byte) 0, (byte) 0, name);
              m = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              ReflectionCache.MethodCache.put(1653212730, m);
            }
            result = (Character) ((Method) m).invoke(null, args);
          } catch (Throwable th) {
            // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface the
            // original error.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // Each round first updates the second char from the first, then updates the first from
          // the new second.
          newArray2[1] = result;
          char c9 = newArray2[0];
          int mixed2 = (result + sum) ^ ((result << 4) + (char) (int) (keyCharC ^ 0xddbbbd1ad120ea69L));
          int shifted2 = result >>> 5;
          char key2 = keyChar;
          char result2;
          try {
            Object[] args2 = {(int) c9, mixed2, shifted2, (int) key2};
            Object m2 = ReflectionCache.MethodCache.get(1653212730);
            if (m2 == null) {
              Class cls = (Class) ReflectionCache.findClass((char) (29755 - View.MeasureSpec.getSize(0)), ExpandableListView.getPackedPositionChild(0L) + 38, 286 - TextUtils.indexOf("", "", 0));
              Object[] name = new Object[1];
              unpackString((byte) 0, (byte) 0, (byte) 0, name);
              m2 = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
              ReflectionCache.MethodCache.put(1653212730, m2);
            }
            result2 = (Character) ((Method) m2).invoke(null, args2);
          } catch (Throwable th2) {
            Throwable cause2 = th2.getCause();
            if (cause2 != null) {
              throw cause2;
            }
            throw th2;
          }
          newArray2[0] = result2;
          sum -= 40503;
        }
        newArray[blockState.index] = newArray2[0];
        newArray[blockState.index + 1] = newArray2[1];
        // The loop never changes blockState.index itself; it moves forward only through this
        // reflected call.
        try {
          Object[] args3 = {blockState, blockState};
          Object m3 = ReflectionCache.MethodCache.get(-721912793);
          if (m3 == null) {
            m3 = ((Class) ReflectionCache.findClass((char) (8459 - TextUtils.lastIndexOf("", '0', 0)), 22 - TextUtils.indexOf("", ""), TextUtils.lastIndexOf("", '0', 0, 0) + 1)).getMethod("", Object.class, Object.class);
            ReflectionCache.MethodCache.put(-721912793, m3);
          }
          ((Method) m3).invoke(null, args3);
        } catch (Throwable th3) {
          Throwable cause3 = th3.getCause();
          if (cause3 != null) {
            throw cause3;
          }
          throw th3;
        }
      }
      String s = new String(newArray, 0, N);
      int i4 = stateB + 61;
      stateA = i4 % 128;
      int parity = i4 % 2;
      outItem[0] = s;
    } catch (Throwable th4) {
      // Rethrows any throwable, checked ones included, without declaring it.
      throw rethrowUnchecked(th4);
    }
  }

  // Builds a method name from cipherTable; the result is stored in outElem[0].
  private static void unpackString(int startChar, short limit, int quarter, Object[] outElem) {
    // With limit 0 the buffer holds one byte, so only the starting value is written and
    // cipherTable is not read. Each further char would subtract the next table byte from the
    // running value.
    int value = 117 - startChar * 2;
    int length = 1 - limit * 4;
    byte[] cipher = cipherTable;
    int pos = 3 - quarter * 2;
    byte[] buf = new byte[length];
    int k;
    if (cipher == null) {
      // A null table changes the starting value to pos minus length.
      value = -length + pos;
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
      byte b = cipher[pos];
      k = next;
      value = -b + value;
    }
  }

  static void initCipher() {
    cipherTable = new byte[]{};
    cipherSeed = 221;
  }

  /**
   * The unchecked cast to T is erased at runtime, so a checked exception passes through a method
   * that declares none.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T { throw (T) th; }
}

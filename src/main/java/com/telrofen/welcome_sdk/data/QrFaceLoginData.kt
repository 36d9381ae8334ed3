/*
 * Holds six values (a nullable FanIdQrCode, a string, a float, two booleans and a long) and
 * renders them as text. toString puts a label before each field, and each label comes from
 * decodeString, which slices the shared cameraFacing array. decodeString passes characters through
 * static methods that are found by reflection and stored in ReflectionCache.methodCache under
 * fixed int keys, so each lookup runs only on its first use. invokeVoid finds its method name
 * through decodeLookupName, which reads the table bytes.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method

data class QrFaceLoginData(val fanIdQrCode: FanIdQrCode?, val selfieBase64: String, val predictionConfidence: Float,
    val isFaceMatch: Boolean, val isBlocked: Boolean, val timestamp: Long) {

  override fun toString(): String {
    val builder = StringBuilder()
    val out = arrayOfNulls<Any?>(1)
    decodeString("", false, intArrayOf(), out)
    // Each label is interned before it is appended, so equal labels share one String instance.
    val builder1 = builder.append((out[0] as String).intern()).append(fanIdQrCode)
    val out1 = arrayOfNulls<Any?>(1)
    decodeString("", true, intArrayOf(), out1)
    val builder2 = builder1.append((out1[0] as String).intern()).append(selfieBase64)
    val out2 = arrayOfNulls<Any?>(1)
    decodeString("", false, intArrayOf(), out2)
    val builder3 = builder2.append((out2[0] as String).intern()).append(predictionConfidence)
    val out3 = arrayOfNulls<Any?>(1)
    decodeString("", true, intArrayOf(), out3)
    val builder4 = builder3.append((out3[0] as String).intern()).append(isFaceMatch)
    val out4 = arrayOfNulls<Any?>(1)
    decodeString("", false, intArrayOf(), out4)
    val builder5 = builder4.append((out4[0] as String).intern()).append(isBlocked)
    val out5 = arrayOfNulls<Any?>(1)
    decodeString("", false, intArrayOf(), out5)
    return builder5.append((out5[0] as String).intern()).append(timestamp).append(')').toString()
  }

  companion object {
    @JvmField
    val table: ByteArray = byteArrayOf()

    @JvmField
    val tableBase: Int = 64

    /**
     * This is the source array that decodeString slices. Every call converts the whole array
     * before it slices.
     */
    private var cameraFacing: CharArray = charArrayOf()

    /**
     * Decodes a string from the character table: per-character reflective transforms,
     * then optional rotation, reversal and shift.
     */
    private fun decodeString(encoded: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
      val mask = encoded?.toByteArray(charset(""))
      val counter = DecodeCounter()
      // params must hold at least four entries, in the order offset, length, shift, rotation.
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var source = this.cameraFacing
      if (source != null) {
        val size = source.size
        val converted = CharArray(size)
        var index = 0
        while (index < size) {
          // Each character passes through the one-argument method cached under key 1641158699.
          converted[index] = invokeChar(1641158699, arrayOf<Any?>(source[index].code),
                  name = "",
                  arity = 1) {
            ReflectionCache.getCameraFacing((-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                27 - Color.green(0), 1378 - (Process.myPid() shr 22))
          }

          index++
        }
        source = converted
      }
      var chars = CharArray(length)
      // offset + length must not exceed the size of source, or arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(source, offset, chars, 0, length)
      if (mask != null) {
        val masked = CharArray(length)
        counter.valueOf = 0
        var previous = '\u0000'
        while (counter.valueOf < length) {
          val index = counter.valueOf

          // A mask byte equal to 1 selects the method under key 1351367547. Any other byte selects
          // the method under key 1415100984.
          if (mask[index] == 1.toByte()) {
            masked[index] = invokeChar(1351367547, arrayOf<Any?>(chars[index].code, previous.code), "", 2) {
              ReflectionCache.getCameraFacing((48301 - TextUtils.getOffsetBefore("", 0)).toChar(),
                  TextUtils.getCapsMode("", 0, 0) + 33, 1592 - Color.red(0))
            }

          } else {

            masked[index] = invokeChar(1415100984, arrayOf<Any?>(chars[index].code, previous.code), "", 2) {
              ReflectionCache.getCameraFacing(Color.green(0).toChar(),
                  39 - (ViewConfiguration.getEdgeSlop() shr 16),
                  1440 - (ViewConfiguration.getWindowTouchSlop() shr 8))
            }

          }
          previous = masked[counter.valueOf]
          // The counter is passed as both arguments. The loop ends only if this call advances
          // counter.valueOf.
          invokeVoid(169816153, arrayOf<Any?>(counter, counter))

        }
        chars = masked
      }
      // This rotates left by rotation places, so rotation must not exceed length. For example,
      // "abcde" with rotation 2 becomes "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - rotation, rotation)
        System.arraycopy(copy, rotation, chars, 0, length - rotation)
      }
      if (reverse) {
        val reversed = CharArray(length)
        counter.valueOf = 0
        while (counter.valueOf < length) {
          reversed[counter.valueOf] = chars[(length - counter.valueOf) - 1]
          counter.valueOf = counter.valueOf + 1
        }
        chars = reversed
      }
      if (shift > 0) {
        counter.valueOf = 0
        while (counter.valueOf < length) {
          // Each character code is lowered by the shift. For example, 'd' with a shift of 3
          // becomes 'a'.
          chars[counter.valueOf] = chars[counter.valueOf] - params[2]
          counter.valueOf = counter.valueOf + 1
        }
      }
      out[0] = String(chars)
    }

    /** Builds a method name from the byte table. */
    private fun decodeLookupName(seed: Int, offset: Short, halfLength: Short, out: Array<Any?>) {
      // The output always has an odd length. For example, a halfLength of 2 gives 5 characters.
      val length = (halfLength * 2) + 1
      var value = 99 - (seed * 2)
      var position = 3 - (offset * 2)
      var index = 0
      val bytes = this.table
      val chars = CharArray(length)
      while (true) {
        position++
        val next = index + 1
        // Only the low byte of the running value is kept, so every character is in the range 0 to
        // 255.
        chars[index] = (value.toByte().toInt() and 0xff).toChar()
        index = if (next != length) {
          next
        } else {
          out[0] = String(chars)

          return
        }
        // Table bytes are signed, so a negative byte raises the running value. The position is
        // advanced before each read.
        value += -bytes[position]
      }
    }

    @Suppress("SpellCheckingInspection")
    private fun invokeChar(key: Int, args: Array<Any?>, name: String, arity: Int, owner: () -> Any?): Char = try {
      var method = ReflectionCache.methodCache[key]
      if (method == null) {
        method = (owner() as Class<*>).getMethod(name, *(Array(arity) { _ -> Int::class.java }))
        ReflectionCache.methodCache[key] = method
      }
      (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
      // The target's exception is rethrown in place of the reflective wrapper. A Throwable without
      // a cause is rethrown unchanged.
      throw (e.cause ?: e)
    }

    @Suppress("SpellCheckingInspection")
    private fun invokeVoid(key: Int, args: Array<Any?>) {
      try {
        var method = ReflectionCache.methodCache[key]
        if (method == null) {
          val callee: Class<*> = ReflectionCache.getCameraFacing((34851 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
              43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
              (ViewConfiguration.getLongPressTimeout() shr 16) + 694) as Class<*>
          val nameOut = arrayOfNulls<Any?>(1)
          // Each argument is zero, so the name has a single character.
          decodeLookupName(0, 0, 0, nameOut)
          method = callee.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
          ReflectionCache.methodCache[key] = method
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw (e.cause ?: e)
      }
    }
  }
}

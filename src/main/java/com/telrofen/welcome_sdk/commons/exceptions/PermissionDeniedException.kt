/*
 * Builds this exception's message with a decoder driven by an optional flag string, a reverse
 * switch and four integers: offset, length, subtract amount and rotation. decrypt first maps every
 * character of keyChars through a reflected helper and copies out the window that starts at
 * offset. If flags are given, it transforms each position with one of two helpers, chosen by the
 * flag byte and chained through the previous output character. After that it applies rotation,
 * optional reversal and subtraction in that order. The reflected helpers are cached in
 * ReflectionCache.methods by id, and a DecodeCounter carries the loop position.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * The message comes from salt() at construction, and the class takes no arguments.
 */
class PermissionDeniedException() : Exception(salt()) {
    companion object {
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var stateC: Int = 0
        private var stateD: Int = 1
        /**
         * keyChars is the source alphabet that decrypt decodes and then slices; init sets it.
         */
        private var keyChars: CharArray? = null
        var seed: Int = 0
        var payload: ByteArray? = null

        init {
            seed = 46
            payload = byteArrayOf()
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            // With stateC at 0, stateD becomes 85, and (0 + 85) % 2 is 1, so the throw below is
            // not taken.
            stateD = (stateC + 85) % 128;
            keyChars = charArrayOf()
            if ((stateC + 85) % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes the exception message.
        private fun salt(): String {
            // decrypt reads params[0] to params[3] as offset, length, subtract and rotation.
            val params = intArrayOf()
            return decrypt("", false, params).intern()
        }

        private fun decrypt(encoded: String?, reverse: Boolean, params: IntArray): String {
            // A null encoded string gives null flags, which skips the per-character transform
            // stage completely.
            val flags = encoded?.toByteArray(Charsets.ISO_8859_1)
            val state = DecodeCounter()
            val offset = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            var chars = keyChars
            // Every alphabet character is passed through the cached helper, and its Char result
            // replaces the original in a new array.
            if (chars != null) {
                val check = stateA + 37
                stateB = check % 128
                val decoded = CharArray(chars.size)
                var i = 0
                while (i < chars.size) {
                    val c = chars[i]
                    val value: Char = try {
                        var method = ReflectionCache.methods.get(1641158699)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                27 - TextUtils.getCapsMode("", 0, 0),
                                1377 - TextUtils.indexOf("", '0')
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1641158699, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                }
                chars = decoded
            }
            var result = CharArray(length)
            // offset + length must fit inside the decoded alphabet, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(chars, offset, result, 0, length)
            if (flags != null) {
                val check = stateA + 37
                stateB = check % 128
                val transformed: CharArray
                var previous: Char
                if (check % 2 == 0) {
                    transformed = CharArray(length)
                    state.index = 0
                    previous = '\u0001'
                } else {
                    transformed = CharArray(length)
                    state.index = 0
                    previous = '\u0000'
                }
                while (state.index < length) {
                    val loopCheck = stateA + 31
                    stateB = loopCheck % 128
                    // A flag byte equal to 1 selects helper 1351367547; any other byte selects
                    // helper 1415100984. Both receive the current character code and the previous
                    // output code.
                    if (flags[state.index].toInt() == 1) {
                        val index = state.index
                        val current = result[state.index]
                        val value: Char = try {
                            var method = ReflectionCache.methods.get(1351367547)
                            if (method == null) {
                                val cpuTime = Process.getElapsedCpuTime()
                                method = (ReflectionCache.loadClass(
                                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 48300).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 33,
                                    1592 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1351367547, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                        val after = stateB + 31
                        stateA = after % 128
                    } else {
                        val index = state.index
                        val current = result[state.index]
                        val value: Char = try {
                            var method = ReflectionCache.methods.get(1415100984)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                val second = 39 - Drawable.resolveOpacity(0, 0)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (ReflectionCache.loadClass(
                                    first,
                                    second,
                                    1441 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1415100984, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[index] = value
                    }
                    // Each transformed character becomes the previous value for the next position,
                    // so the output at one position depends on all earlier outputs.
                    previous = transformed[state.index]
                    // Nothing else in this loop advances state.index, so the loop relies on this
                    // helper, invoked with the counter as both arguments, to move the counter
                    // forward and end the loop.
                    try {
                        var method = ReflectionCache.methods.get(169816153)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (View.MeasureSpec.getSize(0) + 34851).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 43,
                                TextUtils.indexOf("", '0') + 695
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(169816153, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = transformed
            }
            var position = 0
            // Rotates the decoded characters left by the given amount
            if (rotation > 0) {
                // For example, with length 5 and rotation 2, split is 3, and "abcde" becomes
                // "cdeab"; rotation must not exceed length, or arraycopy fails.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // state.index is reused as the loop variable here, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    reversed[state.index] = result[length - state.index - 1]
                    position = state.index + 1
                }
                result = reversed
            }
            // Each character code is lowered by params[2]; for example, code 100 minus 3 gives 97.
            // toChar keeps the low 16 bits if the result drops below zero.
            if (subtract > 0) {
                var i = 0
                while (true) {
                    state.index = i
                    if (state.index >= length) {
                        break
                    }
                    val check = stateA + 1
                    stateB = check % 128
                    result[state.index] = (result[state.index].code - params[2]).toChar()
                    i = state.index + 1
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively looked-up method from the payload bytes.
        private fun methodName(valueSeed: Short, lengthSeed: Int, indexSeed: Byte, out: Array<Any?>) {
            // length is 1 - lengthSeed * 4, so the call with lengthSeed 0 writes one byte and
            // never reads payload.
            var index = 3 - indexSeed * 2
            var value = 99 - valueSeed * 3
            val length = 1 - lengthSeed * 4
            val source = payload
            val bytes = ByteArray(length)
            var pos = 0
            if (source == null) {
                // A null payload replaces value with index minus value, but a name longer than one
                // byte would then fail at source!!.
                value = -value + index
            }
            while (true) {
                index++
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // index is incremented before the read, so each later byte is the previous value
                // minus the payload byte at the new index.
                value = -source!![index] + value
                pos = next
            }
        }
    }
}

/*
 * A Throwable whose message is produced at construction by decode, and whose toString wraps the
 * message and code between two more decoded fragments and a closing parenthesis. The public no-arg
 * constructor goes through the private Byte constructor to the primary one, and equals and
 * hashCode compare message and errorCode. decode runs each character through two helper methods
 * found by reflection and cached in ReflectionCache.methodCache under fixed ids. The helper names
 * come from methodName, which reads nameBytes.
 */
package com.telrofen.welcome_sdk.data.remote.errors

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lorrivel.runtime.CipherState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Overriding message makes Throwable.getMessage return the decoded text passed in here.
 */
class RemoteError private constructor(override val message: String, errorCode: Int) : Throwable() {

    // The stored code is always 2, whatever is passed in.
    val errorCode: Int = 2

    /**
     * The marker parameter only gives this constructor a signature distinct from the no-arg one.
     * The decode arguments pad fixed numbers with platform calls: Color.green(0) and
     * Color.alpha(0) are 0, and uptime compared to 0 gives 1, so length is 15, rotation 11 and
     * offset 166.
     */
    private constructor(marker: Byte) : this(
        decode(
            15 - Color.green(0),
            "",
            false,
            SystemClock.uptimeMillis().compareTo(0L) + 10,
            Color.alpha(0) + 166
        ).intern(), 2
    )

    /**
     * Every instance built through this constructor carries the same decoded message and the code
     * 2.
     */
    constructor() : this(0.toByte())

    // Equal when both message and error code match.
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is RemoteError) false
        else if (message != other.message) false
        else errorCode == other.errorCode
    }

    // Generates a hashcode for this exception based on its message and error code.
    override fun hashCode(): Int {
        return (message.hashCode() * 31) + Integer.hashCode(errorCode)
    }

    // Generate a string representation of this object.
    override fun toString(): String {
        return buildString {
            // The prefix uses length 37, rotation 28 and offset 175, given that
            // getPackedPositionType(0L) and Color.green(0) are 0 and the minimum volume compared
            // to 0.0f gives 0.
            append(
                decode(
                    ExpandableListView.getPackedPositionType(0L) + 37,
                    "",
                    false,
                    AudioTrack.getMinVolume().compareTo(0.0f) + 28,
                    175 - Color.green(0)
                ).intern()
            )
            append(this@RemoteError.message)
            append(
                decode(
                    12 - (ViewConfiguration.getEdgeSlop() shr 16),
                    "",
                    false,
                    7 - (KeyEvent.getMaxKeyCode() shr 16),
                    ExpandableListView.getPackedPositionChild(0L) + 166
                ).intern()
            )
            append(errorCode)
            append(')')
        }
    }

    companion object {
        @JvmField
        val nameBytes: ByteArray? = byteArrayOf()

        @JvmField
        val nameSeed: Int = 200

        /**
         * Passed as the second int argument to the first helper, together with each shifted
         * character.
         */
        private const val DECODE_KEY = -1051431708

        // Decodes an encoded string literal: shifts each char, transforms it through a
        // reflectively resolved helper, then optionally rotates and reverses the result.
        private fun decode(length: Int, encoded: String?, reverse: Boolean, rotation: Int, offset: Int): String {
            // A null encoded string leaves chars null, and the chars!! access then throws
            // NullPointerException as soon as length is above zero.
            val chars = encoded?.toCharArray()
            val state = CipherState()
            // length must not exceed the length of encoded, or reading chars throws
            // ArrayIndexOutOfBoundsException.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Example: with offset 166 and an input char of code 10, the shifted char has code
                // 176 before the helper replaces it.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                // The first helper takes two ints and returns the replacement Char. Its Method is
                // looked up once per cache id and then reused on later calls.
                val transformed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = DECODE_KEY
                    args[0] = shifted.code
                    var method = ReflectionCache.methodCache.get(1630612370)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.blue(0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 456
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1630612370, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception; otherwise the
                    // reflection failure itself propagates.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = transformed
                // The second helper receives the state object in both arguments and returns
                // nothing. The loop relies on it to advance state.index, since nothing else in the
                // loop increments it.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(-866496440)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (49405 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 37,
                            Color.argb(0, 0, 0, 0) + 369
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-866496440, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, because
            // copy[0..1] goes to result[3..4] and copy[2..4] to result[0..2]. rotation must not
            // exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reverses the result into a new array. The same advancing helper drives state.index,
            // and reversed[i] takes result[length - 1 - i].
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-866496440)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (TextUtils.indexOf("", "", 0, 0) + 49405).toChar(),
                                38 - ExpandableListView.getPackedPositionType(0L),
                                369 - View.getDefaultSize(0, 0)
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 1, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-866496440, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a helper method name from the seed bytes.
        private fun methodName(seed: Short, step: Int, sizeSeed: Int): String {
            val current = 109 - step * 2
            val source = nameBytes
            val position = seed * 4 + 4
            val size = 1 - sizeSeed * 2
            val result = ByteArray(size)
            var accumulator: Int
            var delta: Int
            var cursor: Int
            var written = 0
            // With a null source the loop writes position minus current as the first byte.
            if (source == null) {
                accumulator = position
                delta = current
                cursor = position
            } else {
                // With a source, the first byte is current itself, and the first delta is read
                // from source[position].
                result[written++] = current.toByte()
                if (written == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                delta = source[position].toInt()
                cursor = position
                accumulator = current
            }
            // Each pass lowers accumulator by delta, stores its low 8 bits and reads the next
            // delta at the advancing cursor, stopping once size bytes are written.
            while (true) {
                cursor++
                accumulator -= delta
                result[written++] = accumulator.toByte()
                if (written == size) {
                    break
                }
                delta = source!![cursor].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }
}

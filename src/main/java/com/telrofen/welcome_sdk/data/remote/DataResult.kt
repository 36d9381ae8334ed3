/*
 * Models the outcome of a data operation as a sealed hierarchy: Success carries a value, Error
 * carries an Exception, and Instance is a singleton that holds no data. Because T is declared out
 * and Error and Instance extend DataResult<Nothing>, either can stand in for a DataResult of any
 * type, and a when over the three subclasses is exhaustive. Success and Error each keep private
 * counters in their companion objects, stepped modulo 128 and shared by all instances. Their
 * toString methods build a text prefix by decoding character data through methods found by
 * reflection and cached in ReflectionCache.MethodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CharDecoder
import com.guard.runtime.CharState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

sealed class DataResult<out T> {
    /**
     * Holds its value privately; callers reach it only through component1, which enables
     * destructuring such as val (v) = result.
     */
    class Success<out T>(private val value: T) : DataResult<T>() {
        operator fun component1(): T {
            // Each step updates the shared counters modulo 128, keeping them in 0..127. Starting
            // from tempIndex 1, i is 64 and tempCounter becomes 64. Then i3 is 139, which is odd,
            // so the value is returned and tempIndex becomes 11.
            val i = tempIndex + 63
            tempCounter = i % 128
            val i1 = tempCounter
            val component1 = value
            val i3 = i1 + 75
            tempIndex = i3 % 128
            if (i3 % 2 != 0) {
                return component1
            }
            throw NullPointerException()
        }

        override fun equals(other: Any?): Boolean {
            val i = tempCounter + 55
            var i1 = i % 128
            tempIndex = i1
            // Identity comes first. Otherwise it is equal only to another Success whose value
            // matches under Kotlin's null-safe ==, so two Success(null) objects are equal.
            if (this !== other) {
                if (other is Success<*>) {
                    if (this.value == other.value) {
                        return true
                    }
                }
                return false
            }
            i1 += 37
            tempCounter = i1 % 128
            return true
        }

        /**
         * Consistent with equals: a null value hashes to 0 and any other value uses its own
         * hashCode, so equal Success objects hash alike.
         */
        override fun hashCode(): Int {
            val value2 = this.value
            if (value2 == null) {
                val i = tempCounter + 63
                tempIndex = i % 128
                return 0
            }
            val result: Int = value2.hashCode()
            val i = tempCounter + 25
            tempIndex = i % 128
            return result
        }

        /**
         * The result text is a decoded prefix, then the value's own toString, then a closing
         * parenthesis.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Maps the platform result to -1, 0 or 1, which becomes the seed passed to
            // decodeString.
            val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            val result = arrayOfNulls<Any>(1)
            decodeString("", sign, result)
            // intern() returns the pooled copy of the decoded prefix; the cast relies on
            // decodeString having stored a String in result[0].
            val text = builder.append((result[0] as String).intern()).append(this.value).append(')').toString()
            val i1 = tempCounter + 93
            tempIndex = i1 % 128
            if (i1 % 2 != 0) {
                return text
            }
            throw NullPointerException()
        }

        companion object {
            /**
             * These counters are shared by every Success instance and updated in place by the
             * members above.
             */
            private var decodeCounter: Int = 0
            private var decodeIndex: Int = 1
            private var tempIndex: Int = 1
            /**
             * Passed to CharDecoder.prepare after an xor with a fixed constant, and also passed
             * unchanged to every per-character reflective call.
             */
            private val decodeKey: Long = -3037134589690054515L
            private var tempCounter: Int = 0

            // Decodes an encoded string; every character is resolved through a reflectively loaded helper
            private fun decodeString(other: String?, seed: Int, result: Array<Any?>) {
                // A null input leaves chars null and is still handed to CharDecoder.prepare; only
                // non-null input steps the counters.
                val chars: CharArray?
                if (other == null) {
                    chars = null
                } else {
                    chars = other.toCharArray()
                    val i1 = decodeCounter + 89
                    decodeIndex = i1 % 128
                }
                val decoder = CharDecoder()
                // prepare returns the working array. Its first four slots serve only as mixing
                // material and are dropped from the result.
                val decoded = CharDecoder.prepare(decodeKey xor 0x9c08b85e60e493d3uL.toLong(), chars, seed)
                decoder.index = 4
                // Nothing in this method increments decoder.index, so the loop advances only
                // through the second reflective call, which receives the decoder object.
                while (decoder.index < decoded.size) {
                    decoder.previousIndex = decoder.index - 4
                    val position = decoder.index
                    // Each character is xored with one of the first four, chosen by index % 4.
                    // Positions 4, 5, 6, 7 and 8 pair with slots 0, 1, 2, 3 and 0.
                    val mixed = (decoded[decoder.index].code xor decoded[decoder.index % 4].code).toLong()
                    val previous = decoder.previousIndex.toLong()
                    val key = decodeKey
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = previous
                        args[0] = mixed
                        // Looks up the (long, long, long) method under a fixed key. On a miss, the
                        // class is resolved from three numbers computed at run time, then the
                        // method is found and stored, so later characters and later calls skip the
                        // lookup.
                        var ecMethod: Any? = ReflectionCache.MethodCache.get(1302932073)
                        if (ecMethod == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val valuesClass = ReflectionCache.resolveClass(
                                (48302 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                View.resolveSize(0, 0) + 33,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1592
                            ) as Class<*>
                            ecMethod = valuesClass.getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.MethodCache.put(1302932073, ecMethod)
                        }
                        (ecMethod as Method).invoke(null, *args) as Char
                    } catch (th2: Throwable) {
                        // Method.invoke wraps any exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and anything thrown without a cause is rethrown as is.
                        val cause: Throwable? = th2.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th2
                    }
                    // The returned char replaces the input char in place, so later positions still
                    // mix against the four leading slots.
                    decoded[position] = charValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = decoder
                        args[0] = decoder
                        // The second reflective call receives the decoder as both arguments and
                        // has its own cache key.
                        var ecMethod: Any? = ReflectionCache.MethodCache.get(1298052070)
                        if (ecMethod == null) {
                            val valuesClass = ReflectionCache.resolveClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                39 - (Process.myTid() shr 22),
                                72 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            ecMethod = valuesClass.getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.MethodCache.put(1298052070, ecMethod)
                        }
                        (ecMethod as Method).invoke(null, *args)
                    } catch (th4: Throwable) {
                        val cause2: Throwable? = th4.cause
                        if (cause2 != null) {
                            throw cause2
                        }
                        throw th4
                    }
                    val i1 = decodeCounter + 101
                    decodeIndex = i1 % 128
                }
                // Skips the four leading slots, so a 10-element array yields a 6-character string
                // from positions 4 through 9. The array needs at least four elements, or the
                // String constructor throws.
                result[0] = String(decoded, 4, decoded.size - 4)
            }
        }
    }

    /**
     * Wraps a failure; as a DataResult<Nothing> it fits any result type.
     */
    class Error(private val exception: Exception) : DataResult<Nothing>() {
        operator fun component1(): Exception {
            // Reads flagA once and derives both updates from it. With flagA at 1, as after
            // companion init, i2 is 38, which is even, so the exception is returned.
            val current = flagA
            val i = current + 3
            flagB = i % 128
            val component1 = this.exception
            val i2 = current + 37
            flagB = i2 % 128
            if (i2 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return component1
        }

        /**
         * Identity comes first, then any other Error whose exception compares equal. Throwable
         * does not override equals, so unless the exception class does, this is reference
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is Error) {
                    if (this.exception != other.exception) {
                        val i = flagA + 69
                        flagB = i % 128
                        return false
                    }
                    return true
                }
                val i = flagB + 23
                flagA = i % 128
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val i = flagA + 65
            flagB = i % 128
            // Delegates to the exception, matching equals. With flagA at 1, flagB becomes 66 and
            // i2 is 163, which is odd, so the hash is returned and flagA is left at 35.
            val hashCode: Int = this.exception.hashCode()
            val i2 = flagB + 97
            flagA = i2 % 128
            if (i2 % 2 != 0) {
                return hashCode
            }
            throw NullPointerException()
        }

        /**
         * Follows the same shape as Success.toString: a decoded prefix, then the exception's
         * toString, then a closing parenthesis.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The length, rotation and offset for decryptChars are each computed from platform
            // calls rather than written as literals; reverse is fixed at true.
            val length = 17 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val rotation = ExpandableListView.getPackedPositionChild(0L) + 13
            val offset = TextUtils.indexOf("", '0') + 131
            val result = arrayOfNulls<Any>(1)
            decryptChars(length, "", true, rotation, offset, result)
            val text = builder.append((result[0] as String).intern()).append(this.exception).append(')').toString()
            val i3 = flagA + 107
            flagB = i3 % 128
            return text
        }

        companion object {
            /**
             * Key material read by decryptChars and decodeBytes and set by initKeyBytes during
             * companion init.
             */
            var keyBytes: ByteArray? = null
            var keyOffset: Int = 0
            private var keySeed: Int = 0
            private var decodeCounter: Int = 0
            private var decodeIndex: Int = 0
            private var flagB: Int = 0
            private var flagA: Int = 0

            /**
             * Companion init runs once at class initialization, before any member can read
             * keyBytes or keySeed, so both are set before decryptChars or decodeBytes run.
             */
            init {
                initKeyBytes()
                decodeCounter = 0
                decodeIndex = 1
                flagB = 0
                flagA = 1
                initKeySeed()
                // After the resets flagA is 1, so flagB ends at 4.
                val i = flagA + 3
                flagB = i % 128
            }

            private fun initKeySeed() {
                keySeed = -1051431753
            }

            private fun initKeyBytes() {
                keyBytes = byteArrayOf()
                keyOffset = 239
            }

            // Decodes an encoded string, then optionally rotates and reverses the result
            private fun decryptChars(length: Int, other: String?, reverse: Boolean, rotation: Int, offset: Int, result: Array<Any?>) {
                // For each character: add offset to the input code, pass that result and keySeed
                // to a reflective (int, int) method returning Char, and store what it returns. A
                // second reflective call then updates state.
                val chars = other?.toCharArray()
                val state = CharState()
                // decoded has exactly length slots, so chars must hold at least length characters.
                var decoded = CharArray(length)
                state.index = 0
                // state.index changes only through the reflective call that receives state, so
                // that call is what moves the loop forward.
                while (state.index < length) {
                    state.current = chars!![state.index]
                    // The addition is done in Int and toChar keeps the low 16 bits, so sums wrap
                    // modulo 65536.
                    decoded[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val c = decoded[position]
                    val seed = keySeed
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = c.code
                        var ecMethod: Any? = ReflectionCache.MethodCache.get(1630612370)
                        if (ecMethod == null) {
                            val valuesClass = ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                Color.argb(0, 0, 0, 0) + 33,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 456
                            ) as Class<*>
                            // The method name is built by decodeBytes from keyBytes[2] plus one,
                            // so keyBytes needs at least three entries whenever this cache misses.
                            val b = (keyBytes!![2] + 1).toByte()
                            val b1 = b
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(b, b1.toInt(), b1.toShort(), nameHolder)
                            ecMethod = valuesClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.MethodCache.put(1630612370, ecMethod)
                        }
                        (ecMethod as Method).invoke(null, *args) as Char
                    } catch (th2: Throwable) {
                        val cause: Throwable? = th2.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th2
                    }
                    decoded[position] = charValue
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        // Shares cache key -866496440 with the two calls in the reverse loop.
                        // Whichever runs first resolves and stores the (Object, Object) method,
                        // and the others reuse it.
                        var ecMethod: Any? = ReflectionCache.MethodCache.get(-866496440)
                        if (ecMethod == null) {
                            val valuesClass2 = ReflectionCache.resolveClass(
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 49405).toChar(),
                                38 - Color.argb(0, 0, 0, 0),
                                View.MeasureSpec.getMode(0) + 369
                            ) as Class<*>
                            val b = keyBytes!![2]
                            val b1 = (b + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Here keyBytes[2] plus one seeds both position and length, and its
                            // negation seeds the starting value.
                            decodeBytes(b1, b1.toInt(), (-b).toByte().toShort(), nameHolder)
                            ecMethod = valuesClass2.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.MethodCache.put(-866496440, ecMethod)
                        }
                        (ecMethod as Method).invoke(null, *args)
                    } catch (th4: Throwable) {
                        val cause2: Throwable? = th4.cause
                        if (cause2 != null) {
                            throw cause2
                        }
                        throw th4
                    }
                }
                // Rotates left by rotation places. With length 5, a shift of 2 and abcde, the
                // copies move ab to the end and cde to the front, giving cdeab. A rotation larger
                // than length makes the copy lengths negative, and System.arraycopy throws.
                if (rotation > 0) {
                    val i2 = decodeCounter + 11
                    decodeIndex = i2 % 128
                    state.shift = rotation
                    val byteArray3 = CharArray(length)
                    System.arraycopy(decoded, 0, byteArray3, 0, length)
                    System.arraycopy(byteArray3, 0, decoded, length - state.shift, state.shift)
                    System.arraycopy(byteArray3, state.shift, decoded, 0, length - state.shift)
                }
                // Builds the reversed text in a new array and swaps it in at the end. The branch
                // taken for each slot depends on the parity of the stepped counter.
                if (reverse) {
                    val byteArray4 = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val i2 = decodeIndex + 17
                        decodeCounter = i2 % 128
                        if (i2 % 2 == 0) {
                            // Mirrors across the centre: with length 5, slot 0 takes slot 4 and
                            // slot 1 takes slot 3.
                            byteArray4[state.index] = decoded[length - state.index - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                var ecMethod: Any? = ReflectionCache.MethodCache.get(-866496440)
                                if (ecMethod == null) {
                                    val callerClass3 = ReflectionCache.resolveClass(
                                        (Color.green(0) + 49405).toChar(),
                                        Color.blue(0) + 38,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 369
                                    ) as Class<*>
                                    val b = keyBytes!![2]
                                    val b1 = (b + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(b1, b1.toInt(), (-b).toByte().toShort(), nameHolder)
                                    ecMethod = callerClass3.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.MethodCache.put(-866496440, ecMethod)
                                }
                                (ecMethod as Method).invoke(null, *args)
                                // Skips the second copy below, so each pass writes one slot and
                                // makes one state call.
                                continue
                            } catch (th: Throwable) {
                                val cause: Throwable? = th.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw th
                            }
                        }
                        byteArray4[state.index] = decoded[length ushr state.index ushr 0]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var ecMethod: Any? = ReflectionCache.MethodCache.get(-866496440)
                            if (ecMethod == null) {
                                val callerClass4 = ReflectionCache.resolveClass(
                                    (Color.alpha(0) + 49405).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 38,
                                    369 - Color.blue(0)
                                ) as Class<*>
                                val b = keyBytes!![2]
                                val b1 = (b + 1).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(b1, b1.toInt(), (-b).toByte().toShort(), nameHolder)
                                ecMethod = callerClass4.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.MethodCache.put(-866496440, ecMethod)
                            }
                            (ecMethod as Method).invoke(null, *args)
                        } catch (th3: Throwable) {
                            val cause: Throwable? = th3.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th3
                        }
                    }
                    val i2 = decodeCounter + 103
                    decodeIndex = i2 % 128
                    // Replaces the working array so the reversed text is what becomes the result.
                    decoded = byteArray4
                }
                result[0] = String(decoded)
            }

            // Builds a string from the key bytes, used as a reflective method name
            private fun decodeBytes(positionSeed: Byte, lengthSeed: Int, valueSeed: Short, result: Array<Any?>) {
                // Produces count = 1 - 2 * lengthSeed bytes. The first byte is value, and each
                // later byte adds the next keyBytes entry from position onward. For example,
                // lengthSeed -2 gives five bytes and reads four key entries.
                val bytes = keyBytes
                // A lengthSeed of 1 or more makes count negative, and ByteArray throws on a
                // negative size. A lengthSeed of 0 gives a single byte.
                val count = 1 - lengthSeed * 2
                var position = 4 - positionSeed * 3
                var value = 109 - valueSeed * 2
                val out = ByteArray(count)
                var index = -1
                val last = count - 1
                // With no key bytes, the start position and value are shifted once up front. The
                // loop dereferences bytes only when more than one byte is needed, so a one-byte
                // request still completes.
                if (bytes == null) {
                    position++
                    value = last + value
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        // each byte becomes the low half of a char, as with String(bytes, 0)
                        result[0] = String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                        return
                    }
                    val next = bytes!![position]
                    position++
                    value += next
                }
            }
        }
    }

    /**
     * A singleton with no data; as DataResult<Nothing> it can be returned wherever any DataResult
     * is expected.
     */
    object Instance : DataResult<Nothing>() {
        private var counterA: Int = 0
        private var counterB: Int = 0

        /**
         * Runs once when the object is first accessed. From counterA 0, i is 71, which is odd, so
         * the branch is skipped and counterB is left at 71.
         */
        init {
            counterB = 1
            val i = counterA + 71
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}

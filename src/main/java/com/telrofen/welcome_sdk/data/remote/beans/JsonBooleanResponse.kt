/*
 * Wraps one boolean taken from an HTTP response and rebuilds its text constants at run time. parse
 * reads the body as a JSON object, builds a key name and an expected value with decodeShifted, and
 * stores whether the field under that key equals the expected value, ignoring case. decodeText,
 * used by toString, and decodeShifted call helper methods found by reflection through a shared
 * method cache, naming them with decodeMethodName or decodeParserMethodName on first use. Most
 * methods also advance the companion's counter pairs modulo 128, and some branch on their parity,
 * so every instance shares that mutable state without synchronization.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.obfuscation.runtime.CipherState
import com.obfuscation.runtime.ShiftCipherState
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable holder for the flag produced by parse; equality and hashing depend only on that flag.
 */
class JsonBooleanResponse(value: Boolean) {
    /**
     * Set once by the constructor and read by getValue, equals, hashCode and toString.
     */
    private val value = value

    fun getValue(): Boolean {
        // The counters only move in steps mod 128; the stored flag is returned when the second sum
        // is even, and an odd sum ends in ArithmeticException instead.
        val i = counterA + 77
        counterB = i % 128
        val i1 = counterB
        val result = value
        val i3 = i1 + 45
        counterA = i3 % 128
        if (i3 % 2 == 0) {
            return result
        }
        throw ArithmeticException("/ by zero")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = counterB + 37
            counterA = i % 128
            if (i % 2 == 0) {
                return true
            }
            throw NullPointerException()
        }
        if (other !is JsonBooleanResponse) {
            val i = counterB + 99
            counterA = i % 128
            return i % 2 != 0
        }
        // Two distinct instances are equal exactly when their flags match, which agrees with
        // hashCode below.
        return value == other.value
    }

    override fun hashCode(): Int {
        var i = counterB
        val i1 = i + 123
        counterA = i1 % 128
        // Gives 1 for true and 0 for false; the branch only moves the counters and rewrites the
        // same 1.
        var hash = if (value) 1 else 0
        if (hash != 0) {
            i += 25
            counterA = i % 128
            hash = 1
        }
        val i4 = counterA + 35
        counterB = i4 % 128
        return hash
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // With these zero arguments the length works out to 25, and because elapsed realtime is
        // positive after boot the table offset comes out as 0.
        val key = (TextUtils.getOffsetBefore("", 0) + 22216).toChar()
        val length = 25 - View.resolveSizeAndState(0, 0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val offset = 1 - java.lang.Long.signum(elapsedRealtime)
        // The decoded prefix is interned, then the flag and a closing parenthesis are appended.
        val text = builder.append(decodeText(key, length, offset).intern()).append(value).append(')').toString()
        val i2 = counterA + 55
        counterB = i2 % 128
        return text
    }

    /**
     * Holds the parser, the decoders and all counter and key state shared by every instance.
     */
    companion object Parser {
        /**
         * Byte table that decodeMethodName reads as running differences; the shown calls pass
         * count 0, so the loop returns after one byte without indexing it.
         */
        @JvmField
        var methodNameBytes: ByteArray? = byteArrayOf()

        @JvmField
        val nameSeed = 159

        /**
         * Byte table that decodeParserMethodName adds up; with seed 0 the result has one byte and
         * the table is never indexed.
         */
        @JvmField
        var parserMethodNameBytes: ByteArray? = byteArrayOf()

        @JvmField
        val parserNameSeed = 38

        /**
         * Step counters moved only inside decodeText; nothing reads them to pick a result.
         */
        private var cipherStepA = 0
        private var cipherStepB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Encoded characters that decodeText reads at offset plus index, one per output character.
         */
        private var cipherTable = charArrayOf()
        /**
         * Passed unchanged to the second reflective call for every character in decodeText.
         */
        private var cipherKey = 5408378833781126283L

        private var parseStepA = 0
        private var parseStepB = 1
        private var parseCounterA = 0
        private var parseCounterB = 1
        /**
         * Passed with each character to the mixing call in decodeShifted.
         */
        private var shiftKey = -1051431927

        /**
         * Runs once when the companion loads: 1 + 105 = 106, so counterA starts at 106.
         */
        init {
            val i = counterB + 105
            counterA = i % 128
        }

        @JvmStatic
        fun parse(body: ResponseBody): JsonBooleanResponse {
            // On a first call after loading, counterA is 106, so counterB becomes 201 % 128 = 73;
            // readResponse leaves counterA alone, so i2 = 113, which is odd and returns the
            // response.
            val i = counterA + 95
            counterB = i % 128
            val response = readResponse(body)
            val i2 = counterA + 7
            counterB = i2 % 128
            if (i2 % 2 != 0) {
                return response
            }
            throw NullPointerException()
        }

        private fun readResponse(body: ResponseBody): JsonBooleanResponse {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be read
            // again by the caller.
            val value: String = body.string()
            // A body that is not a JSON object makes the constructor throw JSONException, which
            // leaves parse uncaught.
            val json = JSONObject(value)
            val keyName = decodeShifted(
                6 - TextUtils.getOffsetAfter("", 0),
                "",
                true,
                View.combineMeasuredStates(0, 0) + 5,
                272 - Color.green(0)
            ).intern()
            // optString yields an empty string rather than null when the key is missing, and that
            // result goes through the same comparison.
            val fieldValue = json.optString(keyName)
            val expected = decodeShifted(
                6 - TextUtils.getTrimmedLength(""),
                "",
                false,
                2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                Color.green(0) + 235
            ).intern()
            // Case is ignored, so any letter casing of the expected text in the field still
            // produces true.
            val matches = fieldValue.equals(expected, ignoreCase = true)
            val response = JsonBooleanResponse(matches)
            val i6 = parseCounterB + 111
            parseCounterA = i6 % 128
            return response
        }

        // Decodes an obfuscated string from the cipher table through reflectively resolved runtime methods.
        private fun decodeText(key: Char, length: Int, offset: Int): String {
            // Neither loop body increments state.index itself; progress depends on the reflective
            // call that receives the state object twice.
            val state = CipherState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val i2 = cipherStepB + 121
                cipherStepA = i2 % 128
                val position = state.index
                val encoded = cipherTable[offset + state.index]
                // The first helper turns the encoded character code into a long.
                val mixed: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // A method is looked up by fixed key, resolved and stored only when the cache
                    // holds no entry, then invoked as a static method with a null receiver.
                    var method: Any? = ReflectionCache.methodCache[809665822]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val classKey = (1 - java.lang.Long.signum(uptimeMillis)).toChar()
                        val classLength = TextUtils.getTrimmedLength("") + 27
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            classLength,
                            java.lang.Long.signum(elapsedCpuTime) + 506
                        ) as Class<*>
                        method = owner.getMethod(decodeMethodName(0, 0, 0), Integer.TYPE)
                        ReflectionCache.methodCache[809665822] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective failures arrive wrapped, so the underlying cause is rethrown when
                    // present, otherwise the throwable itself.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val step = state.index.toLong()
                val currentKey = cipherKey
                // The second helper combines the first result with the position, cipherKey and the
                // caller's key.
                val result: Long = try {
                    val args = arrayOf<Any?>(mixed, step, currentKey, key.code)
                    var method: Any? = ReflectionCache.methodCache[-477442310]
                    if (method == null) {
                        val classKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val classLength = ImageFormat.getBitsPerPixel(0) + 26
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            classLength,
                            java.lang.Long.signum(elapsedRealtimeNanos) + 430
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeMethodName(0, 0, 1),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            Integer.TYPE
                        )
                        ReflectionCache.methodCache[-477442310] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // position was captured before the calls, so the value lands at the index the loop
                // began with even if the state changed.
                decoded[position] = result
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            42 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1550 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1575965699] = method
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
            // Second pass narrows each long to an Int and then to a Char, keeping only its low 16
            // bits.
            val chars = CharArray(length)
            state.index = 0
            val i2 = cipherStepA + 41
            cipherStepB = i2 % 128
            while (state.index < length) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            42 - TextUtils.getTrimmedLength(""),
                            1550 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1575965699] = method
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
            return String(chars)
        }

        // Shifts, mixes, rotates and optionally reverses the characters of an obfuscated string.
        private fun decodeShifted(
            length: Int,
            encoded: String?,
            reverse: Boolean,
            rotation: Int,
            offset: Int
        ): String {
            // source is null only when encoded is null, and the loop then fails at the non-null
            // assertion on its first pass.
            val source = encoded?.toCharArray()
            val state = ShiftCipherState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // The offset is added to each source code before the mixing call replaces the
                // character.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = output[position]
                val key = shiftKey
                // The helper mixes the shifted character with shiftKey and returns a Char that
                // overwrites the same slot.
                val mixed: Char = try {
                    val args = arrayOf<Any?>(current.code, key)
                    var method: Any? = ReflectionCache.methodCache[1630612370]
                    if (method == null) {
                        val classKey = TextUtils.indexOf("", "", 0, 0).toChar()
                        val classLength = 32 - ExpandableListView.getPackedPositionChild(0L)
                        val minVolume = AudioTrack.getMinVolume()
                        val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        val owner = ReflectionCache.resolveClass(classKey, classLength, 456 - volumeSign) as Class<*>
                        method = owner.getMethod(decodeParserMethodName(1, 0, 0), Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache[1630612370] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                output[position] = mixed
                // Same cache pattern; this call receives the state object twice and is what moves
                // the loop forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[-866496440]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.resolveClass(
                            (java.lang.Long.signum(zoomControlsTimeout) + 49404).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 39,
                            369 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        method = owner.getMethod(decodeParserMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-866496440] = method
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
            // Rotates left by rotation places: with length 6 and rotation 2, "abcdef" becomes
            // "cdefab", the first two characters moving to the end. A rotation larger than length
            // would make arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the rotated text is what gets flipped end to end.
            if (reverse) {
                val i2 = parseStepB + 57
                parseStepA = i2 % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = output[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache[-866496440]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 49405).toChar(),
                                38 - KeyEvent.keyCodeFromString(""),
                                369 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            method = owner.getMethod(decodeParserMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-866496440] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val i4 = parseStepB + 31
                    parseStepA = i4 % 128
                }
                // The reversed copy replaces output, so the returned string is the reversed one.
                output = reversed
            }
            return String(output)
        }

        // Builds a reflective method name from the running sum of the name bytes.
        private fun decodeMethodName(count: Int, offset: Byte, seed: Short): String {
            // With count 0 the size is 1, so the loop writes the single starting byte and returns
            // before reading the table; seed moves that byte down by 3 per unit and offset only
            // moves the read position.
            var position = 3 - offset * 4
            var current = 116 - seed * 3
            val size = count * 3 + 1
            val bytes = methodNameBytes
            val decoded = ByteArray(size)
            val last = size - 1
            val index0 = 0
            var index = index0
            if (bytes == null) {
                // With no table the starting byte becomes last minus position, so the result is
                // built from the arguments alone.
                current = last - position
            }
            while (true) {
                position++
                decoded[index] = current.toByte()
                if (index == last) {
                    // Each byte becomes a char whose high byte is 0, so values map onto 0 to 255.
                    return java.lang.String(decoded, 0).toString()
                }
                index++
                current -= bytes!![position]
            }
        }

        private fun decodeParserMethodName(count: Int, offset: Byte, seed: Short): String {
            // Size grows by four per seed, and count raises the starting byte by 2: the shown
            // calls with count 1 and count 0 give one-byte names whose bytes differ by 2.
            val size = seed * 4 + 1
            val bytes = parserMethodNameBytes
            var position = offset * 3 + 4
            var current = count * 2 + 107
            val decoded = ByteArray(size)
            var index = -1
            val last = size - 1
            if (bytes == null) {
                // With no table the start becomes last plus the original position, and position
                // still advances once.
                val start = position
                position++
                current = last + start
            }
            while (true) {
                index++
                decoded[index] = current.toByte()
                if (index == last) {
                    return java.lang.String(decoded, 0).toString()
                }
                // Each later byte is the previous one plus the next table entry, so the table
                // holds differences, not characters.
                val step = bytes!![position]
                position++
                current += step
            }
        }
    }
}

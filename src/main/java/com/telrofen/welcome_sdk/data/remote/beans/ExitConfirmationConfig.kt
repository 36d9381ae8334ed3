/*
 * Holds a string, a boolean, an int and a double read from a JSON HTTP response body, and renders
 * them back as a labelled string. fromResponse parses the body with org.json, fetches each field
 * under a key built at run time by decodeString, and passes the values to the private constructor.
 * decodeString runs sixteen rounds over each pair of characters, and its inner step is a static
 * four-int method found by reflection and kept in ReflectionCache under a fixed int key.
 * decodeMethodName builds that method's name from methodNameBytes. Every accessor and both
 * builders also rewrite static counters in the companion object, so all instances share that
 * mutable state, and no locking guards it.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.BlockState
import com.a.b.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Instances come only from fromResponse or the no-arg constructor, and no shown member changes a
 * field after construction.
 */
class ExitConfirmationConfig private constructor(
    private var text: String?,
    private var flag: Boolean,
    private var count: Int,
    private var ratio: Double
) {
    /**
     * The default ratio is -1.0. In a parsed instance a missing ratio key gives NaN from
     * optDouble, so the two cases can be told apart.
     */
    constructor() : this(null, false, 0, -1.0)

    /**
     * While callState holds its initial 1, callCounter is set to 14 and then to 84, and only the
     * second write remains.
     */
    fun isFlag(): Boolean {
        val state = callState
        callCounter = (state + 13) % 128
        val result = flag
        callCounter = (state + 83) % 128
        return result
    }

    /**
     * With callState at 1, callCounter ends at 54. The value returned is the ratio field exactly
     * as stored.
     */
    fun getRatioValue(): Double {
        val state = callState
        callCounter = (state + 3) % 128
        val result = ratio
        callCounter = (state + 53) % 128
        return result
    }

    /**
     * The result is four run-time labels interleaved with text (followed by a quote character),
     * flag, count and ratio, and it ends with a closing brace.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        val quarterDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val firstLabel = arrayOfNulls<Any>(1)
        // The sign expression yields -1, 0 or 1. convertQuartSecToDecDegrees(0) returns 0.0, so
        // the length passed here is 28.
        decodeString("", (if (quarterDegrees > 0.0) 1 else if (quarterDegrees == 0.0) 0 else -1) + 28, firstLabel)
        stringBuilder.append((firstLabel[0] as String).intern()).append(text).append('\'')
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val secondLabel = arrayOfNulls<Any>(1)
        // A positive scroll friction gives 17 - 1 = 16, and a zero friction gives 17.
        decodeString("", 17 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), secondLabel)
        stringBuilder.append((secondLabel[0] as String).intern()).append(flag)
        val quarterDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val thirdLabel = arrayOfNulls<Any>(1)
        decodeString("", 12 - (if (quarterDegreesAgain > 0.0) 1 else if (quarterDegreesAgain == 0.0) 0 else -1), thirdLabel)
        stringBuilder.append((thirdLabel[0] as String).intern()).append(count)
        val fourthLabel = arrayOfNulls<Any>(1)
        // Any maximum fling velocity below 65536 shifts down to 0, which leaves a length of 28.
        decodeString("", 28 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), fourthLabel)
        val str = stringBuilder.append((fourthLabel[0] as String).intern()).append(ratio).append('}').toString()

        // When callCounter is 0 the step is 107, which is odd, so the built string is returned and
        // callState becomes 107.
        val step = callCounter + 107
        callState = step % 128
        return if (step % 2 != 0) {
            str
        } else {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * This is the byte source that decodeMethodName reads at positions counted from 4. It is
         * assigned once, in init.
         */
        @JvmField
        val methodNameBytes: ByteArray?

        @JvmField
        val methodNameSeed: Int

        // Control-flow counters updated on each call.
        private var decodeCounter: Int = 0
        private var decodeState: Int = 1
        /**
         * The accessors and builders each read one of these two counters and write the other, so
         * the result of a call depends on every earlier call to any instance.
         */
        private var callCounter: Int = 0
        private var callState: Int = 1

        /**
         * The shift keys go to the reflective method as its fourth argument. Each mix key is XORed
         * with a 64-bit constant, and only the low 16 bits survive the toChar() step.
         */
        private var secondShiftKey: Char = '\u5daa'
        private var firstShiftKey: Char = '\u93e7'
        private var secondMixKey: Char = '\uf46a'
        private var firstMixKey: Char = '\ua6d2'

        /**
         * The body is read once through string(). A null response fails at !!, and malformed JSON
         * throws JSONException. Missing keys give an empty string, false, 0 and NaN respectively.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(response: ResponseBody?): ExitConfirmationConfig {
            val jsonObj = JSONObject(response!!.string())
            val firstKey = arrayOfNulls<Any>(1)
            // Any scroll bar size below 256 shifts down to 0, giving a key length of 8.
            decodeString("", 8 - (ViewConfiguration.getScrollBarSize() shr 8), firstKey)
            val text = jsonObj.optString((firstKey[0] as String).intern())
            val secondKey = arrayOfNulls<Any>(1)
            // resolveSize(0, 0) treats the spec as unspecified and returns 0, so the length is 13.
            decodeString("", 13 - View.resolveSize(0, 0), secondKey)
            val flag = jsonObj.optBoolean((secondKey[0] as String).intern())
            val thirdKey = arrayOfNulls<Any>(1)
            decodeString("", 9 - View.MeasureSpec.getSize(0), thirdKey)
            val count = jsonObj.optInt((thirdKey[0] as String).intern())
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val fourthKey = arrayOfNulls<Any>(1)
            // A positive CPU time gives a length of 27. A zero CPU time gives 26.
            decodeString("", 26 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), fourthKey)
            val ratio = jsonObj.optDouble((fourthKey[0] as String).intern())
            val config = ExitConfirmationConfig(text, flag, count, ratio)

            // When callCounter is 0 the step is 75, which is odd, so the new config is returned.
            val step = callCounter + 75
            callState = step % 128

            return if (step % 2 != 0) {
                config
            } else {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string of the given length into out[0].
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            val chars = encoded.toCharArray()
            // The state object carries the pair index. It is also passed to the method invoked at
            // the end of each pass.
            val state = BlockState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            // Each pass decodes two characters. No statement in this loop increments state.index;
            // that is left to the reflective call made after the pair is written.
            while (state.index < chars.size) {
                val step = decodeCounter + 77
                decodeState = step % 128
                // sum starts at a fixed value for each pair and drops by a fixed amount after
                // every round, so all pairs see the same sixteen sums.
                var sum = 58224
                if (step % 2 == 0) {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index / 1]
                } else {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                }
                // Each round first derives a new right half from the left half, then derives a new
                // left half from that new right half.
                for (round in 0 until 16) {
                    decodeState = (decodeCounter + 123) % 128
                    val right = pair[1]
                    val left = pair[0]
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val firstKey = firstShiftKey
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, firstKey.code)
                        // The method is looked up once under this int key. Both halves of a round
                        // use the same key, so after the first miss both reuse the cached Method.
                        var method: Any? = ReflectionCache.methodCache.get(1653212730)
                        if (method == null) {
                            val classKey = ((Process.myTid() shr 22) + 29755).toChar()
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38,
                                285 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toShort(), zero, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1653212730, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The right half must be stored before the left half is computed, because
                    // mixedRight is built from newRight.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = secondShiftKey
                    val newLeft = try {
                        val args = arrayOf<Any?>(oldLeft.code, mixedRight, shiftedRight, secondKey.code)
                        var method: Any? = ReflectionCache.methodCache.get(1653212730)
                        if (method == null) {
                            val classKey = (TextUtils.indexOf("", '0', 0) + 29756).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                38 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                286 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toShort(), zero, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1653212730, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The pair is written back into the same two slots it was read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    // The state object is passed as both Object arguments. The return value is
                    // discarded, so only the call's side effects count.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(-721912793)
                    if (method == null) {
                        val classKey = (8460 - View.getDefaultSize(0, 0)).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.resolveClass(
                            classKey,
                            23 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-721912793, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decodeState = (decodeCounter + 61) % 128
            }
            // Only the first length characters of the decoded buffer become the result.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of the reflective decode method from methodNameBytes into out[0].
        private fun decodeMethodName(offset: Short, lengthShift: Short, seed: Byte, out: Array<Any?>) {
            // With seed 0, start is 117, and that value becomes the first output byte.
            val start = seed * 3 + 117
            val source = methodNameBytes
            // current holds the output size first. With lengthShift 0 it is 1, which makes the
            // array a single byte.
            var current = 1 - lengthShift * 4
            // With offset 0, reading starts at source index 4.
            var position = offset * 3 + 4
            val result = ByteArray(current)
            run fill@{
                var step: Int
                val length: Int
                var written: Int
                // Without a source, the only byte written is position subtracted from current.
                if (source == null) {
                    step = position
                    length = current
                    written = 0
                } else {
                    written = 1
                    result[0] = start.toByte()
                    // When the size is 1, the method finishes after writing start and never reads
                    // the source.
                    if (written == current) {
                        return@fill
                    }
                    step = source[position].toInt()
                    length = current
                    current = start
                }
                while (true) {
                    position++
                    val index = written
                    // Each byte is the previous value minus the next source byte. For example, 117
                    // followed by a source byte of 3 gives 114.
                    current += -step
                    written = index + 1
                    result[index] = current.toByte()
                    if (written == length) {
                        break
                    }
                    step = source!![position].toInt()
                }
            }
            // This constructor sets every char's high byte to 0, so each char equals its byte's
            // low 8 bits.
            out[0] = java.lang.String(result, 0).toString()
        }

        /**
         * The counters and key characters are reassigned to the same values as their initializers.
         */
        init {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 25
            decodeCounter = 0
            decodeState = 1
            callCounter = 0
            callState = 1
            secondShiftKey = '\u5daa'
            firstShiftKey = '\u93e7'
            secondMixKey = '\uf46a'
            firstMixKey = '\ua6d2'
        }
    }
}

/*
 * Turns an HTTP response body into an immutable onboarding session record: a token, interview
 * identifiers, capture timeouts and retry counts, an existing-session flag and a flow type. The
 * companion's create reads the whole body as one JSON object. It computes every JSON key at run
 * time with decodeKeyStream or decodeKeyBlocks and reads the values through org.json getters, with
 * defaults for all but the token. Both key decoders, and the label decoder used by toString, load
 * their round and step routines by reflection. Each loaded Method is stored in
 * ReflectionCache.cache under a fixed integer id, so only the first use of an id pays for the
 * lookup. equals, hashCode and toString cover all nine constructor properties.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.BlockState
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.FlowType
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Plain class with hand-written equals, hashCode and toString. flowType is private, so outside
 * code cannot read it directly; it is seen only through those three members.
 */
internal class OnboardingSessionResponse(
    val token: String?,
    val interviewId: String?,
    val interviewCode: String?,
    val idCaptureTimeout: Int,
    val selfieCaptureTimeout: Int,
    val idCaptureRetries: Int,
    val selfieCaptureRetries: Int,
    val isExistingSession: Boolean,
    private val flowType: FlowType?,
) {

    /**
     * Builds a record that carries only capture limits: token, both interview identifiers and
     * flowType are null, and isExistingSession is false. For example, (25, 25, 3, 3) matches the
     * limits create falls back to when those keys are absent from the JSON.
     */
    internal constructor(
        idCaptureTimeout:     Int,
        selfieCaptureTimeout: Int,
        idCaptureRetries:     Int,
        selfieCaptureRetries: Int,
    ) : this(
        token                = null,
        interviewId          = null,
        interviewCode        = null,
        idCaptureTimeout     = idCaptureTimeout,
        selfieCaptureTimeout = selfieCaptureTimeout,
        idCaptureRetries     = idCaptureRetries,
        selfieCaptureRetries = selfieCaptureRetries,
        isExistingSession    = false,
        flowType             = null,
    )

    /**
     * Making the companion the mapper lets callers pass OnboardingSessionResponse itself wherever
     * a ResponseMapper<OnboardingSessionResponse> is expected.
     */
    companion object : ResponseMapper<OnboardingSessionResponse> {

        // ROUND_MASK is XORed with each round add-key and STREAM_MASK with each stream seed. Only
        // the bits that survive the following toInt() or toChar() affect any result.
        private val ROUND_MASK = 0xddbbbd1ad120ea69uL.toLong()
        private val STREAM_MASK = 0xa5be68c8147d1368uL.toLong()

        // Used only by decodeLabel. Each ADD key is masked, cut to a char and added into one
        // half-round's mix, and each ROUND key is the last argument of the matching step call.
        private const val LABEL_ADD_KEY_1 = '\u5f9b'
        private const val LABEL_ROUND_KEY_1 = '\udd08'
        private const val LABEL_ADD_KEY_2 = '\u4396'
        private const val LABEL_ROUND_KEY_2 = '\u23bb'

        // Same roles as the label keys, but used only by decodeKeyBlocks.
        private const val FIELD_ADD_KEY_1 = '\ufa91'
        private const val FIELD_ROUND_KEY_1 = '\u4f74'
        private const val FIELD_ADD_KEY_2 = '\uffac'
        private const val FIELD_ROUND_KEY_2 = '\u7da0'

        // These seeds feed a single XOR term in decodeKeyStream's output step. The term does not
        // depend on the loop position, so every output char is XORed with the same value.
        private const val STREAM_INT_SEED = 343741288
        private const val STREAM_LONG_SEED = 3873796406539558714L
        private const val STREAM_CHAR_SEED = '\u1368'

        // Delta sources for labelMethodName and fieldMethodName. A builder reads its array only
        // when it is asked for a name longer than one byte.
        private val labelNameBytes = byteArrayOf()
        private val fieldNameBytes = byteArrayOf()

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun create(body: ResponseBody): OnboardingSessionResponse {
            // body.string() reads the body to the end, so a body can be mapped only once. The
            // JSONObject constructor throws JSONException when the text is not one JSON object.
            val json = JSONObject(body.string())

            // token uses getString, so a missing token key makes create throw. interviewId and
            // interviewCode use optString and never come back null from here. Timeouts default to
            // 25, retries to 3 and the flag to false. flowType passes a second decoded string as
            // the optString fallback before FlowType.fromString. intern() keeps one shared
            // instance of each key string.
            return OnboardingSessionResponse(
                token                = json.getString(decodeKeyStream((KeyEvent.getModifierMetaStateMask().toByte() + 58695).toChar(), "", "", signum(PointF.length(0.0f, 0.0f)) - 1699351345, "").intern()),
                interviewId          = json.optString(decodeKeyBlocks("", 12 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).intern()),
                interviewCode        = json.optString(decodeKeyBlocks("", 13 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).intern()),
                idCaptureTimeout     = json.optInt(decodeKeyBlocks("", 16 - View.getDefaultSize(0, 0)).intern(), 25),
                selfieCaptureTimeout = json.optInt(decodeKeyBlocks("", 19 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).intern(), 25),
                idCaptureRetries     = json.optInt(decodeKeyBlocks("", 16 - (KeyEvent.getMaxKeyCode() shr 16)).intern(), 3),
                selfieCaptureRetries = json.optInt(decodeKeyStream(View.MeasureSpec.getMode(0).toChar(), "", "", KeyEvent.keyCodeFromString(""), "").intern(), 3),
                isExistingSession    = json.optBoolean(decodeKeyStream(((ViewConfiguration.getEdgeSlop() shr 16) + 60579).toChar(), "", "", -1590743199 - Color.blue(0), "").intern(), false),
                flowType             = json.optString(
                    decodeKeyStream(signum(TypedValue.complexToFloat(0)).toChar(), "", "", Color.argb(0, 0, 0, 0), "").intern(),
                    decodeKeyStream((37421 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), "", "", signum(ViewConfiguration.getScrollFriction()) - 1, "").intern(),
                ).let { FlowType.fromString(it) },
            )
        }

        // Delegates to create, so it reads the body the same way and throws the same IOException
        // and JSONException.
        override fun map(body: ResponseBody): OnboardingSessionResponse = create(body)

        // -1, 0 or 1 by the sign of the value; NaN counts as negative
        private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Same rule as the Float overload. For example, signum(-0.0) is 0 because -0.0 == 0.0,
        // while NaN fails both tests and gives -1.
        private fun signum(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes a toString label pairwise in 16 rounds, the round step being looked up reflectively
        private fun decodeLabel(data: String, length: Int): String {
            // The input is consumed two chars at a time, so it needs an even length or
            // input[state.index + 1] goes out of bounds. This method never changes state.index
            // itself; the outer loop moves on only through the reflective advance call.
            val input = data.toCharArray()
            val state = BlockState()
            val output = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < input.size) {
                block[0] = input[state.index]
                block[1] = input[state.index + 1]
                // sum falls by 40503 after each round: 58224, then 17721, then -22782, reaching
                // -589824 after 16 rounds. Because it is an Int it goes negative, and that
                // negative value takes part in every mix.
                var sum = 58224
                var round = 0
                while (true) {
                    // After the sixteenth round the pair is written to output at state.index.
                    // advance is then invoked with state as both arguments, and break returns to
                    // the outer pair loop.
                    if (round >= 16) {
                        output[state.index] = block[0]
                        output[state.index + 1] = block[1]
                        try {
                            // Id -721912793 is shared with the advance lookup in decodeKeyBlocks.
                            // Whichever method runs first stores the Method that both of them
                            // reuse.
                            var advance = ReflectionCache.cache[-721912793]
                            if (advance == null) {
                                advance = (ReflectionCache.loadClass(
                                    (8459 - TextUtils.indexOf("", '0')).toChar(),
                                    22 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    ViewConfiguration.getKeyRepeatTimeout() shr 16,
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.cache[-721912793] = advance
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, and unwrapping the cause
                            // lets the callee's own exception reach the caller. If there is no
                            // cause, the original throwable is rethrown.
                            throw e.cause ?: e
                        }
                        break
                    }
                    val right = block[1]
                    val left = block[0]
                    // The left half, the running sum and the first add-key form mixed. Together
                    // with left ushr 5, the round key and the old right half, it goes to the step
                    // method, whose Char result becomes the new right half.
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (LABEL_ADD_KEY_1.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        var step = ReflectionCache.cache[1653212730]
                        if (step == null) {
                            // These platform values serve only as arithmetic inputs to the
                            // loadClass arguments; nothing else in this method reads them.
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.loadClass(
                                (globalActionKeyTimeout.compareTo(0L) + 29754).toChar(),
                                signum(minVolume) + 37,
                                signum(complexToFloat) + 286,
                            ) as Class<*>
                            // All four step lookups in this file share cache id 1653212730. The
                            // Method found by the first lookup to run is reused by every later
                            // half-round, in both block decoders.
                            step = owner.getMethod(
                                labelMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.cache[1653212730] = step
                        }
                        (step as Method).invoke(null, right.code, mixed, shifted, LABEL_ROUND_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-round is built. That way
                    // mixed2 and shifted2 come from the new right value; reversing this order
                    // would change every output pair.
                    block[1] = newRight
                    val previousLeft = block[0]
                    val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) + (LABEL_ADD_KEY_2.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var step = ReflectionCache.cache[1653212730]
                        if (step == null) {
                            val owner = ReflectionCache.loadClass(
                                (Color.argb(0, 0, 0, 0) + 29755).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
                                286 - Color.green(0),
                            ) as Class<*>
                            step = owner.getMethod(
                                labelMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.cache[1653212730] = step
                        }
                        (step as Method).invoke(null, previousLeft.code, mixed2, shifted2, LABEL_ROUND_KEY_2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new left half completes one round. The pair in block feeds the next
                    // round, and only the final pair reaches output.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
            }
            // Returns the first length chars. A length larger than the input size makes the String
            // constructor throw IndexOutOfBoundsException.
            return String(output, 0, length)
        }

        // Builds a reflective method name from labelNameBytes; each byte maps to the char with the same low eight bits
        private fun labelMethodName(start: Int, count: Int, seed: Int): String {
            // Produces count * 2 + 1 bytes. The first byte is 117 - seed * 4, and each later byte
            // subtracts the next entry of labelNameBytes, starting at index 4 - start * 2. For
            // example, the (0, 0, 0) calls in decodeLabel give size 1 and return the single byte
            // 117 without reading the array.
            var value = 117 - seed * 4
            val source = labelNameBytes
            var position = 3 - start * 2
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // position is incremented before the read, so the first delta comes from index 4 -
                // start * 2. toByte() keeps only the low eight bits of the running value.
                val delta = source[position]
                index = next
                value = -delta + value
            }
        }

        // Decodes a JSON key with a key-stream whose tables are updated through reflective calls
        private fun decodeKeyStream(seed: Char, data: String, tableSource: String, tableShift: Int, keySource: String): String {
            // Works on copies of the key and table chars. keySource needs at least four chars
            // because key is indexed by state.index % 4, and tableSource needs at least three
            // because of table[2].
            val keyChars = keySource.toCharArray()
            val tableChars = tableSource.toCharArray()
            val input = data.toCharArray()
            val state = DecodeState()
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, keyChars.size)
            System.arraycopy(tableChars, 0, table, 0, tableChars.size)
            // These two adjustments happen once, before the loop. tableShift is added to a char
            // code and cut back to 16 bits by toChar(), so large values such as -1699351345 wrap
            // around.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = (table[2].code + tableShift).toChar()
            val output = CharArray(input.size)
            state.index = 0
            while (state.index < input.size) {
                // position comes from a reflective call on state and picks the table entry for
                // this step. It must lie inside table, or table[position] throws.
                val position = try {
                    var lookup = ReflectionCache.cache[1316517256]
                    if (lookup == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        lookup = (ReflectionCache.loadClass(
                            (Process.getGidForName("") + 1).toChar(),
                            34 - (ViewConfiguration.getTouchSlop() shr 8),
                            1517 - currentThreadTimeMillis.compareTo(-1L),
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.cache[1316517256] = lookup
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // swapIndex indexes both key and table, so it must be valid for both arrays.
                val swapIndex = try {
                    var lookup = ReflectionCache.cache[1642433185]
                    if (lookup == null) {
                        val owner = ReflectionCache.loadClass(
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 31960).toChar(),
                            32 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 184,
                        ) as Class<*>
                        lookup = owner.getMethod(fieldMethodName(6, 0, -1), Any::class.java)
                        ReflectionCache.cache[1642433185] = lookup
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char at state.index % 4 is multiplied by 32718. For example, index 5
                // uses key[1]. The product is an Int, so large key chars can overflow it.
                val product = key[state.index % 4].code * 32718
                val tableChar = table[position]
                // The update call receives state, product and the table char. Its only effect this
                // method reads is state.value, used when key[swapIndex] is replaced below.
                try {
                    var update = ReflectionCache.cache[1306760380]
                    if (update == null) {
                        val owner = ReflectionCache.loadClass(
                            (29755 - TextUtils.indexOf("", "", 0)).toChar(),
                            37 - Color.blue(0),
                            signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 286,
                        ) as Class<*>
                        update = owner.getMethod(
                            fieldMethodName(7, 0, -1),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.cache[1306760380] = update
                    }
                    (update as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product2 = key[swapIndex].code * 32718
                val tableChar2 = table[position]
                // mix combines the swapIndex key product with table[position] into the char that
                // is written back into table.
                val mixed = try {
                    var mix = ReflectionCache.cache[2118546050]
                    if (mix == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        mix = (ReflectionCache.loadClass(
                            (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 42,
                            1550 - (Process.myTid() shr 22),
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.cache[2118546050] = mix
                    }
                    (mix as Method).invoke(null, product2, tableChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays change at swapIndex on every step, so each output char depends on
                // all earlier steps. Decoding must run in index order from zero.
                table[swapIndex] = mixed
                key[swapIndex] = state.value
                val index = state.index
                val source = input[state.index]
                // The output char is key[swapIndex] XOR the input char XOR the constant seed term.
                // toInt().toChar() keeps the low 16 bits of the long result.
                output[index] = ((key[swapIndex].code xor source.code).toLong() xor
                        (STREAM_LONG_SEED xor STREAM_MASK) xor
                        (STREAM_INT_SEED.toLong() xor STREAM_MASK).toInt().toLong() xor
                        (STREAM_CHAR_SEED.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike the block decoders, this method moves state.index itself, by one char per
                // step.
                state.index++
            }
            return String(output)
        }

        // Decodes a JSON key pairwise in 16 rounds, the round step being looked up reflectively
        private fun decodeKeyBlocks(data: String, length: Int): String {
            // Same pair structure as decodeLabel, with the FIELD keys and fieldMethodName. It runs
            // a fixed for loop of 16 rounds and writes the pair after the loop. The same
            // even-length and length-bound rules apply.
            val input = data.toCharArray()
            val state = BlockState()
            val output = CharArray(input.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < input.size) {
                block[0] = input[state.index]
                block[1] = input[state.index + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val mixed = (left.code + sum) xor ((left.code shl 4) + (FIELD_ADD_KEY_1.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        var step = ReflectionCache.cache[1653212730]
                        if (step == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                (29754 - MotionEvent.axisFromString("")).toChar(),
                                zoomControlsTimeout.compareTo(0L) + 36,
                                (ViewConfiguration.getTapTimeout() shr 16) + 286,
                            ) as Class<*>
                            step = owner.getMethod(
                                fieldMethodName(0, 0, -1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.cache[1653212730] = step
                        }
                        (step as Method).invoke(null, right.code, mixed, shifted, FIELD_ROUND_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val previousLeft = block[0]
                    val mixed2 = (newRight.code + sum) xor ((newRight.code shl 4) + (FIELD_ADD_KEY_2.code.toLong() xor ROUND_MASK).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val newLeft = try {
                        var step = ReflectionCache.cache[1653212730]
                        if (step == null) {
                            val owner = ReflectionCache.loadClass(
                                (29754 - Process.getGidForName("")).toChar(),
                                37 - TextUtils.getOffsetBefore("", 0),
                                286 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ) as Class<*>
                            step = owner.getMethod(
                                fieldMethodName(0, 0, -1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.cache[1653212730] = step
                        }
                        (step as Method).invoke(null, previousLeft.code, mixed2, shifted2, FIELD_ROUND_KEY_2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The pair is stored before advance is invoked, because advance is what moves
                // state.index to the next pair.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                try {
                    var advance = ReflectionCache.cache[-721912793]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 8460).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 22,
                            KeyEvent.normalizeMetaState(0),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[-721912793] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in decodeLabel, length must not exceed the number of decoded chars.
            return String(output, 0, length)
        }

        // Builds a reflective method name from fieldNameBytes; each byte maps to the char with the same low eight bits
        private fun fieldMethodName(seed: Int, count: Int, start: Int): String {
            // Produces 1 - count * 3 bytes, starting from 117 - seed * 2 and adding each entry of
            // fieldNameBytes from index start + 5. With count 0 a single byte results: (6, 0, -1)
            // gives 105, (7, 0, -1) gives 103 and (0, 0, -1) gives 117.
            var position = start + 4
            val size = 1 - count * 3
            var value = 117 - seed * 2
            val source = fieldNameBytes
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Deltas are added here, whereas labelMethodName subtracts them.
                value += source[position]
            }
        }
    }

    /**
     * After the identity and type checks, each field is compared in declaration order, and the
     * first difference returns false. The token and flowType comparisons use equals through !=, so
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingSessionResponse) return false
        if (token                 != other.token)                 return false
        if (interviewId          != other.interviewId)            return false
        if (interviewCode         != other.interviewCode)         return false
        if (idCaptureTimeout      != other.idCaptureTimeout)      return false
        if (selfieCaptureTimeout  != other.selfieCaptureTimeout)  return false
        if (idCaptureRetries      != other.idCaptureRetries)      return false
        if (selfieCaptureRetries  != other.selfieCaptureRetries)  return false
        if (isExistingSession     != other.isExistingSession)     return false
        if (flowType              != other.flowType)              return false
        return true
    }

    /**
     * Covers the same nine fields as equals, which keeps equal records at equal hashes. Nulls
     * count as 0 and the flag as 1 or 0, so a record with only null, zero and false fields hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = token?.hashCode() ?: 0
        result = 31 * result + (interviewId?.hashCode() ?: 0)
        result = 31 * result + (interviewCode?.hashCode() ?: 0)
        result = 31 * result + idCaptureTimeout
        result = 31 * result + selfieCaptureTimeout
        result = 31 * result + idCaptureRetries
        result = 31 * result + selfieCaptureRetries
        result = 31 * result + (if (isExistingSession) 1 else 0)
        result = 31 * result + (flowType?.hashCode() ?: 0)
        return result
    }
    /**
     * Concatenates nine decoded labels with the field values and ends with ')'. The output
     * includes the token. Every call decodes all nine labels again, each running 16 reflective
     * rounds per char pair.
     */
    override fun toString(): String =
        decodeLabel("", 30 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern() + token +
                decodeLabel("", 14 - KeyEvent.getDeadChar(0, 0)).intern() + interviewId +
                decodeLabel("", TextUtils.getOffsetBefore("", 0) + 16).intern() + interviewCode +
                decodeLabel("", TextUtils.getTrimmedLength("") + 19).intern() + idCaptureTimeout +
                decodeLabel("", 23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern() + selfieCaptureTimeout +
                decodeLabel("", 19 - signum(TypedValue.complexToFraction(0, 0.0f, 0.0f))).intern() + idCaptureRetries +
                decodeLabel("", Drawable.resolveOpacity(0, 0) + 23).intern() + selfieCaptureRetries +
                decodeLabel("", 20 - TextUtils.getCapsMode("", 0, 0)).intern() + isExistingSession +
                decodeLabel("", 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern() + flowType +
                ')'
}

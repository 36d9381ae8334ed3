/*
 * Holds a title, a subtitle and a confirmation value parsed from a JSON object, and prints them in
 * toString with labels that are decoded at run time. The companion's valueOf reads the three JSON
 * fields, whose key names come from decodeKey, a 16-round two-half block transform over packed
 * 32-bit words keyed by keyTable. toString gets its labels from decodeString, which shifts each
 * character, passes it through a per-character method found by reflection, then rotates and
 * reverses the array. Both decoders find their helper methods by reflection once and cache them in
 * ReflectionCache.methodCache under fixed integer ids. Most method names come from decodeName or
 * decodeKeyName, which read byte arrays that the companion's init block fills, so that block must
 * run before any decoding.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.strings.BlockCipherState
import com.guard.strings.CharCipherState
import com.a.b.ReflectionCache
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Value holder with three private fields; equals, hashCode and toString are the only readers
 * shown.
 */
class ConfirmationInfo(
    private val title: String,
    private val subtitle: String,
    private val confirmation: ConfirmationType
) {
    /**
     * Shared mutable state for the decoders: decodeName reads encodedBytes, decodeKeyName reads
     * keyBytes, decodeString passes seed to its per-character method, and decodeKey takes its
     * round keys from keyTable. The remaining Int fields are counters, and each update keeps them
     * below 128 by taking the sum modulo 128.
     */
    companion object {
        var encodedBytes: ByteArray? = null
        var encodedOffset: Int = 0
        private var seed: Int = 0
        private var decodeStepA: Int = 0
        private var decodeStepB: Int = 0
        private var maskState: Int = 0
        private var recognitionState: Int = 0

        var keyBytes: ByteArray? = null
        var keyOffset: Int = 0
        private var keyStepA: Int = 0
        private var keyStepB: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var keyTable: IntArray? = null

        /**
         * Runs once, when the companion is first used and before valueOf or toString can decode
         * anything; it fills the byte arrays, the seed and the key table, and resets the counters
         * to 0/1 pairs.
         */
        init {
            initEncodedData()
            decodeStepA = 0
            decodeStepB = 1
            maskState = 0
            recognitionState = 1
            initSeed()
            initKeyData()
            keyStepA = 0
            keyStepB = 1
            stateA = 0
            stateB = 1
            keyTable = intArrayOf()
            // recognitionState was just set to 1, so this leaves maskState at 8.
            val nextValue = recognitionState + 7
            maskState = nextValue % 128
        }

        /**
         * Called first from init, so encodedBytes is set before decodeName can read it.
         */
        private fun initEncodedData() {
            encodedBytes = byteArrayOf()
            encodedOffset = 115
        }

        private fun initSeed() {
            seed = -1051431719
        }

        private fun initKeyData() {
            keyBytes = byteArrayOf()
            keyOffset = 60
        }

        /**
         * Each of the three keys is decoded by decodeKey, interned and read with optString, which
         * returns an empty string rather than null when the key is absent, so title and subtitle
         * are never null.
         */
        @JvmStatic
        fun valueOf(jsonObject: JSONObject): ConfirmationInfo {
            val titleKey = arrayOfNulls<Any>(1)
            // Any scroll-bar fade duration below 65536 ms shifts right by 16 to 0, so the length
            // here is 5.
            decodeKey(intArrayOf(), 5 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), titleKey)
            val title: String = jsonObject.optString((titleKey[0] as String).intern())
            val subtitleKey = arrayOfNulls<Any>(1)
            // resolveOpacity(0, 0) and Color.blue(0) both give 0, so this key and the confirmation
            // key are decoded with length 4.
            decodeKey(intArrayOf(), 4 - Drawable.resolveOpacity(0, 0), subtitleKey)
            val subtitle: String = jsonObject.optString((subtitleKey[0] as String).intern())
            val confirmationKey = arrayOfNulls<Any>(1)
            decodeKey(intArrayOf(), 4 - Color.blue(0), confirmationKey)
            val facingValue: String = jsonObject.optString((confirmationKey[0] as String).intern())
            // ConfirmationType.fromValue turns the raw string into a ConfirmationType before
            // construction, and it decides the result for empty or unknown strings.
            val cameraFacing = ConfirmationType.fromValue(facingValue)
            val result = ConfirmationInfo(title, subtitle, cameraFacing)
            // Advances the stateA counter; the value has no effect on the returned instance.
            val nextValue = stateB + 77
            stateA = nextValue % 128
            return result
        }

        /**
         * Decodes an obfuscated character string into output[0]; the per-character
         * transform is resolved reflectively and cached.
         */
        private fun decodeString(length: Int, input: String?, reverse: Boolean, rotation: Int, offset: Int, output: Array<Any?>) {
            // chars stays null for null input, and the loop dereferences it with !!, so callers
            // must pass a non-null input whenever length is above zero.
            val chars: CharArray?
            if (input != null) {
                val nextValue = decodeStepB + 79
                decodeStepA = nextValue % 128
                chars = input.toCharArray()
            } else {
                chars = null
            }
            // helper carries the loop index and the current character, and both reflective helpers
            // receive it as both of their arguments.
            val helper = CharCipherState()
            var result = CharArray(length)
            helper.index = 0
            // Nothing in this method increments helper.index; the loop moves on only because the
            // second reflective call is handed helper and updates its index.
            while (helper.index < length) {
                helper.value = chars!![helper.index]
                // First step for each character: add offset to the input code, so offset 209 and
                // code 10 give 219 before the transform.
                result[helper.index] = (offset + helper.value.code).toChar()
                val index = helper.index
                val currentChar = result[index]
                // seed is passed as the second int argument, so any change to seed changes every
                // decoded character.
                val seedValue = seed
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seedValue
                    args[0] = currentChar.code
                    // The cached Method is checked first; only on a miss are the class loaded and
                    // the name decoded, and the Method is then stored under the same id so later
                    // characters skip the lookup.
                    var method: Any? = ReflectionCache.methodCache.get(1630612370)
                    if (method == null) {
                        val first = Color.green(0).toChar()
                        // The sign tests reduce each platform value to -1, 0 or 1, so the class
                        // arguments barely vary; a positive elapsed time, for example, gives 34 -
                        // 1 = 33.
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cipherClass = ReflectionCache.loadClass(
                            first,
                            34 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            457 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOutput = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, nameOutput)
                        method = cipherClass.getMethod(nameOutput[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1630612370, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (outputThrowable: Throwable) {
                    val cause = outputThrowable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw outputThrowable
                }
                // The reflective result replaces the shifted character in place.
                result[index] = transformed
                try {
                    val secondArgs = arrayOfNulls<Any>(2)
                    secondArgs[1] = helper
                    secondArgs[0] = helper
                    var secondMethod: Any? = ReflectionCache.methodCache.get(-866496440)
                    if (secondMethod == null) {
                        val first = (49405 - View.combineMeasuredStates(0, 0)).toChar()
                        val second = 37 - TextUtils.indexOf("", '0')
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cipherClass = ReflectionCache.loadClass(
                            first,
                            second,
                            369 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameOutput = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOutput)
                        secondMethod = cipherClass.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-866496440, secondMethod)
                    }
                    (secondMethod as Method).invoke(null, *secondArgs)
                } catch (outputThrowable: Throwable) {
                    val cause = outputThrowable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw outputThrowable
                }
            }
            // Rotates left by rotation positions through a copy, so length 5 with rotation 2 turns
            // "abcde" into "cdeab"; a rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                val nextValue = decodeStepB + 85
                decodeStepA = nextValue % 128
                helper.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - helper.rotation, helper.rotation)
                System.arraycopy(copy, helper.rotation, result, 0, length - helper.rotation)
                val afterValue = decodeStepA + 11
                decodeStepB = afterValue % 128
            }
            // Reverses into a new array; like the first loop, this one relies on the reflective
            // call to advance helper.index.
            if (reverse) {
                val reversed = CharArray(length)
                helper.index = 0
                val nextValue = decodeStepB + 1
                decodeStepA = nextValue % 128
                while (helper.index < length) {
                    // For "cdeab" this fills the array as "baedc".
                    reversed[helper.index] = result[length - helper.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = helper
                        args[0] = helper
                        var method: Any? = ReflectionCache.methodCache.get(-866496440)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cipherClass = ReflectionCache.loadClass(
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 49404).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 38,
                                Color.blue(0) + 369
                            ) as Class<*>
                            val nameOutput = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOutput)
                            method = cipherClass.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-866496440, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (outputThrowable: Throwable) {
                        val cause = outputThrowable.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw outputThrowable
                    }
                }
                val afterValue = decodeStepA + 113
                decodeStepB = afterValue % 128
                result = reversed
            }
            // The decoded characters go back through output[0] rather than a return value, and
            // callers cast them to String.
            output[0] = String(result)
        }

        /** Decodes a reflective method name from [encodedBytes] into output[0]. */
        private fun decodeName(offset: Int, start: Byte, length: Short, output: Array<Any?>) {
            // The three parameters set the first read position in encodedBytes, the starting byte
            // value and the output length, which is length * 2 + 1, so length 0 gives a single
            // byte.
            var currentIndex = offset * 3 + 4
            var globalOffset = start * 2 + 107
            val bytes = encodedBytes
            val resultLength = length * 2 + 1
            val resultArray = ByteArray(resultLength)
            var cipherIndex = 0
            // A null encodedBytes shifts the starting values instead; with a one-byte result the
            // loop returns before it reads any byte.
            if (bytes == null) {
                currentIndex++
                globalOffset += -resultLength
            }
            // Each output byte is the running value, and after it is written the next encoded byte
            // is subtracted from that value, so every output byte depends on all encoded bytes
            // before it.
            while (true) {
                val index = cipherIndex + 1
                resultArray[cipherIndex] = globalOffset.toByte()
                if (index == resultLength) {
                    // ISO-8859-1 maps each byte to one char, so the string length equals
                    // resultLength.
                    output[0] = String(resultArray, Charsets.ISO_8859_1)
                    return
                }
                val cipherValue = bytes!![currentIndex]
                currentIndex++
                globalOffset += -cipherValue
                cipherIndex = index
            }
        }

        /**
         * Decodes an obfuscated string packed as 32-bit words into output[0], using a
         * 16-round block transform keyed by [keyTable].
         */
        private fun decodeKey(input: IntArray, length: Int, output: Array<Any?>) {
            // state holds the two 32-bit halves and the block index, and block holds four 16-bit
            // chars; each input word yields two chars, so result has input.size * 2 slots.
            val state = BlockCipherState()
            val block = CharArray(4)
            val result = CharArray(input.size * 2)
            var keys = keyTable
            // Each key in keyTable goes through a reflectively found int-to-int method; only the
            // size of this first mapped copy is used.
            if (keys != null) {
                val size = keys.size
                val mapped = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    val mappedValue = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methodCache.get(1723873356)
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val cipherClass = ReflectionCache.loadClass(
                                first,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50,
                                792 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val nameOutput = arrayOfNulls<Any>(1)
                            decodeKeyName(1, 0, 0, nameOutput)
                            method = cipherClass.getMethod(nameOutput[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1723873356, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (outputThrowable: Throwable) {
                        val cause = outputThrowable.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw outputThrowable
                    }
                    mapped[i] = mappedValue
                }
                keys = mapped
            }
            // keyCount sets the length of roundKeys; the rounds read indices 0 to 17, so at least
            // 18 keys are needed once input is non-empty.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The same mapping runs again over keyTable, and this second result is the one copied
            // into roundKeys for the rounds.
            var source = keyTable
            if (source != null) {
                val size = source.size
                val mapped = IntArray(size)
                for (i in 0 until size) {
                    val key = source[i]
                    val mappedValue = try {
                        val args = arrayOf<Any?>(key)
                        var method: Any? = ReflectionCache.methodCache.get(1723873356)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                50 - TextUtils.getOffsetAfter("", 0),
                                View.MeasureSpec.getMode(0) + 792
                            ) as Class<*>
                            val nameOutput = arrayOfNulls<Any>(1)
                            decodeKeyName(1, 0, 0, nameOutput)
                            method = cipherClass.getMethod(nameOutput[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1723873356, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (outputThrowable: Throwable) {
                        val cause = outputThrowable.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw outputThrowable
                    }
                    mapped[i] = mappedValue
                }
                source = mapped
            }
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            val nextValue = keyStepA + 123
            keyStepB = nextValue % 128
            // Works on two words at a time, so input must hold an even number of words;
            // state.index is not incremented here, only through the reflective call at the end of
            // each block, which receives state.
            while (state.index < input.size) {
                // Each word is split into its high and low 16-bit chars and then put back
                // together, so left ends up equal to input[index] and right equal to input[index +
                // 1].
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.updateKeys(roundKeys)
                // Sixteen rounds over two halves: left is XORed with that round's key and fed
                // through roundFunction and a reflective mixer that also sees state, then the
                // halves swap and the mixer's result becomes the new right half.
                for (round in 0 until 16) {
                    val roundValue = keyStepA + 99
                    keyStepB = roundValue % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val roundResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(-629051312)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                35 - ExpandableListView.getPackedPositionType(0L),
                                1405 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-629051312, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (outputThrowable: Throwable) {
                        val cause = outputThrowable.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw outputThrowable
                    }
                    state.left = state.right
                    state.right = roundResult
                }
                // Undoes the last round's swap, then XORs right with roundKeys[16] and left with
                // roundKeys[17].
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high halves unsigned; the block fills result slots index * 2 to
                // index * 2 + 3, which lines up when state.index steps by two words.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.updateKeys(roundKeys)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = ReflectionCache.methodCache.get(1011421517)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0') + 29756).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37,
                            TextUtils.indexOf("", '0', 0) + 287
                        ) as Class<*>
                        val nameOutput = arrayOfNulls<Any>(1)
                        decodeKeyName(0, 0, 0, nameOutput)
                        method = cipherClass.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1011421517, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (outputThrowable: Throwable) {
                    val cause = outputThrowable.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw outputThrowable
                }
            }
            // Only the first length chars are kept, so extra chars from the last block are
            // dropped; length must not exceed input.size * 2.
            output[0] = String(result, 0, length)
        }

        /** Decodes a reflective method name from [keyBytes] into output[0]. */
        private fun decodeKeyName(start: Short, length: Short, offset: Int, output: Array<Any?>) {
            // Works like decodeName but reads keyBytes; resultLength is 1 - length * 2, so length
            // 0 gives one byte and the loop returns without touching keyBytes.
            var currentIndex = 3 - offset * 2
            val bytes = keyBytes
            val resultLength = 1 - length * 2
            var globalOffset = 104 - start * 3
            val resultArray = ByteArray(resultLength)
            var cipherIndex = 0
            // A null keyBytes makes the running value start from the read position minus the
            // result length.
            if (bytes == null) {
                globalOffset = -resultLength + currentIndex
            }
            while (true) {
                resultArray[cipherIndex] = globalOffset.toByte()
                if (++cipherIndex == resultLength) {
                    output[0] = String(resultArray, Charsets.ISO_8859_1)
                    return
                }
                // The index is incremented before each read, so the first byte consumed sits at
                // currentIndex + 1.
                currentIndex++
                globalOffset = -bytes!![currentIndex] + globalOffset
            }
        }
    }

    /**
     * Two instances are equal when title and subtitle match by value and confirmation is the same
     * reference; title is compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfirmationInfo) {
            return false
        }
        if (title != other.title) {
            val currentState = recognitionState
            val nextValue = currentState + 23
            maskState = nextValue % 128
            val outerNext = currentState + 17
            maskState = outerNext % 128
            if (outerNext % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        if (subtitle == other.subtitle) {
            return confirmation === other.confirmation
        }
        val nextValue = recognitionState + 121
        maskState = nextValue % 128
        if (nextValue % 2 == 0) {
            return false
        }
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        val nextValue = maskState + 37
        recognitionState = nextValue % 128
        val result = if (nextValue % 2 == 0) title.hashCode() / 36 - subtitle.hashCode() + 55 else (title.hashCode() * 31 + subtitle.hashCode()) * 31
        // confirmation's hash is added last; in the odd branch above, title hash 2 and subtitle
        // hash 3 give (2 * 31 + 3) * 31 = 2015 before this sum.
        val finalResult = result + confirmation.hashCode()
        val outerNext = recognitionState + 105
        maskState = outerNext % 128
        if (outerNext % 2 == 0) {
            return finalResult
        }
        throw NullPointerException()
    }

    /**
     * Builds label, title, label, subtitle, label, confirmation and ')', where decodeString
     * supplies each label with reverse set to true and a positive rotation.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val titleLabel = arrayOfNulls<Any>(1)
        // combineMeasuredStates(0, 0) and makeMeasureSpec(0, 0) both return 0, and a double-tap
        // timeout below 65536 ms shifts to 0, so this call uses length 18, rotation 12 and offset
        // 209.
        decodeString(View.combineMeasuredStates(0, 0) + 18, "", true, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12, View.MeasureSpec.makeMeasureSpec(0, 0) + 209, titleLabel)
        val sb = builder.append((titleLabel[0] as String).intern()).append(title)
        val subtitleLabel = arrayOfNulls<Any>(1)
        // lastIndexOf on an empty string returns -1 and getOffsetBefore("", 0) returns 0, which
        // gives length 7 and offset 192; the rotation is 7 while the touch slop is under 256.
        decodeString(TextUtils.lastIndexOf("", '0') + 8, "", true, 7 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.getOffsetBefore("", 0) + 192, subtitleLabel)
        val sb2 = sb.append((subtitleLabel[0] as String).intern()).append(subtitle)
        val confirmationLabel = arrayOfNulls<Any>(1)
        val labelLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 7
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A positive elapsed time makes the sign test 1, so the rotation is 7; with a scroll delay
        // under 65536 ms the length is 7, and the offset is 196.
        val labelRotation = 8 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val labelOffset = View.combineMeasuredStates(0, 0) + 196
        decodeString(labelLength, "", true, labelRotation, labelOffset, confirmationLabel)
        // confirmation is added through its own toString, and the closing parenthesis ends the
        // text.
        val result = sb2.append((confirmationLabel[0] as String).intern()).append(confirmation).append(')').toString()
        val incrementedState = maskState + 81
        recognitionState = incrementedState % 128
        if (incrementedState % 2 != 0) {
            return result
        }
        throw NullPointerException()
    }
}

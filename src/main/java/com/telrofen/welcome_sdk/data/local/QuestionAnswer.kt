/*
 * Holds one question with its answer as an immutable, parcelable value, with equality and hashing
 * based on both strings. Parcel writing and the Creator's reading use the same field order. The
 * companion object holds counters shared by every instance, plus the decoder setup that toString
 * depends on. decodeString finds helper methods through reflection, caches them in ReflectionCache
 * and writes its result into a one-element array. Class initialization must set the key, then the
 * decoder, before CREATOR or any decoding is used.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Both fields are private vals, so question is exposed only through getQuestion, and answer is
 * reachable only through equals, hashCode, toString and the parcel.
 */
class QuestionAnswer(private val question: String, private val answer: String) : Parcelable {

    /**
     * Updates the shared counters before returning. With counterA at its initial 0, the sum is 99,
     * which is odd, so counterB becomes 99 and question is returned.
     */
    fun getQuestion(): String {
        val i = counterA + 99
        counterB = i % 128
        if (i % 2 != 0) {
            return question
        }
        throw NullPointerException()
    }

    /**
     * With counterA at 0, i2 is 117, which is odd, so the method returns 0. That is the Parcelable
     * value for contents with no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        val base = counterA
        val i = base + 85
        counterB = i % 128
        val i1 = i % 2
        val i2 = base + 117
        counterB = i2 % 128
        if (i2 % 2 != 0) {
            return 0
        }
        val i3 = 86 / 0
        return 0
    }

    /**
     * Equality holds only when both question and answer match as Strings. Identity is checked
     * first, and null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is QuestionAnswer) {
            if (question != other.question) {
                val i = counterA + 97
                counterB = i % 128
                val i1 = i % 2
                return false
            }
            return answer == other.answer
        }
        val i = counterB + 25
        counterA = i % 128
        val i1 = i % 2
        return false
    }

    /**
     * Uses the usual 31 multiplier so the hash stays consistent with equals. For example, question
     * "a" (hash 97) and answer "b" (hash 98) give 97*31+98 = 3105.
     */
    override fun hashCode(): Int {
        val i = counterA + 103
        counterB = i % 128
        val i1 = i % 2
        val result = question.hashCode() * 31 + answer.hashCode()
        val i3 = counterA + 57
        counterB = i3 % 128
        val i4 = i3 % 2
        return result
    }

    /**
     * Builds prefix + question + separator + answer + ')'. The offset is 127 in both decode calls,
     * because getPackedPositionType(0L) and makeMeasureSpec(0, 0) both return 0.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val i = ExpandableListView.getPackedPositionType(0L) + 127
        val prefix = arrayOfNulls<Any>(1)
        // decodeString gives its result through the one-element array instead of a return value,
        // so prefix[0] is read and cast after the call.
        decodeString(i, null, null, "", prefix)
        val builder1 = builder.append((prefix[0] as String).intern()).append(question)
        val i1 = 127 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val separator = arrayOfNulls<Any>(1)
        decodeString(i1, null, null, "", separator)
        val result = builder1.append((separator[0] as String).intern()).append(answer).append(')').toString()
        val i2 = counterA + 85
        counterB = i2 % 128
        val i3 = i2 % 2
        return result
    }

    /**
     * Writes question and then answer. readFromParcel reads them back in that order, so the two
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val i = counterB + 113
        counterA = i % 128
        val mode = if (i % 2 != 0) 22 else 0
        if (mode != 22) {
            parcel.writeString(question)
            parcel.writeString(answer)
            return
        }
        parcel.writeString(question)
        parcel.writeString(answer)
        throw NullPointerException()
    }

    /**
     * Parcelable factory whose counters stateA and stateB live in its own companion, separate from
     * the outer counterA and counterB.
     */
    class Creator : Parcelable.Creator<QuestionAnswer> {

        /**
         * With stateB at its initial 1, i is 106, which is even, so stateA becomes 106 and the
         * parcel is read. Inside readFromParcel, 106+89 = 195 sets stateB to 67.
         */
        override fun createFromParcel(parcel: Parcel): QuestionAnswer {
            val i = stateB + 105
            stateA = i % 128
            if (i % 2 == 0) {
                val result = readFromParcel(parcel)
                val i1 = stateA + 85
                stateB = i1 % 128
                val i2 = i1 % 2
                return result
            }
            readFromParcel(parcel)
            throw NullPointerException()
        }

        /**
         * Gives the array that Parcelable.Creator requires for the requested size, built by
         * newValuesArray.
         */
        override fun newArray(size: Int): Array<QuestionAnswer?> {
            val i1 = stateA + 5
            stateB = i1 % 128
            val i2 = i1 % 2
            val result = newValuesArray(size)
            val i3 = stateB + 41
            stateA = i3 % 128
            val i4 = i3 % 2
            return result
        }

        companion object {
            private var stateA: Int = 0
            private var stateB: Int = 1

            /**
             * Reads question and then answer. The !! means a parcel holding null in either slot
             * fails with NullPointerException instead of producing an instance.
             */
            private fun readFromParcel(parcel: Parcel): QuestionAnswer {
                val result = QuestionAnswer(parcel.readString()!!, parcel.readString()!!)
                val i = stateA + 89
                stateB = i % 128
                if (i % 2 == 0) {
                    val i1 = 17 / 0
                    return result
                }
                return result
            }

            /**
             * A negative size makes arrayOfNulls throw NegativeArraySizeException before any
             * branch is chosen.
             */
            private fun newValuesArray(size: Int): Array<QuestionAnswer?> {
                var current = stateB
                val i1 = current + 63
                stateA = i1 % 128
                val mode = if (i1 % 2 != 0) 24 else 19
                val result = arrayOfNulls<QuestionAnswer>(size)
                if (mode == 19) {
                    current += 47
                    stateA = current % 128
                    if (current % 2 == 0) {
                        return result
                    }
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
        }
    }

    companion object {
        @JvmField
        var nameKey: ByteArray? = null
        @JvmField
        var nameKeyValue: Int = 0
        /**
         * Table that decodeString indexes with each input value. When non-null, it is first
         * remapped character by character through a reflected method.
         */
        private var alphabet: CharArray? = null
        /**
         * Passed to a reflected method whose Int result is subtracted from every decoded
         * character.
         */
        private var decodeKey: Int = 0
        /**
         * Together with useCharInput, picks decodeString's input. Bytes are checked first, and
         * codes are used only when both flags are false.
         */
        private var useByteInput: Boolean = false
        private var useCharInput: Boolean = false
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        /**
         * Shared by all instances. Each update adds a positive constant and takes the result
         * modulo 128, which keeps the values within 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<QuestionAnswer>

        /**
         * initKey and initDecoder must run before any decoding, because decodeName reads nameKey
         * and decodeString reads alphabet, decodeKey and the flags. CREATOR, a val, is assigned
         * here. Afterwards counterB is 35.
         */
        init {
            initKey()
            decodeCounterA = 0
            decodeCounterB = 1
            counterA = 0
            counterB = 1
            initDecoder()
            CREATOR = Creator()
            val i = counterA + 35
            counterB = i % 128
            val i1 = i % 2
        }

        // Decodes an obfuscated string into out[0], using whichever of the inputs the decoder is configured for.
        private fun decodeString(offset: Int, codes: IntArray?, chars: String?, bytes: String?, out: Array<Any?>) {
            val i1 = decodeCounterB + 77
            decodeCounterA = i1 % 128
            val i2 = i1 % 2
            // Each input is converted only when it is non-null. Each later branch forces its own
            // input with !!.
            val byteInput = if (bytes != null) (bytes as java.lang.String).getBytes("") else null
            val charInput = chars?.toCharArray()
            val state = DecodeState()
            // The remapped copy replaces the table only for this call; alphabet itself is left
            // unchanged.
            var table = alphabet
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is looked up once and cached in ReflectionCache.methods under
                        // a fixed integer key. The class is loaded and the name rebuilt through
                        // decodeName only on the first miss.
                        var method: Any? = ReflectionCache.methods.get(2002622378)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionCache.loadClass(
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                View.combineMeasuredStates(0, 0) + 25,
                                (KeyEvent.getMaxKeyCode() shr 16) + 431
                            ) as Class<*>
                            val size = nameKey!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, size.toShort(), (size - 4).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(2002622378, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val key = decodeKey
            val shift: Int
            try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ReflectionCache.methods.get(809606240)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (MotionEvent.axisFromString("") + 1).toChar(),
                        View.combineMeasuredStates(0, 0) + 27,
                        507 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 5).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1.toShort(), (b1 - 5).toByte().toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(809606240, method)
                }
                // One reflected Int result, computed from decodeKey, is subtracted from every
                // output character in all three branches.
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Reads the input from its end, so result[k] takes input[length-1-k]; for example,
            // with length 3, position 0 reads input[2]. Each character is table[input+offset]
            // minus shift.
            if (useByteInput) {
                val i3 = decodeCounterA + 59
                decodeCounterB = i3 % 128
                val i4 = i3 % 2
                state.length = byteInput!!.size
                val result = CharArray(state.length)
                state.index = 0
                // The index is advanced by the reflected call, not by this loop.
                while (state.index < state.length) {
                    result[state.index] = (table!![byteInput[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.methods.get(1617590677)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                36 - (ViewConfiguration.getTouchSlop() shr 8),
                                ExpandableListView.getPackedPositionType(0L) + 756
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b.toShort(), b.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1617590677, method)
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
                out[0] = String(result)
                return
            }
            // Uses the same reversal as the byte branch, but here the offset is subtracted from
            // the char code before the table is indexed.
            if (useCharInput) {
                state.length = charInput!!.size
                val result = CharArray(state.length)
                state.index = 0
                val i3 = decodeCounterB + 25
                decodeCounterA = i3 % 128
                val i4 = i3 % 2
                // The index is advanced by the reflected call, not by this loop.
                while (state.index < state.length) {
                    result[state.index] = (table!![charInput[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        // Uses the same cache key as the byte branch, so whichever branch runs
                        // first fills the cache entry for both.
                        var method: Any? = ReflectionCache.methods.get(1617590677)
                        if (method == null) {
                            val c = TextUtils.getOffsetBefore("", 0).toChar()
                            val i5 = Color.rgb(0, 0, 0) + 16777252
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionCache.loadClass(
                                c, i5,
                                756 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b.toShort(), b.toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1617590677, method)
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
                out[0] = String(result)
                return
            }
            // Reached only when both flags are false, and this loop advances state.index itself.
            // For example, codes [5, 7] with offset 2 give result[0] = table[5]-shift and
            // result[1] = table[3]-shift.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val i3 = decodeCounterA + 35
                decodeCounterB = i3 % 128
                val i4 = i3 % 2
                result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initDecoder() {
            useCharInput = true
            useByteInput = true
            decodeKey = 1205533265
            alphabet = charArrayOf()
        }

        // Rebuilds a reflected member name from nameKey into out[0].
        private fun decodeName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            // The output length is third*3+1, and reading starts at nameKey[first*3+4]. For
            // example, third=2 gives 7 bytes, and first=1 starts at index 7.
            val length = third * 3 + 1
            var position = first * 3 + 4
            // Each output byte is a running value that starts at 119-second. The next key byte is
            // subtracted from it after every emitted byte.
            var value = 119 - second
            val key = nameKey
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            // With no key, the starting value and position come only from the arguments.
            if (key == null) {
                value = -position + last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // The hibyte constructor with 0 turns each byte into a char equal to its low 8
                    // bits.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = key!![position]
                position++
                index = next
                value = -b + value
            }
        }

        @JvmStatic
        internal fun initKey() {
            nameKey = byteArrayOf()
            nameKeyValue = 34
        }
    }
}

/*
 * Holds a session configuration for delayed onboarding: interview and configuration ids, the
 * validation modules to run, a region code, queue details, an external id and token, and free-form
 * custom fields; interviewId is the only field that can be reassigned. equals and hashCode cover
 * all nine fields. toString gets its labels from two decoders in the private companion.
 * decodeChars mixes characters one at a time through reflected static methods, and decodeIntArray
 * runs blocks of int pairs through sixteen swapping rounds keyed from intTable. The companion's
 * init fills the tables before any decoder runs, decodeByteArray produces the reflected method
 * names, and every decoder returns its text in element 0 of a one-slot out array.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.obfuscation.strings.BlockDecoderState
import com.obfuscation.strings.CharDecoderState
import com.obfuscation.strings.reflect.ClassCache
import java.lang.reflect.Method

/**
 * validationModuleList takes part in equals and hashCode through the List contract, so the order
 * of its elements matters.
 */
class DelayedOnboarding(
    val id: Long,
    var interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<OnboardingValidationModule>,
    val regionIsoCode: String?,
    val queueName: String?,
    val externalId: String?,
    val externalToken: String?,
    val customFields: String?
) {
    /**
     * The init block runs on first use of the companion, before toString can reach a decoder. It
     * calls initByteTable first and then initTables, so every table the decoders read has been set
     * by then.
     */
    private companion object {
        private var encodedByteTable: ByteArray? = null
        private var encodedLength: Int = 0
        private var intTable: IntArray? = null
        private var charTable: CharArray? = null
        private var seedLong: Long = 0L

        init {
            initByteTable()
            initTables()
        }

        private fun initByteTable() {
            encodedByteTable = byteArrayOf()
            encodedLength = 15
        }

        private fun initTables() {
            charTable = charArrayOf()
            // seedLong is passed unchanged as the third argument of the mixing method for every
            // character that decodeChars handles.
            seedLong = -3459147635096585887L
            intTable = intArrayOf()
        }

        /** Builds a short name from [encodedByteTable]; the result is stored in out[0]. */
        @JvmStatic
        private fun decodeByteArray(count: Int, start: Short, seed: Int, out: Array<Any?>) {
            // The output size is 3*count+1, the first byte is 3*seed+101, and table reading starts
            // at 4-4*start; each later byte adds table[index] to the running value. Example: count
            // 1 and start 0 write four bytes and read table[4], table[5] and table[6]. All callers
            // pass count 0, so they get one byte and the table is never read.
            var index = 4 - start * 4
            val table = encodedByteTable
            val size = count * 3 + 1
            var value = seed * 3 + 101
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                val next = index + 1
                position = 0
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // The exit check comes after each byte is written and before the next table read,
                // so a size of 1 returns without touching the table.
                if (next == size) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val b = table!![index]
                index++
                position = next
                value = b + value
            }
        }

        /** Decodes [length] characters of [charTable] starting at [offset] with [key]; the result is stored in out[0]. */
        @JvmStatic
        private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Works in two passes, as decodeString does: expand and mix each character into a
            // Long, then narrow each Long to a Char. CharDecoderState.index is only changed by the
            // reflected call 1575965699, so both loops end only because that call moves the index
            // forward.
            val state = CharDecoderState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val slot = state.index
                // Requires charTable to have been set by initTables and offset + length to stay
                // within it.
                val encoded = charTable!![offset + state.index]
                val expanded: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ClassCache.methodCache[809665822]
                    if (method == null) {
                        // The values computed here only choose the class; once the method is
                        // cached, this branch is skipped on every later character.
                        val typeKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ClassCache.loadClass(
                            typeKey,
                            27 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 507
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // decodeByteArray is called with count 0, so the name it returns is one
                        // character long.
                        decodeByteArray(b.toInt(), b.toShort(), b + 5, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ClassCache.methodCache[809665822] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwrapping the cause shows the exception thrown inside the invoked method
                    // instead of the reflection wrapper around it.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val seed = seedLong
                val mixed: Long = try {
                    val args = arrayOf<Any?>(expanded, position, seed, key.code)
                    var method = ClassCache.methodCache[-477442310]
                    if (method == null) {
                        val type = ClassCache.loadClass(
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            24 - TextUtils.lastIndexOf("", '0', 0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 431
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // The seed is the size of encodedByteTable truncated to a byte, so this
                        // line requires initByteTable to have run.
                        decodeByteArray(b.toInt(), b.toShort(), encodedByteTable!!.size.toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassCache.methodCache[-477442310] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[slot] = mixed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassCache.methodCache[1575965699]
                    if (method == null) {
                        // The scroll friction value is used only to form the first loadClass
                        // argument.
                        val friction = ViewConfiguration.getScrollFriction()
                        method = (ClassCache.loadClass(
                            (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                            View.combineMeasuredStates(0, 0) + 42,
                            1550 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassCache.methodCache[1575965699] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Only the low 16 bits of each mixed Long reach the output; for example, 0x20058
                // becomes 0x58.
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassCache.methodCache[1575965699]
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 42,
                            1549 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassCache.methodCache[1575965699] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished text is handed back through out[0] instead of a return value; toString
            // reads it from there.
            out[0] = String(chars)
        }

        /** Decodes pairs of ints from [input] block by block and keeps the first [length] characters in out[0]. */
        @JvmStatic
        private fun decodeIntArray(input: IntArray, length: Int, out: Array<Any?>) {
            // Both loops over intTable pass every entry through the reflected int-to-int method
            // 1723873356. The first result is used only for its size, and the second becomes the
            // round keys. The input is then read two ints at a time as a block split into left and
            // right 32-bit halves.
            val state = BlockDecoderState()
            val block = CharArray(4)
            // Each int becomes two chars, so output holds twice as many chars as input has ints;
            // input needs an even number of ints because every block also reads input[position +
            // 1].
            val output = CharArray(input.size * 2)
            var sizingKeys = intTable
            if (sizingKeys != null) {
                val count = sizingKeys.size
                val transformed = IntArray(count)
                for (index in 0 until count) {
                    val value = sizingKeys[index]
                    val result: Int = try {
                        val args = arrayOf<Any?>(value)
                        var method = ClassCache.methodCache[1723873356]
                        if (method == null) {
                            val type = ClassCache.loadClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                50 - (KeyEvent.getMaxKeyCode() shr 16),
                                792 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeByteArray(b.toInt(), b.toShort(), b.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassCache.methodCache[1723873356] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = result
                }
                sizingKeys = transformed
            }
            // The transformed copy has the same count as intTable, so keyCount is intTable's size.
            // The rounds index keys 0 through 17, so intTable needs at least 18 entries.
            val keyCount = sizingKeys!!.size
            val keys = IntArray(keyCount)
            var sourceKeys = intTable
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val transformed = IntArray(count)
                for (index in 0 until count) {
                    val value = sourceKeys[index]
                    val result: Int = try {
                        val args = arrayOf<Any?>(value)
                        var method = ClassCache.methodCache[1723873356]
                        if (method == null) {
                            val typeKey = Drawable.resolveOpacity(0, 0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val complexValue = TypedValue.complexToFloat(0)
                            val type = ClassCache.loadClass(
                                typeKey,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50,
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 792
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeByteArray(b.toInt(), b.toShort(), b.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassCache.methodCache[1723873356] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = result
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)
            state.position = 0
            // State.position is only advanced by the reflected call 1011421517. Reads at position
            // and position+1 line up with writes at position*2 through position*2+3 only if each
            // call advances position by two.
            while (state.position < input.size) {
                // The int is split into high and low chars and then rebuilt, so left ends up equal
                // to the input word. Example: 0x00410042 splits into 0x41 and 0x42 and rebuilds to
                // 0x00410042.
                block[0] = (input[state.position] shr 16).toChar()
                block[1] = input[state.position].toChar()
                block[2] = (input[state.position + 1] shr 16).toChar()
                block[3] = input[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing makes the rounds use the keys in the opposite order. The second
                // reverse after the block puts them back, so every block starts from the same
                // order.
                BlockDecoderState.reverseKeys(keys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with that round's key, passes it through
                    // roundFunction, lets the reflected call -629051312 produce the new right
                    // half, and moves the old right half to the left.
                    state.left = state.left xor keys[round]
                    val mixed = BlockDecoderState.roundFunction(state.left)
                    val next: Int = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ClassCache.methodCache[-629051312]
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ClassCache.loadClass(
                                (1 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar(),
                                ExpandableListView.getPackedPositionGroup(0L) + 35,
                                1453 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ClassCache.methodCache[-629051312] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back after the sixteenth round and then XORs them with keys 16
                // and 17.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr fills the high bits with zeros, so the upper chars come out right even when
                // a half is negative.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecoderState.reverseKeys(keys)
                output[state.position * 2] = block[0]
                output[state.position * 2 + 1] = block[1]
                output[state.position * 2 + 2] = block[2]
                output[state.position * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassCache.methodCache[1011421517]
                    if (method == null) {
                        val type = ClassCache.loadClass(
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 29755).toChar(),
                            Color.rgb(0, 0, 0) + 16777253,
                            286 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeByteArray(b.toInt(), b.toShort(), b + 1, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassCache.methodCache[1011421517] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars: for example, 8 input ints give 16 chars, and a
            // length of 14 drops the last two.
            out[0] = String(output, 0, length)
        }
    }

    /**
     * Compares all nine fields, including interviewId, so changing interviewId after the object is
     * placed in a hash set or map key breaks later lookups.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DelayedOnboarding) return false

        if (id != o.id) return false
        if (interviewId != o.interviewId) return false
        if (configurationId != o.configurationId) return false
        if (validationModuleList != o.validationModuleList) return false
        if (regionIsoCode != o.regionIsoCode) return false
        if (queueName != o.queueName) return false
        if (externalId != o.externalId) return false
        if (externalToken != o.externalToken) return false
        if (customFields != o.customFields) return false

        return true
    }

    /**
     * For nullable strings, hashCode() is Kotlin's Any? extension, which gives 0 for null.
     * Example: id 0, an empty list and every string null give 0, 0, 0, 1, 31, 961, 29791, 923521,
     * 28629151.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + interviewId.hashCode()
        result = 31 * result + configurationId.hashCode()
        result = 31 * result + validationModuleList.hashCode()
        result = 31 * result + regionIsoCode.hashCode()
        result = 31 * result + queueName.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + externalToken.hashCode()
        result = 31 * result + customFields.hashCode()
        return result
    }

    /**
     * Labels come alternately from decodeChars and decodeIntArray; each is read from out[0],
     * interned, and followed by its field, and null fields are appended as "null".
     */
    override fun toString(): String {
        val builder = StringBuilder()

        val idLabel = arrayOfNulls<Any>(1)
        decodeChars(
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 29203).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
            -1 - TextUtils.indexOf("", '0', 0, 0),
            idLabel
        )
        builder.append((idLabel[0] as String).intern()).append(id)

        val interviewIdLabel = arrayOfNulls<Any>(1)
        decodeIntArray(intArrayOf(), 14 - (android.os.Process.myPid() shr 22), interviewIdLabel)
        builder.append((interviewIdLabel[0] as String).intern()).append(interviewId)

        val configurationIdLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (1246 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 18,
            TextUtils.indexOf("", '0', 0, 0) + 24,
            configurationIdLabel
        )
        builder.append((configurationIdLabel[0] as String).intern()).append(configurationId)

        val validationModuleListLabel = arrayOfNulls<Any>(1)
        decodeIntArray(intArrayOf(), 23 - (ViewConfiguration.getJumpTapTimeout() shr 16), validationModuleListLabel)
        builder.append((validationModuleListLabel[0] as String).intern()).append(validationModuleList)

        val regionIsoCodeLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 16,
            KeyEvent.getModifierMetaStateMask().toByte() + 42,
            regionIsoCodeLabel
        )
        builder.append((regionIsoCodeLabel[0] as String).intern()).append(regionIsoCode)

        // The thread CPU time is used only to form the decoder key for the queue name label.
        val threadTime = SystemClock.currentThreadTimeMillis()
        val queueNameLabel = arrayOfNulls<Any>(1)
        decodeChars(
            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 13,
            TextUtils.lastIndexOf("", '0') + 58,
            queueNameLabel
        )
        builder.append((queueNameLabel[0] as String).intern()).append(queueName)

        val externalIdLabel = arrayOfNulls<Any>(1)
        decodeIntArray(intArrayOf(), 12 - KeyEvent.getModifierMetaStateMask().toByte(), externalIdLabel)
        builder.append((externalIdLabel[0] as String).intern()).append(externalId)

        val externalTokenLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            16 - (android.os.Process.myTid() shr 22),
            View.resolveSizeAndState(0, 0, 0) + 69,
            externalTokenLabel
        )
        builder.append((externalTokenLabel[0] as String).intern()).append(externalToken)

        val maxVolume = AudioTrack.getMaxVolume()
        val customFieldsLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 15,
            85 - TextUtils.indexOf("", "", 0, 0),
            customFieldsLabel
        )
        // The custom fields label and value close the text with ')', like the other toString in
        // this package.
        return builder.append((customFieldsLabel[0] as String).intern()).append(customFields).append(')').toString()
    }
}

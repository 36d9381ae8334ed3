/*
 * Stores a list of OnboardingValidationModule values as one string for Room and reads it back.
 * toText joins each module's name with a separator, and toModules splits on that same separator
 * and maps each part through valueOf. Neither converter holds the separator as a literal; both
 * obtain it from decodeString, which runs a 16-round Feistel-style loop over packed int words with
 * key words that are first passed one by one through a reflected method. decodeName builds the
 * reflected method names from encodedTable, and the companion's counters are shared state that the
 * converters and decodeString update modulo 128 as they run.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.TypeConverter
import com.lorrivel.core.CipherState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.OnboardingValidationModule
import java.lang.reflect.Method

class ValidationModuleListConverter {
    public companion object {
        @JvmField
        public var encodedTable : ByteArray? = byteArrayOf()
        @JvmField
        public val tableVersion : Int = 8
        private var slotA : Int = 0
        private var slotB : Int = 1
        private var cursorA : Int = 0
        private var cursorB : Int = 1
        /**
         * Key words for decodeString, which needs this array non-null and at least 18 entries
         * long, because the rounds read entries 0 to 15 and the closing step reads 16 and 17.
         */
        private var keyWords : IntArray? = intArrayOf()

        @TypeConverter
        @JvmStatic
        public fun toText(list: List<OnboardingValidationModule>?): String? {
            // Each call moves cursorA to a new value in 0..127; the parity of step selects the
            // branch below.
            val step = cursorB + 21
            cursorA = step % 128
            if (step % 2 == 0) {
                // A null list maps to a null column value, matching toModules, which maps null
                // back to null.
                if (list == null) {
                    return null
                }
                val separator = arrayOfNulls<Any>(1)
                // The length argument is the fling velocity shifted right by 16, plus 1; for a
                // velocity below 65536 that gives 1, so one decoded char becomes the separator.
                decodeString(
                    intArrayOf(164444258, -2043476419),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
                    separator
                )
                // Modules are written by name in list order, so a list [X, Y] becomes X's name,
                // the separator, then Y's name, and an empty list becomes an empty string.
                val text = list.joinToString((separator[0] as String).intern()) { it.name }
                val next = cursorB + 5
                cursorA = next % 128
                return text
            }
            throw NullPointerException()
        }

        @TypeConverter
        @JvmStatic
        public fun toModules(s: String?): List<OnboardingValidationModule>? {
            // Each call moves cursorB to a value in 0..127 derived from cursorA.
            val step = cursorA + 113
            cursorB = step % 128
            if (s != null) {
                val separator = arrayOfNulls<Any>(1)
                // Here the length is the signum of the elapsed CPU time, which is 1 when that time
                // is positive.
                decodeString(
                    intArrayOf(164444258, -2043476419),
                    java.lang.Long.signum(Process.getElapsedCpuTime()),
                    separator
                )
                // Kotlin's split on an empty string returns one empty part, so the empty check is
                // needed for an empty stored value to read back as an empty list.
                val parts = if (s.isEmpty()) emptyList() else s.split((separator[0] as String).intern())
                val modules = ArrayList<OnboardingValidationModule>(parts.size)
                var next = cursorA + 9
                cursorB = next % 128
                for (part in parts) {
                    // Parts map back to modules in stored order, so the list round-trips with
                    // toText.
                    modules.add(OnboardingValidationModule.valueOf(part))
                    next = cursorB + 71
                    cursorA = next % 128
                }
                val last = cursorA + 41
                cursorB = last % 128
                if (last % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return modules
            }
            return null
        }

        // Deciphers [length] chars from the packed words in [data] and stores the string in out[0].
        private fun decodeString(data: IntArray, length: Int, out: Array<Any?>) {
            // Ciphertext is read two ints at a time, and each pair yields four chars of output.
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two 16-bit chars, so two data words fill four chars, and length must
            // not exceed data.size * 2.
            val result = CharArray(data.size * 2)
            var key = keyWords
            if (key != null) {
                val mapped = IntArray(key.size)
                // Each key word is passed through a static int-to-int method found by reflection;
                // it is cached in ReflectionCache.methods under a fixed id, so the lookup runs
                // only while that slot is empty.
                for (i in key.indices) {
                    val step = slotA + 97
                    slotB = step % 128
                    val word = key[i]
                    mapped[i] = try {
                        var method = ReflectionCache.methods.get(1723873356)
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50,
                                792 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1723873356, method)
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception thrown by the target, so the cause is
                        // rethrown to give callers the target's own exception.
                        throw e.cause ?: e
                    }
                }
                val after = slotA + 37
                slotB = after % 128
                key = mapped
            }
            // keyCopy takes its size from the mapped key; the second pass below maps keyWords
            // again and supplies the contents.
            val length2 = key!!.size
            val keyCopy = IntArray(length2)
            var source = keyWords
            if (source != null) {
                val mapped = IntArray(source.size)
                val step = slotB + 117
                slotA = step % 128
                for (i in source.indices) {
                    val word = source[i]
                    mapped[i] = try {
                        var method = ReflectionCache.methods.get(1723873356)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val holder = ReflectionCache.loadClass(
                                (1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                                MotionEvent.axisFromString("") + 51,
                                792 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(1, 0, 0, name)
                            method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1723873356, method)
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // permuteKey then works on keyCopy, a fresh array, and not on keyWords itself.
            System.arraycopy(source, 0, keyCopy, 0, length2)
            state.index = 0
            // The loop stops only once state.index reaches data.size, and no line here changes
            // state.index except through calls that receive state.
            while (state.index < data.size) {
                val step = slotA + 79
                slotB = step % 128
                // The halves are rebuilt bit for bit from the data words: 0x00010002 splits into
                // chars 1 and 2, and left becomes 65538 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKey(keyCopy)
                // One Feistel round: left is XORed with the round key, fed through roundFunction,
                // combined with the state by the reflected call, and the halves then rotate so the
                // result becomes the new right.
                for (round in 0 until 16) {
                    state.left = state.left xor keyCopy[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value = try {
                        var method = ReflectionCache.methods.get(-629051312)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                35 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 1404
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-629051312, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // Undoes the rotation of the last round, then XORs with key words 16 and 17 as the
                // final whitening step.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keyCopy[16]
                state.left = state.left xor keyCopy[17]
                // ushr keeps the top 16 bits free of sign extension, so each half splits into two
                // chars in the 0..65535 range.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(keyCopy)
                // Output position is state.index * 2, so the pair at data index i fills chars 2i
                // to 2i+3.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    // Reflected call on state after each block, cached under its own id and looked
                    // up by a name from decodeName.
                    var method = ReflectionCache.methods.get(1011421517)
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (AndroidCharacter.getMirror('0').code + 29707).toChar(),
                            37 - (ViewConfiguration.getEdgeSlop() shr 16),
                            286 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1011421517, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops any padding from the last block.
            out[0] = String(result, 0, length)
        }

        // Builds a reflected method name from [encodedTable] and stores it in out[0].
        private fun decodeName(base: Byte, offset: Int, size: Int, out: Array<Any?>) {
            val table = encodedTable
            // With size 0 the count is 1 and last is 0, so the loop stores a single byte and
            // returns a one-char string without reading the table.
            var current = 104 - base * 3
            val count = size * 4 + 1
            var index = 3 - offset * 4
            val bytes = ByteArray(count)
            val last = count - 1
            var pos: Int
            // With no table, the start value is derived from index and last alone; the size-0
            // calls here return before the table is read.
            if (table == null) {
                current = -index + last
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = current.toByte()
                val next = pos + 1
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further byte is the previous value minus the next table entry, stored as
                // its low eight bits.
                val delta = table!![index]
                pos = next
                current = -delta + current
            }
        }
    }
}

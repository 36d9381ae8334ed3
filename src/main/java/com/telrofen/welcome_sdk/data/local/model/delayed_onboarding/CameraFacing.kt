/*
 * Holds a failure cause and a count of unsuccessful syncs as a value, with equals and hashCode
 * built from both fields and a toString that joins them with decoded text. The text comes from
 * decryptString, which walks a cipher string one character at a time and calls four helper
 * methods. It looks each helper up by reflection once and keeps it in ReflectionCache.methods
 * under an integer key. decodeKeyString turns a slice of keyBytes into the method name for two of
 * those lookups. The companion's init block sets keyBytes and the key fields when the class loads,
 * and the instance methods also advance the shared counter fields.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Both properties are private vals, so an instance never changes after construction and its hash
 * stays stable.
 */
class CameraFacing(
    private val throwable: Throwable?,
    private val unsuccessfulSyncCount: Int
) {

    /**
     * Two instances are equal when they are the same reference, or when both throwable (compared
     * with ==, so two nulls match) and unsuccessfulSyncCount match.
     */
    override fun equals(other: Any?): Boolean {
        val i = counter + 101
        var i1 = i % 128
        lastCounter = i1
        if (i % 2 != 0) {
            if (this === other) {
                i1 += 43
                counter = i1 % 128
                return true
            }
            // A non-CameraFacing argument, including null, never reaches the field comparison.
            if (other !is CameraFacing) {
                i1 += 113
                counter = i1 % 128
                if (i1 % 2 == 0) {
                    return false
                }
                throw NullPointerException()
            }
            // Throwable has no value equality of its own, so two distinct exception objects with
            // the same message still compare unequal here.
            if (throwable == other.throwable) {
                if (unsuccessfulSyncCount == other.unsuccessfulSyncCount) {
                    return true
                }
                lastCounter = (counter + 19) % 128
            }
            return false
        }
        throw NullPointerException()
    }

    /**
     * Uses the usual 31-multiplier combination, for example a null throwable with count 3 gives 0
     * * 31 + 3 = 3, which agrees with equals treating two null causes as equal.
     */
    override fun hashCode(): Int {
        val i = counter + 73
        var i1 = i % 128
        lastCounter = i1
        val throwable = this.throwable
        var result = 0
        if (throwable == null) {
            i1 += 113
            counter = i1 % 128
        } else {
            result = throwable.hashCode()
            counter = (lastCounter + 107) % 128
        }
        // The Int arithmetic may overflow and wrap, which is harmless for a hash.
        return result * 31 + unsuccessfulSyncCount.hashCode()
    }

    /**
     * Result has the shape decoded prefix, throwable, decoded separator, count, then a closing
     * parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // The mask and offset arguments are computed from platform calls rather than written as
        // literals; the offset is a constant minus the sign of complexToFraction.
        val mask = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
        val offset = -582420552 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decryptString(mask, "", "", offset, "", out)
        // intern() makes repeated calls share one String instance for the decoded piece, and
        // append(throwable) prints "null" when there is no cause.
        val builder1 = builder.append((out[0] as String).intern()).append(throwable)
        val mask1 = KeyEvent.normalizeMetaState(0).toChar()
        val offset1 = ViewConfiguration.getDoubleTapTimeout() shr 16
        val out1 = arrayOfNulls<Any>(1)
        decryptString(mask1, "", "", offset1, "", out1)
        val s = builder1.append((out1[0] as String).intern()).append(unsuccessfulSyncCount).append(')').toString()
        counter = (lastCounter + 99) % 128
        return s
    }

    companion object {
        @JvmField
        var keyBytes: ByteArray? = null

        @JvmField
        var keyIndex = 0

        private var keyMask = 0
        private var charKey: Char = '\u0000'
        private var longKey = 0L

        // Counters advanced on every call; their parity selects branches in equals().
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var counter: Int = 0
        private var lastCounter: Int = 0

        /**
         * initBytes runs before initKeys and before any decode, so keyBytes and the three key
         * fields are set before the first toString call.
         */
        init {
            initBytes()
            stateA = 0
            stateB = 1
            counter = 0
            lastCounter = 1
            initKeys()
            counter = (lastCounter + 61) % 128
        }

        // Decodes an obfuscated string into out[0], using reflectively loaded helper methods.
        @JvmStatic
        private fun decryptString(
            mask: Char,
            cipher: String,
            seedB: String,
            offset: Int,
            seedA: String,
            out: Array<Any?>
        ) {
            // Counter updates are interleaved with the setup steps; the decoding below does not
            // read them.
            stateA = (stateB + 81) % 128
            val seedAChars = seedA.toCharArray()
            stateA = (stateB + 113) % 128
            val seedBChars = seedB.toCharArray()
            stateB = (stateA + 113) % 128
            val cipherChars = cipher.toCharArray()
            val state = DecodeState()
            // Works on copies so that changes to the key material during the loop never touch the
            // caller's strings.
            val sc = CharArray(seedAChars.size)
            val aCopy = CharArray(seedBChars.size)
            System.arraycopy(seedAChars, 0, sc, 0, seedAChars.size)
            System.arraycopy(seedBChars, 0, aCopy, 0, seedBChars.size)
            // Needs seedA to hold at least one character; the loop below also reads sc[state.index
            // % 4], so seedA needs at least four characters.
            sc[0] = (sc[0].code xor mask.code).toChar()
            // Needs seedB to hold at least three characters.
            aCopy[2] = (aCopy[2].code + offset).toChar()
            val out0 = CharArray(cipherChars.size)
            // Each stored key field is XORed with this constant before it is mixed into an output
            // character.
            val xorKey = 0xa5be68c8147d1368uL.toLong()
            state.index = 0
            // Each pass produces one output character at state.index; the helpers share the
            // DecodeState object and read or change it between calls.
            while (state.index < cipherChars.size) {
                val readIndex: Int =
                    try {
                        // Each lookup checks the cache first, so the class load and getMethod run
                        // only on the first character of the first call.
                        var method = ReflectionCache.methods.get(1316517256)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionCache.loadClass(
                                Color.green(0).toChar(),
                                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 34,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1516
                            ) as Class<*>).getMethod("", Any::class.java)
                            ReflectionCache.methods.put(1316517256, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (th: Throwable) {
                        // Method.invoke wraps a helper's exception, so the cause is rethrown when
                        // there is one and the wrapper only otherwise.
                        th.cause?.let { throw it }
                        throw th
                    }
                val writeIndex: Int =
                    try {
                        var method = ReflectionCache.methods.get(1642433185)
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                (31960 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 32,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 184
                            ) as Class<*>
                            // Reads keyBytes[1], so keyBytes must hold at least two entries before
                            // this lookup runs.
                            val b = (keyBytes!![1] - 1).toByte()
                            method = helperClass.getMethod(
                                decodeKeyString(b.toShort(), b.toInt(), b.toShort()),
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1642433185, method)
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (th2: Throwable) {
                        th2.cause?.let { throw it }
                        throw th2
                    }
                val product = sc[state.index % 4].code * 32718
                val tableChar = aCopy[readIndex]
                // This helper returns nothing used here; its effect reaches the loop only through
                // the shared state, whose keyChar is read below.
                try {
                    var method = ReflectionCache.methods.get(1306760380)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val helperClass = ReflectionCache.loadClass(
                            (29755 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toChar(),
                            View.MeasureSpec.getMode(0) + 37,
                            Color.rgb(0, 0, 0) + 16777502
                        ) as Class<*>
                        val b = keyBytes!![1]
                        val b1 = (b - 1).toByte()
                        method = helperClass.getMethod(
                            decodeKeyString(b.toShort(), b1.toInt(), b1.toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1306760380, method)
                    }
                    (method as Method).invoke(null, state, product, tableChar.code)
                } catch (th3: Throwable) {
                    th3.cause?.let { throw it }
                    throw th3
                }
                val product1 = sc[writeIndex].code * 32718
                val tableChar1 = aCopy[readIndex]
                val c2: Char =
                    try {
                        var method = ReflectionCache.methods.get(2118546050)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 42,
                                ExpandableListView.getPackedPositionGroup(0L) + 1550
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(2118546050, method)
                        }
                        (method as Method).invoke(null, product1, tableChar1.code) as Char
                    } catch (th4: Throwable) {
                        th4.cause?.let { throw it }
                        throw th4
                    }
                // The new table character replaces the one at writeIndex, so later characters
                // decode against the updated table.
                aCopy[writeIndex] = c2
                // The key character from state is stored before the output is formed, and the
                // output uses that stored value.
                sc[writeIndex] = state.keyChar
                // Only the low 16 bits survive the final toInt().toChar(), so the wider XOR terms
                // affect just those bits of each character.
                out0[state.index] = (sc[writeIndex].code.toLong() xor cipherChars[state.index].code.toLong()
                        xor (longKey xor xorKey)
                        xor (keyMask.toLong() xor xorKey).toInt().toLong()
                        xor (charKey.code.toLong() xor xorKey).toInt().toChar().code.toLong())
                    .toInt()
                    .toChar()
                state.index++
            }
            // The result goes back through the out array.
            out[0] = String(out0)
        }

        @JvmStatic
        private fun decodeKeyString(offset: Short, key: Int, seed: Short): String {
            val source = keyBytes
            val length = seed * 3 + 1
            var seedIndex = 3 - key * 4
            var lastChar = 105 - offset * 2
            val r = ByteArray(length)
            val last = length - 1
            if (source == null) {
                lastChar = -lastChar + last
            }
            var index = 0
            while (true) {
                seedIndex++
                r[index] = lastChar.toByte()
                if (index == last) {
                    // The deprecated String(byte[], hibyte) constructor turns each byte into a
                    // char whose high byte is zero, with no charset decoding.
                    return java.lang.String(r, 0).toString()
                }
                index++
                lastChar = -source!![seedIndex] + lastChar
            }
        }

        /**
         * Runs from the init block only, before any decode that reads these fields.
         */
        private fun initKeys() {
            keyMask = 343741288
            charKey = '\u1368'
            longKey = -3898486592266669352L
        }

        private fun initBytes() {
            keyBytes = byteArrayOf()
            keyIndex = 246
        }
    }
}

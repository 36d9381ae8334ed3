/*
 * Holds a document reference string and a document URL as an immutable pair, with value equality,
 * hashing and a text form that uses strings produced at run time by a companion decoder. The
 * companion keeps four counters modulo 128. Every instance shares them, and they are advanced by
 * the getters and by equals, hashCode and toString, so the outcome of some calls depends on how
 * many calls came before. decodeText turns an encoded string into text through a grid of character
 * pairs, a per-character shift and a final XOR, and finds its helper methods by reflection using
 * names built by decodeName. Companion init must run before either decoder so that the key bytes,
 * the table and the seed are in place.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.CipherState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Both constructor arguments are copied into private properties. The public documentRef and
 * documentUrl properties are getters over those copies, not the constructor parameters.
 */
class DocumentReference(
    documentRef: String,
    documentUrl: String
)  {

    private val ref: String = documentRef
    private val url: String = documentUrl

    companion object {
        @JvmField
        var keyBytes: ByteArray? = null;
        @JvmField
        var keyLength: Int = 0;
        /**
         * Every update to the counters stateA to stateD takes its result modulo 128, so once
         * written they hold a value in 0..127, and every instance shares them.
         */
        private var stateA: Int = 0;
        private var stateB: Int = 0;
        private var stateC: Int = 0;
        private var stateD: Int = 0;
        /**
         * Character grid used by decodeText. Each entry is mapped through a reflective call before
         * use, and the mapped copy is read with divisor as the row width.
         */
        private var charTable: CharArray? = charArrayOf();
        /**
         * Seed passed through the same reflective single-int call as the grid entries to give
         * divisor, the grid width used for row and column arithmetic.
         */
        private var seedChar: Char = 0.toChar();

        /**
         * Companion init calls this before setting the other fields, so decodeName finds keyBytes
         * non-null.
         */
        internal fun initKeys() {
            keyBytes = byteArrayOf();
            keyLength = 60;
        }

        // Decodes an obfuscated string into out[0]
        private fun decodeText(count: Int, shift: Byte, text: String?, out: Array<Any?>) {

            // Output size comes from count, not text.length, and text is read only at indices
            // below count.
            val encodedChars: CharArray?
            if (text != null) {
                stateB = (stateA + 41)%128
                encodedChars = text.toCharArray()
            } else {
                encodedChars = null
            }

            // state carries the current pair index, the two characters and their row and column
            // values between this method and the reflective helpers, which receive it by
            // reference.
            val state = CipherState()
            var scriptTable = charTable
            if (scriptTable != null) {
                stateB = (stateA + 3)%128
                val scriptCopy = CharArray(scriptTable.size)
                // Each table entry goes through the reflective single-int method, and the results
                // fill a fresh copy, so charTable itself is never changed.
                for (idx in scriptCopy.indices) {
                    val ch = scriptTable[idx]
                    val mapped: Char = try {
                        val args = arrayOf<Any?>(ch.code)
                        // Reflected Method objects are cached under fixed keys, so the class
                        // lookup and name building run only on the first call for each key.
                        var method = ReflectionCache.methodCache.get(-1665934710)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0).toChar(),
                                19 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1294) as Class<*>
                            val low: Byte = 0
                            val high: Byte = low
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toShort(), high.toShort(), (high + 3).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1665934710, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps what the target throws in InvocationTargetException.
                        // Rethrowing the cause surfaces the target's own exception, and anything
                        // without a cause, such as a lookup failure, is rethrown as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    scriptCopy[idx] = mapped
                }
                stateA = (stateB + 109)%128
                scriptTable = scriptCopy
            }

            val seed = seedChar
            // divisor is the grid width, and positions are read as row * divisor + column, so with
            // divisor 5 the index 13 is row 2, column 3.
            val divisor: Char = try {
                val args = arrayOf<Any?>(seed.code)
                var method = ReflectionCache.methodCache.get(-1665934710)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val owner = ReflectionCache.resolveClass((-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19,
                        Color.alpha(0) + 1294) as Class<*>
                    val low: Byte = 0
                    val high: Byte = low
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low.toShort(), high.toShort(), (high + 3).toByte().toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1665934710, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val decoded = CharArray(count)

            // Handle tail character separately
            if (count % 2 != 0) {
                // With an odd count the last character has no partner, so it is only shifted back.
                // For count 7 the pairs cover indices 0 to 5, and index 6 is shifted alone.
                val tailIdx = count - 1
                decoded[tailIdx] = (encodedChars!![tailIdx].code - shift).toChar()
            }

            // pairs is the even length walked two at a time. A count of 1 gives 0 and skips the
            // loop.
            var pairs = if (count % 2 != 0) count - 1 else count

            if (pairs > 1) {
                state.index = 0
                while (state.index < pairs) {
                    state.charA = encodedChars!![state.index]
                    state.charB = encodedChars[state.index + 1]

                    // Identical characters in a pair are not looked up in the grid; both are just
                    // shifted back by shift.
                    if (state.charA == state.charB) {
                        decoded[state.index] = (state.charA.code - shift).toChar()
                        decoded[state.index + 1] = (state.charB.code - shift).toChar()
                    } else {
                        // The helper receives state and divisor, and its result is compared with
                        // colB below. The row and column fields of state are read after this call
                        // and are not set anywhere in this method.
                        val position: Int = try {
                            val args = arrayOf<Any?>(state, state, divisor.code, state, state, divisor.code,
                                state, state, divisor.code, state, state, divisor.code, state)
                            var method = ReflectionCache.methodCache.get(378437852)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18,
                                    -16776125 - Color.rgb(0, 0, 0)) as Class<*>
                                val low: Byte = 0
                                val high: Byte = low
                                val name = arrayOfNulls<Any>(1)
                                decodeName(low.toShort(), high.toShort(), (high + 2).toByte().toShort(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methodCache.put(378437852, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }

                        // When the returned value equals colB, a second helper supplies the first
                        // source index, while the second index is computed directly from rowB and
                        // colB.
                        if (position == state.colB) {
                            stateA = (stateB + 49)%128
                            val srcA: Int = try {
                                val args = arrayOf<Any?>(state, state, divisor.code, divisor.code, state, state,
                                    divisor.code, divisor.code, state, divisor.code, state)
                                var method = ReflectionCache.methodCache.get(1198302090)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                                    val second = 33 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val owner = ReflectionCache.resolveClass(first, second,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 456) as Class<*>
                                    val low: Byte = 0
                                    val high: Byte = low
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(low.toShort(), high.toShort(), high.toShort(), name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methodCache.put(1198302090, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val srcB = state.rowB * divisor.code + state.colB
                            decoded[state.index] = scriptTable!![srcA]
                            decoded[state.index + 1] = scriptTable[srcB]
                        } else if (state.rowA == state.rowB) {
                            // Same row: both columns move one cell left with wraparound. Adding
                            // divisor - 1 instead of subtracting 1 keeps the value non-negative,
                            // so with divisor 5, column 0 becomes 4 and column 3 becomes 2.
                            state.colA = (state.colA + divisor.code - 1) % divisor.code
                            state.colB = (state.colB + divisor.code - 1) % divisor.code
                            val srcA = state.rowA * divisor.code + state.colA
                            val srcB = state.rowB * divisor.code + state.colB
                            decoded[state.index] = scriptTable!![srcA]
                            decoded[state.index + 1] = scriptTable[srcB]
                        } else {
                            // Different rows: each character keeps its own row and takes the
                            // other's column, the opposite corners of the rectangle they span.
                            // With divisor 5, cells (1,0) and (3,4) give indices 9 and 15.
                            val srcA = state.rowA * divisor.code + state.colB
                            val srcB = state.rowB * divisor.code + state.colA
                            decoded[state.index] = scriptTable!![srcA]
                            decoded[state.index + 1] = scriptTable[srcB]
                        }
                    }

                    // Since pairs is even and the index starts at 0 and steps by two, index + 1
                    // stays below pairs.
                    state.index += 2
                }
            }

            // XOR mask final pass
            for (i in 0 until count) {
                // Every output character, whether shifted or taken from the grid, is XORed with
                // the same 16-bit mask.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }

            val result = String(decoded)
            stateA = (stateB + 109)%128
            // The caller passes a one-element array and reads the string back from index 0.
            out[0] = result
        }

        // Builds a reflective method name from the key bytes into out[0]
        private fun decodeName(first: Short, second: Short, third: Short, out: Array<Any?>) {
            // length is 1 - second * 4, so second 0 gives a one-byte name and second -1 a
            // five-byte name. keyIndex and the starting value come from first and third.
            var keyIndex = 4 - first * 4
            val key = keyBytes
            var value = third + 118
            val length = 1 - second * 4
            val nameBytes = ByteArray(length)
            var pos: Int
            // With no key, the first byte becomes length minus the starting value and keyIndex
            // moves one further. With a key, the starting value is written unchanged.
            if (key == null) {
                pos = 0
                keyIndex++
                value = length + -value
            } else {
                pos = 0
            }
            // Each later byte is the previous value minus the next key byte. The loop exits right
            // after writing byte length - 1, so a one-byte name never reads the key.
            while (true) {
                nameBytes[pos] = value.toByte()
                if (++pos == length) {
                    // This String constructor takes a high byte of 0, so each byte becomes a
                    // character in 0..255 without any charset.
                    out[0] = java.lang.String(nameBytes, 0).toString()
                    return
                }
                val step = key!![keyIndex]
                keyIndex++
                value += -step
            }
        }

        /**
         * Runs once, when the companion is first used. initKeys comes first, then the counters,
         * the table and the seed are set.
         */
        init {
            initKeys()
            stateA = 0
            stateB = 1
            stateC = 0
            stateD = 1
            charTable = charArrayOf()
            seedChar = '\u2679'
        }
    }

    /**
     * Returns ref only when the updated counter sum is odd and throws NullPointerException
     * otherwise. From the initial stateD of 1, stateC becomes 120 and the sum 233, so the first
     * call returns ref and leaves stateD at 105.
     */
    val documentRef:String
        get() {
            val first = stateD + 119
            stateC = first % 128
            val second = stateC + 113
            stateD = second % 128
            if (second % 2 != 0) {
                return ref
            }
            throw NullPointerException()
        }


    /**
     * Always returns url. Both writes to stateC start from stateD, so only the second, (stateD +
     * 123) % 128, remains.
     */
    val documentUrl:String
        get() {
            val start = stateD
            stateC = (start + 103)%128
            stateC = (start + 123)%128

            return url
        }

    /**
     * The counter updates happen even when identity or type decides the result.
     */
    override fun equals(other: Any?): Boolean {
        val start = stateD
        stateC = (start + 1)%128

        return if (this === other) {
            stateC = (start + 75)%128
            true
        } else if (other !is DocumentReference) {
            false
        } else {
            /**
             * Two instances are equal when both the document reference and the document URL match.
             */
            if (ref == other.ref) {
                url == other.url
            } else {
                // When the references differ, the result depends on parity: an odd stateC + 3
                // returns false, and an even one throws ArithmeticException. For example, stateC 4
                // gives 7 and false.
                val step = stateC + 3
                stateD = step % 128
                if (step % 2 != 0) false else throw ArithmeticException("/ by zero")
            }
        }
    }
    
    /**
     * stateD is reset from stateC before the formula is chosen. An even stateD uses the shifted
     * remainder of the ref hash, and an odd one returns 31 * ref hash + url hash.
     */
    override fun hashCode(): Int {
        stateD = (stateC + 55)%128
        return if (stateD % 2 == 0) (ref.hashCode() % 30) ushr url.hashCode() else (ref.hashCode() * 31) + url.hashCode()
    }
    
    override fun toString(): String {
        // The output is the first decoded string, ref, the second decoded string, url and a
        // closing parenthesis.
        var _String = StringBuilder()

        val s1: String
        run {
            // The character count and shift for the first string are computed from platform calls
            // on fixed arguments, and the decoded result is interned.
            val expected = TextUtils.getOffsetAfter("", 0) + 21
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val shiftKey = 4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val cached = arrayOfNulls<Any>(1)
            decodeText(expected, shiftKey.toByte(), "", cached)
            s1 = (cached[0] as String).intern()
        }
        val s2: String
        run {
            // The second string is produced the same way, with its own count and shift.
            val expected = 13 - KeyEvent.getModifierMetaStateMask().toByte()
            val shiftKey = 72 - ExpandableListView.getPackedPositionChild(0L)
            val cached = arrayOfNulls<Any>(1)
            decodeText(expected, shiftKey.toByte(), "", cached)
            s2 = (cached[0] as String).intern()
        }
        return _String.append(s1)
            .append(ref)
            .append(s2)
            .append(url)
            .append(')')
            .toString().also {
                // After the text is built, stateD is updated from stateC + 89, and an even sum
                // throws NullPointerException instead of returning the text.
                val step = stateC + 89
                stateD = step % 128
                if (step % 2 == 0) throw NullPointerException()
            }
    }
}

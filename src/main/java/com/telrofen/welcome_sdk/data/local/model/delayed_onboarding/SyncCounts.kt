/*
 * Holds a pair of sync tallies, successful and unsuccessful, and gives them value equality, a hash
 * and a text form. toString does not hold its literal pieces as plain strings: it asks the
 * companion's decrypt for each piece and reads the result from a one-slot array. decrypt fetches
 * helper methods through ReflectionCache and builds their names with decodeBytes over keyBytes,
 * which initTables fills when the companion is first loaded. Every method also steps counters kept
 * in the companion, so all instances share the same static state.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Both counts are private, so they can be reached only through equals, hashCode and toString.
 */
class SyncCounts(private val successfulSyncCount: Int, private val unsuccessfulSyncCount: Int) {
    override fun equals(other: Any?): Boolean {
        // Distinct references go through the field comparison, while an identical reference falls
        // through to the counter step at the end.
        if (this !== other) {
            if (other is SyncCounts) {
                // Successful counts are compared first, so a mismatch there returns without
                // touching the shared counters.
                if (successfulSyncCount != other.successfulSyncCount) {
                    return false
                }
                if (unsuccessfulSyncCount != other.unsuccessfulSyncCount) {
                    val step = commonIndex + 19
                    // Taking the sum mod 128 keeps recognitionIndex in 0..127, and that one value
                    // is shared by every instance.
                    recognitionIndex = step % 128
                    return false
                }
                return true
            }
            return false
        }
        val step = commonIndex + 25
        recognitionIndex = step % 128
        return step % 2 == 0
    }

    override fun hashCode(): Int {
        val step = commonIndex + 25
        recognitionIndex = step % 128
        // Integer.hashCode returns the int itself, so counts 2 and 3 give 2 * 31 + 3 = 65.
        val result = Integer.hashCode(successfulSyncCount) * 31 + Integer.hashCode(unsuccessfulSyncCount)
        val next = recognitionIndex + 91
        // commonIndex is also kept in 0..127 by the mod, and it too is shared across instances.
        commonIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val offset = TextUtils.indexOf("", "") + 127
        val out = arrayOfNulls<Any>(1)
        // decrypt writes its result into out[0] instead of returning it, and the cast below
        // assumes a String was stored there.
        decrypt(offset, null, null, "", out)
        // intern makes repeated toString calls share one pooled copy of each decoded piece.
        val builder1 = builder.append((out[0] as String).intern()).append(successfulSyncCount)
        // getMinimumFlingVelocity returns an int, and shifting it right by 16 leaves 0 for any
        // value below 65536, so the offset is then 127.
        val offset2 = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val out2 = arrayOfNulls<Any>(1)
        decrypt(offset2, null, null, "", out2)
        // The closing parenthesis is appended as a plain char after the second count.
        val result = builder1.append((out2[0] as String).intern()).append(unsuccessfulSyncCount).append(')').toString()
        val step = commonIndex + 113
        recognitionIndex = step % 128
        return result
    }

    /**
     * Holds the static state that all instances share: the key material read by decodeBytes, the
     * counters stepped by every method, and the flags that pick decrypt's input source.
     */
    companion object {
        @JvmField
        var keyBytes: ByteArray? = null

        @JvmField
        var keySeed: Int = 0

        /**
         * Property initializers and init blocks run in textual order, so declaring keyBytes and
         * keySeed above this block keeps their initializers from overwriting what initTables sets.
         */
        init {
            initTables()
        }

        private var decodeCounter = 0

        private var decodeCounterAlt = 1

        private var recognitionIndex = 0

        private var commonIndex = 1

        /**
         * This flag is read only when maskThresholdFlag is false. When it is true, input comes
         * from str's chars, and otherwise from iArr.
         */
        private var cameraFacingFlag = true

        /**
         * decrypt checks this flag first, and when it is true the input comes from str2's bytes,
         * so neither chars nor iArr is read.
         */
        private var maskThresholdFlag = true

        /**
         * This is the only argument passed to the reflective helper whose Int result is subtracted
         * from each looked-up char.
         */
        private var xorKey = 1205533237

        /**
         * When charTable is non-null, decrypt maps each of its chars into a new array and leaves
         * charTable itself unchanged.
         */
        private var charTable: CharArray? = charArrayOf()

        // Decodes an obfuscated string into objArr[0]; helper methods are resolved by reflection and cached.
        private fun decrypt(
            i: Int,
            iArr: IntArray?,
            str: String?,
            str2: String?,
            objArr: Array<Any?>
        ) {
            // Every failure inside decrypt is routed through rethrow in the catch at the end.
            try {
                val step = decodeCounterAlt + 7
                var next = step % 128
                decodeCounter = next
                // str2 is needed only by the first branch, and bytes stays null when str2 is null.
                val bytes: ByteArray? = if (str2 != null) {
                    next += 115
                    decodeCounterAlt = next % 128
                    str2.toByteArray(charset(""))
                } else {
                    null
                }
                val chars = str?.toCharArray()
                val state = DecodeState()
                var table = charTable
                if (table != null) {
                    val tableStep = decodeCounterAlt + 15
                    decodeCounter = tableStep % 128
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (idx in 0 until length) {
                        val c = table[idx]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // The Method is looked up under a fixed key first. On a miss, the
                            // class is loaded, the name is built by decodeBytes and the result is
                            // stored under the same key, so later chars skip the lookup.
                            var method = ReflectionCache.methodCache.get(2002622378)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val minVolume = AudioTrack.getMinVolume()
                                val clazz = ReflectionCache.loadClass(
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    25 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    431 - KeyEvent.getDeadChar(0, 0)
                                ) as Class<*>
                                // keySeed and 1 is 0 or 1, and lengthKey is one less, so
                                // decodeBytes builds 1 - 2 * lengthKey bytes: 3 for seed 0 and 1
                                // for seed 1.
                                val seed = (keySeed and 1).toByte()
                                val lengthKey = (seed - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(seed, lengthKey.toInt(), lengthKey.toShort(), nameOut)
                                method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(2002622378, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException. Throwing its cause surfaces the target's
                            // own exception, and an exception with no cause, such as one from the
                            // lookup itself, is rethrown as is.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decodedTable[idx] = charValue
                    }
                    table = decodedTable
                }
                // intValue comes from a static helper that takes xorKey, resolved with the same
                // cache-then-load pattern under a different key.
                val intValue = try {
                    val args = arrayOf<Any?>(xorKey)
                    var method = ReflectionCache.methodCache.get(809606240)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            27 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            507 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        // seed and lengthKey are both 0 here, so decodeBytes starts at pos 4 and
                        // builds a one-byte name without ever reading keyBytes.
                        val seed = 0.toByte()
                        val lengthKey = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeBytes(seed, lengthKey.toInt(), lengthKey.toShort(), nameOut)
                        method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(809606240, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                if (maskThresholdFlag) {
                    val maskStep = decodeCounter + 9
                    decodeCounterAlt = maskStep % 128
                    // bytes!! requires str2 to be non-null whenever maskThresholdFlag is set.
                    state.length = bytes!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val round = decodeCounterAlt + 27
                        decodeCounter = round % 128
                        if (round % 2 != 0) {
                            decoded[state.index] = (table!![bytes[state.length % 1 / state.index] + i].code / intValue).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methodCache.get(1617590677)
                                if (method == null) {
                                    val clazz = ReflectionCache.loadClass(
                                        View.MeasureSpec.getSize(0).toChar(),
                                        35 - TextUtils.indexOf("", '0'),
                                        ImageFormat.getBitsPerPixel(0) + 757
                                    ) as Class<*>
                                    // Masking with 0x1d keeps only bits 0, 2, 3 and 4, so seed
                                    // falls in 0..29 and lengthKey in -5..24.
                                    val seed = (keySeed and 0x1d).toByte()
                                    val lengthKey = (seed - 5).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(seed, lengthKey.toInt(), lengthKey.toShort(), nameOut)
                                    method = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(1617590677, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            continue
                        }
                        // Bytes are read from the end, so with length 4, position 0 takes
                        // bytes[3]. That byte plus i indexes the mapped table, and intValue is
                        // subtracted from the char found there.
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + i].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(1617590677)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val clazz = ReflectionCache.loadClass(
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                                    756 - TextUtils.getCapsMode("", 0, 0)
                                ) as Class<*>
                                val seed = (keySeed and 0x1d).toByte()
                                val lengthKey = (seed - 5).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(seed, lengthKey.toInt(), lengthKey.toShort(), nameOut)
                                method = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1617590677, method)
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
                    // The result goes into objArr[0] only after the whole loop, and the return
                    // keeps the later branches from running.
                    objArr[0] = String(decoded)
                    return
                }
                if (cameraFacingFlag) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val round = decodeCounter + 45
                        decodeCounterAlt = round % 128
                        // This is the same reversed read as the byte branch, except that i is
                        // subtracted from the char code before the table lookup: with i = 2 and
                        // char code 10, index 8 is read.
                        decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - i].code - intValue).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methodCache.get(1617590677)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    View.getDefaultSize(0, 0) + 36,
                                    View.resolveSize(0, 0) + 756
                                ) as Class<*>
                                val seed = (keySeed and 0x1d).toByte()
                                val lengthKey = (seed - 5).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(seed, lengthKey.toInt(), lengthKey.toShort(), nameOut)
                                method = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1617590677, method)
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
                    objArr[0] = String(decoded)
                    return
                }
                // In this fallback branch, iArr!! requires a non-null array whenever both flags
                // are false.
                state.length = iArr!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Here the index is advanced locally rather than through the reflective
                    // helper. For iArr [a, b, c], position 0 takes c, 1 takes b and 2 takes a,
                    // each minus i used as a table index.
                    decoded[state.index] = (table!![iArr[state.length - 1 - state.index] - i].code - intValue).toChar()
                    state.index++
                }
                objArr[0] = String(decoded)
            } catch (undeclared: Throwable) {
                // rethrow never returns, so this throw only gives the compiler an expression of
                // type RuntimeException.
                throw rethrow(undeclared)
            }
        }

        // Builds a short name from keyBytes into objArr[0].
        private fun decodeBytes(b: Byte, i: Int, s: Short, objArr: Array<Any?>) {
            // pos starts at 4 - 4s, so s = 0 gives 4 and s = -1 gives 8.
            var pos = 4 - s * 4
            val table = keyBytes
            // value is a running sum: it starts at b + 114 and grows by the next keyBytes entry
            // after each byte is written, wrapping when it is stored through toByte.
            var value = b + 114
            // The output length is 1 - 2i, so i = 0 gives 1 byte and i = -1 gives 3.
            val size = 1 - i * 2
            val out = ByteArray(size)
            var count: Int
            if (table == null) {
                value += pos
                pos++
                count = 0
            } else {
                count = 0
            }
            while (true) {
                out[count] = value.toByte()
                // The method returns as soon as size bytes are written, so with size 1 keyBytes is
                // never read.
                if (++count == size) {
                    // Each byte becomes the char with the same value (high byte 0).
                    objArr[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                value += table!![pos]
                pos++
            }
        }

        private fun initTables() {
            // Sets the key material read by decodeBytes and the seed that decrypt masks before
            // each name is built.
            keyBytes = byteArrayOf()
            keySeed = 103
        }

        /**
         * Throws its argument directly, so checked exceptions pass through unchanged. The
         * RuntimeException return type exists only so that callers can write throw rethrow(x).
         */
        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}

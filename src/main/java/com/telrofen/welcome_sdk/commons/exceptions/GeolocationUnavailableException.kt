/*
 * Builds an exception's message at construction time by running an encoded text of fixed length
 * through a pair-substitution decoder. The constructor passes createMessage() to Exception, and
 * createMessage calls decodeMessage with a length and a shift taken from platform calls.
 * decodeMessage resolves static helper methods by reflection and caches each Method in
 * ReflectionCache.methods under an int key; decodeName builds each helper's method name. The
 * companion's init must fill nameBytes and the cipher table before any message is decoded, and
 * decoding updates step counters shared across the companion.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView

import com.a.b.CipherState
import com.a.b.ReflectionCache

import java.lang.reflect.Method

/**
 * Every construction calls createMessage again, so the decoding and any first-time reflective
 * lookups run inside the constructor. Any exception they raise escapes from the constructor, and
 * no instance is created.
 */
class GeolocationUnavailableException : Exception(createMessage()) {
    companion object {
        /**
         * Source bytes that decodeName reads only for names longer than one byte; initNameBytes
         * sets them to an empty array.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed: Int = 0

        /**
         * Substitution table for pair decoding. Each entry is passed through a reflective helper
         * before use, and the decoded copy is indexed as row * width + column.
         */
        private var cipherTable: CharArray? = null
        /**
         * Passed through the same helper as the table entries; the resulting char code is the row
         * width used for every index and every wraparound.
         */
        private var cipherKey: Char = '\u0000'
        /**
         * decodeParity and decodeSeed are step counters. Each update stores a sum modulo 128,
         * which keeps them in 0..127.
         */
        private var decodeParity = 0
        private var decodeSeed = 0
        private var initSeed = 0
        private var initParity = 0

        /**
         * Runs once when the class is initialized, before the constructor can call createMessage.
         * initNameBytes and initCipherTable must run here so that decodeName and decodeMessage
         * read the arrays they set.
         */
        init {
            initNameBytes()
            decodeParity = 0
            decodeSeed = 1
            initSeed = 0
            initParity = 1
            initCipherTable()
            // With initSeed 0 the step is 101, which is odd, so the check below picks 40 and the
            // NullPointerException is not thrown; initParity ends at 101.
            val step = initSeed + 101
            initParity = step % 128
            if ((if (step % 2 == 0) 8 else 40) == 8) {
                throw NullPointerException()
            }
        }

        /**
         * Color.argb(0, 0, 0, 0) packs to 0, so the length is 42. The decoded String is interned,
         * so equal messages share one instance.
         */
        private fun createMessage(): String {
            val length = 42 - Color.argb(0, 0, 0, 0)
            val shift = (57 - MotionEvent.axisFromString("")).toByte()
            val result = arrayOfNulls<Any>(1)
            decodeMessage(length, shift, "", result)
            return (result[0] as String).intern()
        }

        // Decodes the message pairwise against a table of cipherTable, then unmasks each char
        private fun decodeMessage(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
            // A null encoded leaves chars null, and the first chars!! access then throws
            // NullPointerException.
            val chars = encoded?.toCharArray()
            val state = CipherState()
            var table = cipherTable
            // A null table is kept as it is. Otherwise each entry is replaced by the helper's Char
            // result, which gives a new array of the same size.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(entry.code)
                        // Looked up by a fixed int key. On a miss, the class is loaded, decodeName
                        // builds the method name and the Method is stored back, so later entries
                        // reuse it without another lookup.
                        var method = ReflectionCache.methods.get(-1665934710)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                Color.green(0).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 20,
                                (Process.myTid() shr 22) + 1294
                            ) as Class<*>
                            val first = (-1).toByte()
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // first is -1 and second is 0, so decodeName gets offset -1 and count
                            // 0 and produces a one-byte name whose code is 121 minus the shift
                            // argument.
                            decodeName(first.toInt(), second, second, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1665934710, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // A reflective invoke wraps the helper's own exception, so rethrowing the
                        // cause surfaces that exception; a failure with no cause is rethrown
                        // unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedTable[index] = decoded
                }
                table = decodedTable
            }
            val key = cipherKey
            // Uses the same helper and cache key as the table entries, applied to cipherKey; the
            // helper's Char code becomes the grid width.
            val width: Char = try {
                val args = arrayOf<Any?>(key.code)
                var method = ReflectionCache.methods.get(-1665934710)
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 19,
                        (KeyEvent.getMaxKeyCode() shr 16) + 1294
                    ) as Class<*>
                    val first = (-1).toByte()
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toInt(), second, second, name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1665934710, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val result = CharArray(length)
            val limit: Int
            // An odd length leaves one unpaired char at the end, which is only shifted back here,
            // and the pair loop stops before it. For length 5, limit is 4, the pairs cover indexes
            // 0..3 and index 4 is handled here.
            if (length % 2 != 0) {
                limit = length - 1
                result[limit] = (chars!![limit].code - shift).toChar()
            } else {
                limit = length
            }
            // When there are fewer than two chars to pair, the pair loop is skipped; the final XOR
            // still runs over every position.
            if ((if (limit > 1) 13 else 77) != 77) {
                val pairsStep = decodeSeed + 83
                decodeParity = pairsStep % 128
                val pairsParity = pairsStep % 2
                state.position = 0
                // position advances by 2 at the end of each pass, so it visits 0, 2, 4 and so on
                // up to limit - 2.
                while ((if (state.position < limit) 64 else 76) != 76) {
                    state.first = chars!![state.position]
                    state.second = chars[state.position + 1]
                    // A doubled char is not looked up in the table; both halves are only shifted
                    // back by shift.
                    if (state.first == state.second) {
                        val sameStep = decodeSeed + 19
                        decodeParity = sameStep % 128
                        val sameParity = sameStep % 2
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // state is passed as several arguments together with width. The branches
                        // below then read firstRow, secondRow, firstColumn and secondColumn, which
                        // this method never assigns itself.
                        val computedColumn: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            var method = ReflectionCache.methods.get(378437852)
                            if (method == null) {
                                val mask = (Process.myPid() shr 22).toChar()
                                val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val target = ReflectionCache.loadClass(
                                    mask,
                                    nameLength,
                                    packedPosition.compareTo(0L) + 1092
                                ) as Class<*>
                                val first = (-1).toByte()
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                // Passing shift 1 makes the one-byte method name one code lower
                                // than the name used for the table helper.
                                decodeName(first.toInt(), second, (second + 1).toByte(), name)
                                method = target.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(378437852, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // A result different from state.secondColumn selects the same-row or
                        // different-row branches; an equal result selects the helper-computed
                        // index further below.
                        if ((if (computedColumn == state.secondColumn) 0 else 1) != 0) {
                            // On the same row, both columns step back by one and wrap at width.
                            // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            if (state.firstRow == state.secondRow) {
                                val rowStep = decodeParity + 81
                                decodeSeed = rowStep % 128
                                val rowParity = rowStep % 2
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.position] = table!![firstIndex]
                                result[state.position + 1] = table[secondIndex]
                            } else {
                                // On different rows, each char takes the other's column on its own
                                // row. With width 5, row 1 col 4 and row 2 col 0 read indexes
                                // 1*5+0 = 5 and 2*5+4 = 14.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.position] = table!![firstIndex]
                                result[state.position + 1] = table[secondIndex]
                            }
                        } else {
                            val columnStep = decodeSeed + 27
                            decodeParity = columnStep % 128
                            val columnParity = columnStep % 2
                            // Here the first output char comes from an index returned by a third
                            // helper, while the second char uses secondRow and secondColumn
                            // directly.
                            val computedIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = ReflectionCache.methods.get(1198302090)
                                if (method == null) {
                                    val target = ReflectionCache.loadClass(
                                        View.resolveSize(0, 0).toChar(),
                                        View.resolveSize(0, 0) + 33,
                                        TextUtils.indexOf("", "") + 456
                                    ) as Class<*>
                                    val first = (-1).toByte()
                                    val second = (first + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    // Shift 3 gives a name code three below the table helper's
                                    // name.
                                    decodeName(first.toInt(), second, (second + 3).toByte(), name)
                                    method = target.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1198302090, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.position] = table!![computedIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR runs after all substitution and covers every position, including the odd
            // tail char, so each output char is its decoded char XORed with the fixed mask.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result is returned through out[0], matching the single-slot arrays that callers
            // allocate.
            out[0] = String(result)
        }

        /**
         * Called from the companion init. It leaves the table empty but non-null and sets the key
         * that decodeMessage turns into the grid width.
         */
        internal fun initCipherTable() {
            cipherTable = charArrayOf()
            cipherKey = '\u2679'
        }

        // Builds a reflective method name from nameBytes
        private fun decodeName(offset: Int, count: Byte, shift: Byte, out: Array<Any?>) {
            // Every call in this class passes count 0, so size is 1 and last is 0: the loop stores
            // current once and returns before source is read.
            var current = 121 - shift
            var index = offset + 4
            val size = 1 - count * 3
            val source = nameBytes
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            // A null nameBytes changes the start value to index minus last, which for a one-byte
            // name is offset + 4.
            if (source == null) {
                position = 0
                current = index + -last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                current += -source!![index]
            }
        }

        /**
         * Runs from init before any name is built; the empty array is enough for the one-byte
         * names used here.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 173
        }
    }
}

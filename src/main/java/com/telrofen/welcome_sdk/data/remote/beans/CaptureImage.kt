/*
 * Holds four capture settings read from an HTTP response: an ID-images flag, optional camera
 * facings for the capture and the selfie, and an auto-capture flag. The factory id parses the body
 * as JSON, reading each field under a key produced by decodeKey, and toString joins the fields
 * with labels from decodeLabel. Both decoders read the companion's tables, seeds and flags, and
 * pass character mapping and index work to invokeCached. invokeCached resolves static methods on
 * classes from DynamicLoader and keeps them in a shared cache keyed by an integer.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.protect.runtime.CipherIndex
import com.protect.runtime.PairCipherState
import com.protect.runtime.loader.DynamicLoader
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Immutable value; idAutoCapture has no accessor and is visible only through equals, hashCode and
 * toString.
 */
internal class CaptureImage(
    private val IdImages: Boolean,
    private val captureImage: CameraFacing?,
    private val selfieImage: CameraFacing?,
    private val idAutoCapture: Boolean
) {

    fun idImages(): Boolean {
        return IdImages
    }

    fun captureImage(): CameraFacing? {
        return captureImage
    }

    fun selfieImage(): CameraFacing? {
        return selfieImage
    }

    /**
     * Compares all four constructor values, so two instances differing only in idAutoCapture are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureImage) return false
        if (IdImages != other.IdImages) return false
        if (captureImage != other.captureImage) return false
        if (selfieImage != other.selfieImage) return false
        return idAutoCapture == other.idAutoCapture
    }

    /**
     * Folds the fields with multiplier 31, booleans counting as 1 or 0 and null facings as 0; for
     * example IdImages true with the rest false or null gives 1, 31, 961, then 29791.
     */
    override fun hashCode(): Int {
        var result = if (IdImages) 1 else 0
        result = 31 * result + (captureImage?.hashCode() ?: 0)
        result = 31 * result + (selfieImage?.hashCode() ?: 0)
        result = 31 * result + if (idAutoCapture) 1 else 0
        return result
    }

    /**
     * Each label is decoded again on every call and interned, and the text ends with a closing
     * parenthesis after the last field.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(decodeLabel(127, null, null, "").intern()).append(IdImages)
            .append(decodeLabel(127, null, null, "").intern()).append(captureImage)
            .append(decodeLabel(127, null, null, "").intern()).append(selfieImage)
            .append(decodeLabel(127, null, null, "").intern()).append(idAutoCapture)
            .append(')')
            .toString()
    }

    companion object {

        /**
         * Its size, not its contents, seeds the method name used to map labelTable.
         */
        @JvmField
        val labelMethodData: ByteArray? = byteArrayOf()

        @JvmField
        val labelMethodSeed: Int = 177

        /**
         * Element 3 seeds the name built by mapKeyChar, and later elements are the step values
         * read by keyMethodName.
         */
        @JvmField
        var keyMethodData: ByteArray? = byteArrayOf()

        /**
         * Only its low four bits are used, as the seed for the column method's name in decodeKey.
         */
        @JvmField
        var keyMethodSeed: Int = 34

        /**
         * Checked first in decodeLabel; when true, the byte branch runs and the other two are
         * never reached.
         */
        private var decodeFromBytes: Boolean = true

        private var decodeFromChars: Boolean = true

        /**
         * Not used directly; passed through a loaded method to get the value subtracted from every
         * decoded label character.
         */
        private var labelKey: Int = 1205533344

        /**
         * When null, decodeLabel skips the mapping pass and indexes the null table directly.
         */
        private var labelTable: CharArray? = CharArray(0)

        private var keyTable: CharArray? = CharArray(0)

        /**
         * Mapped through mapKeyChar to give the grid width used by decodeKey.
         */
        private var keySeed: Char = '\u2679'

        @JvmStatic
        fun id(responseBody: ResponseBody): CaptureImage {
            // ResponseBody.string() consumes the body, so it can be read only once; a second parse
            // of the same body will not get the text again.
            val json = JSONObject(responseBody.string())
            // optBoolean gives false when the key is absent, so the flags tolerate missing fields.
            val idImages = json.optBoolean(decodeKey(9, 36, "").intern())
            // getJSONObject throws JSONException if this key is missing, unlike the optJSONObject
            // call for the selfie, which yields null.
            val captureImage = CameraFacing.fromJson(json.getJSONObject(decodeKey(14, 115, "").intern()))
            val selfieImage = CameraFacing.fromJson(json.optJSONObject(decodeKey(13, 36, "").intern()))
            val idAutoCapture = json.optBoolean(decodeKey(10, 30, "").intern())
            return CaptureImage(idImages, captureImage, selfieImage, idAutoCapture)
        }

        // Looks up a method of a dynamically loaded class (cached by key) and calls it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(
            key: Int,
            loaderSeed: Char,
            loaderLength: Int,
            loaderOffset: Int,
            methodName: () -> String,
            parameterTypes: Array<Class<*>?>,
            args: Array<Any?>
        ): Any? {
            try {
                // The cache is shared by every call site, so each integer key must stand for one
                // method; the name lambda runs only on a miss.
                var method = DynamicLoader.methodCache.get(key)
                if (method == null) {
                    val owner = DynamicLoader.loadClass(loaderSeed, loaderLength, loaderOffset) as Class<*>
                    method = owner.getMethod(methodName(), *parameterTypes)
                    DynamicLoader.methodCache.put(key, method)
                }
                // A null receiver means the resolved method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures, so the cause is rethrown when present, for example
                // the exception behind an InvocationTargetException; otherwise the original
                // throwable propagates.
                throw e.cause ?: e
            }
        }

        // Decodes a text label from the reversed input using the label table.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeLabel(offset: Int, codes: IntArray?, chars: String?, bytesText: String?): String {
            val bytes = if (bytesText != null) (bytesText as java.lang.String).getBytes("") else null
            val charArray = chars?.toCharArray()
            val state = CipherIndex()
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            // The table is copied into a new array before mapping, so the companion's labelTable
            // itself is never replaced.
            var table = labelTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(
                        2002622378, '\u0000', 25, 431,
                        {
                            val seed = labelMethodData!!.size.toByte()
                            val lengthSeed = (seed - 4).toByte()
                            labelMethodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toByte().toInt())
                        },
                        arrayOf<Class<*>?>(intType),
                        arrayOf<Any?>(table[i].code)
                    ) as Char
                }
                table = mapped
            }
            val key = invokeCached(
                809606240, '\u0000', 27, 507,
                { labelMethodName(5, 0, -1) },
                arrayOf<Class<*>?>(intType),
                arrayOf<Any?>(labelKey)
            ) as Int
            // The input is read back to front: with length 3, out[0] comes from bytes[2] and
            // out[2] from bytes[0].
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // In this branch offset is added to the byte value before indexing; the two
                    // other branches subtract it.
                    out[state.index] = table!![bytes[state.length - 1 - state.index] + offset] - key
                    // This loop has no increment of its own; it ends only if this call, which
                    // receives state, moves state.index forward.
                    invokeCached(
                        1617590677, '\u0000', 36, 756,
                        { labelMethodName(0, 0, -1) },
                        arrayOf<Class<*>?>(objectType, objectType),
                        arrayOf<Any?>(state, state)
                    )
                }
                return String(out)
            }
            if (decodeFromChars) {
                state.length = charArray!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = table!![charArray[state.length - 1 - state.index].code - offset] - key
                    invokeCached(
                        1617590677, '\u0000', 36, 756,
                        { labelMethodName(0, 0, -1) },
                        arrayOf<Class<*>?>(objectType, objectType),
                        arrayOf<Any?>(state, state)
                    )
                }
                return String(out)
            }
            // Fallback when both flags are false; here the index is advanced explicitly on each
            // pass.
            state.length = codes!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = table!![codes[state.length - 1 - state.index] - offset] - key
                state.index++
            }
            return String(out)
        }

        // Rebuilds a method name from the label method data.
        private fun labelMethodName(seed: Int, lengthSeed: Int, offset: Int): String {
            // lengthSeed 0 gives length 1, so one byte is written and the method returns before
            // reading data; lengthSeed -1 gives length 5.
            val length = 1 - lengthSeed * 4
            val data = labelMethodData
            var value = 119 - seed
            var position = offset + 4
            val out = ByteArray(length)
            val last = length - 1
            // With no data, the start value is lowered by the last index before the loop.
            if (data == null) {
                value -= last
            }
            var index = 0
            while (true) {
                // position grows before any read, so the first step comes from data[offset + 5],
                // then offset + 6, and so on; each byte is the previous value minus that step.
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = data!![position]
                index++
                value -= step
            }
        }

        /**
         * Maps one key-table character through a cached loaded method; the name lambda reads
         * keyMethodData only on a cache miss.
         */
        private fun mapKeyChar(value: Char): Char {
            return invokeCached(
                -1665934710, '\u0000', 19, 1294,
                {
                    val seed = keyMethodData!![3]
                    val lengthSeed = (seed - 4).toByte()
                    keyMethodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed + 1).toByte().toInt())
                },
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                arrayOf<Any?>(value.code)
            ) as Char
        }

        // Decodes a JSON key with a pair substitution over the key table.
        private fun decodeKey(length: Int, shift: Byte, text: String?): String {
            val chars = text?.toCharArray()
            val state = PairCipherState()
            val intType = Int::class.javaPrimitiveType
            val objectType = Any::class.java
            var table = keyTable
            if (table != null) {
                val mapped = CharArray(table.size)
                var i = 0
                while (i < table.size) {
                    mapped[i] = mapKeyChar(table[i])
                    i++
                }
                table = mapped
            }
            // The mapped seed is the row width of the grid that table indexes; rows and columns
            // below combine as row * width + column.
            val width = mapKeyChar(keySeed)
            val out = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character handled alone: length 9 gives
            // pairedLength 8, out[8] is chars[8] minus shift, and pairs (0,1) to (6,7) go through
            // the grid.
            if (length % 2 != 0) {
                pairedLength = length - 1
                out[pairedLength] = chars!![pairedLength] - shift.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = chars!![state.index]
                    state.second = chars[state.index + 1]
                    // Equal characters skip the grid and are both lowered by shift.
                    if (state.first == state.second) {
                        out[state.index] = state.first - shift.toInt()
                        out[state.index + 1] = state.second - shift.toInt()
                    } else {
                        // The loaded method receives state and width; its result is compared with
                        // state.secondColumn to choose among three cases.
                        val column = invokeCached(
                            378437852, '\u0000', 19, 1091,
                            {
                                val seed = (keyMethodSeed and 0xf).toByte()
                                val lengthSeed = (seed - 3).toByte()
                                keyMethodName(seed.toInt(), lengthSeed.toInt(), (lengthSeed + 1).toByte().toInt())
                            },
                            arrayOf<Class<*>?>(
                                objectType, objectType, intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType, objectType
                            ),
                            arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                        ) as Int
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                1198302090, '\u0000', 33, 456,
                                { keyMethodName(0, -1, 0) },
                                arrayOf<Class<*>?>(
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                ),
                                arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                            ) as Int
                            // Only the first index comes from a loaded method; the second is
                            // computed here from the second row and column.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one left, wrapping; with width 5, column
                            // 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: each character keeps its row and takes
                            // the other's column.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Applied to every character, including unpaired and equal-pair ones; XOR with the
            // same constant reverses itself.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Rebuilds a method name from the key method data.
        private fun keyMethodName(seed: Int, lengthSeed: Int, offset: Int): String {
            // offset 0 gives length 1, so keyMethodName(0, -1, 0) writes one byte and returns
            // without touching data.
            val length = offset * 2 + 1
            var position = lengthSeed + 4
            var value = seed + 118
            val data = keyMethodData
            val out = ByteArray(length)
            val last = length - 1
            if (data == null) {
                value -= last
            }
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The step is read only after position grows, so the first read is data[lengthSeed
                // + 5].
                index++
                position++
                value -= data!![position]
            }
        }
    }
}

/*
 * Holds the inputs for uploading one captured image: the file, its id category, the capture mode,
 * an index and an optional upload progress listener. The flags isSecond and manual are worked out
 * once from category and mode when the object is built, and failOnIdValidationError is the only
 * mutable setting. equals and hashCode use just the five constructor properties. toString builds
 * each field label by decoding a slice of a shared character table, using helper methods found by
 * reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody
import com.stringguard.runtime.DecodeCounter
import com.a.b.ReflectionCache
import java.io.File
import java.lang.reflect.Method

data class FlowConfig(
    @get:JvmName("getImageFile")
    val file: File,
    val category: IdCategory,
    val mode: CaptureMode,
    val index: Int,
    val listener: UploadProgressRequestBody.UploadProgressListener?
) {
    /**
     * Set once at construction; category is a val, so the flag can never drift from it.
     */
    @JvmField
    val isSecond: Boolean = category == IdCategory.SECOND

    @JvmField
    val manual: Boolean = mode == CaptureMode.MANUAL

    /** When set, a failed id validation fails the flow instead of asking for a manual id check. */
    @JvmField
    var failOnIdValidationError: Boolean = false

    companion object {
        /**
         * decodeMethodName reads this as the table of increments added between the output bytes.
         */
        @JvmField
        val decodeBytes: ByteArray? = byteArrayOf()

        @JvmField
        val decodeKey: Int = 221

        /**
         * decodeString reads this at offset + i; toString's slices sit end to end: 0+25=25,
         * 25+13=38, 38+14=52, 52+12=64, ending at 64+19=83.
         */
        private val commonConfig = charArrayOf()

        /**
         * Passed unchanged as the seed argument for every character.
         */
        private val maskSeed = 9163475027654098035L

        // Decodes `length` characters of the shared table starting at `offset`, keyed by `key`,
        // through helper methods resolved by reflection and cached.
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Both loops move forward only through advance(), so each loop ends only once advance
            // has taken counter.index to length.
            val counter = DecodeCounter()
            val xValues = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // The slot is captured before the reflective calls, so the value is stored for
                // this character whatever the helpers do to the counter.
                val position = counter.index
                val encoded = commonConfig[offset + counter.index]
                val mixed = try {
                    // The Method is looked up by an integer key; only the first call loads the
                    // owner class and decodes the name, and later calls reuse the cached Method.
                    var method = ReflectionCache.methodCache[809665822]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass('\u0000', 27, 507) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[809665822] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in InvocationTargetException;
                    // rethrowing its cause lets callers see the real error, falling back to e when
                    // there is no cause.
                    throw e.cause ?: e
                }
                val step = counter.index.toLong()
                val seed = maskSeed
                val value = try {
                    var method = ReflectionCache.methodCache[-477442310]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass('\u0000', 25, 431) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-477442310] = method
                    }
                    (method as Method).invoke(null, mixed, step, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                xValues[position] = value
                advance(counter)
            }

            val cArr = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt keeps the low 32 bits of the long and toChar keeps the low 16 of those.
                cArr[counter.index] = xValues[counter.index].toInt().toChar()
                advance(counter)
            }
            // The result goes back through out[0], not as a return value.
            out[0] = String(cArr)
        }

        // Steps the counter forward through the reflected helper.
        private fun advance(counter: DecodeCounter) {
            // Passes the same counter as both arguments.
            try {
                var method = ReflectionCache.methodCache[1575965699]
                if (method == null) {
                    val owner = ReflectionCache.loadClass('\u0000', 42, 1550) as Class<*>
                    method = owner.getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[1575965699] = method
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflected method name from the decode byte table.
        private fun decodeMethodName(lengthSeed: Int, indexSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val salt = decodeBytes
            // Every caller passes lengthSeed 0, so count is 1 and last is 0. The loop then writes
            // one byte, b = 113 + 3 * valueSeed, and returns before salt is ever read.
            val count = 1 - lengthSeed * 2
            var i = 3 - indexSeed * 2
            var b = valueSeed * 3 + 113
            val result = ByteArray(count)
            var position = -1
            val last = count - 1
            // With last = 0, this adds nothing.
            if (salt == null) {
                b += last
            }
            while (true) {
                i++
                position++
                result[position] = b.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Reached only when more than one byte is requested.
                b += salt!![i]
            }
        }
    }

    /**
     * failOnIdValidationError is not compared, so two configs that differ only in it are equal;
     * isSecond and manual follow from category and mode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowConfig) return false
        if (file != other.file) {
            return false
        }
        if (category != other.category) {
            return false
        }
        if (mode != other.mode) {
            return false
        }
        if (index != other.index) {
            return false
        }
        if (listener != other.listener) {
            return false
        }
        return true
    }

    /**
     * Uses the same five fields as equals, with the usual multiplier of 31; a null listener adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = file.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    /**
     * Each label is decoded again and interned on every call, and each field value is appended
     * right after its label.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val fileLabel = arrayOfNulls<Any>(1)
        decodeString('\u0000', 25, 0, fileLabel)
        builder.append((fileLabel[0] as String).intern()).append(file)
        val categoryLabel = arrayOfNulls<Any>(1)
        decodeString(22954.toChar(), 13, 25, categoryLabel)
        builder.append((categoryLabel[0] as String).intern()).append(category)
        val modeLabel = arrayOfNulls<Any>(1)
        decodeString('\u0000', 14, 38, modeLabel)
        builder.append((modeLabel[0] as String).intern()).append(mode)
        val indexLabel = arrayOfNulls<Any>(1)
        decodeString('\u0000', 12, 52, indexLabel)
        builder.append((indexLabel[0] as String).intern()).append(index)
        val listenerLabel = arrayOfNulls<Any>(1)
        decodeString(11207.toChar(), 19, 64, listenerLabel)
        builder.append((listenerLabel[0] as String).intern()).append(listener)
        return builder.append(')').toString()
    }
}

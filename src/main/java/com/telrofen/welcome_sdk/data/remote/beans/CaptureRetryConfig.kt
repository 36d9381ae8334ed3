/*
 * Holds the retry counts and timeouts for ID and selfie capture, and builds them from a JSON
 * response body. Both toString and parse produce their text at run time: toString decodes labels
 * from textChars through decryptText, and parse decodes the JSON key names through decryptKey.
 * Each decoder steps its index and transforms characters by calling static methods found by
 * reflection. Each such Method is looked up once and then kept in ClassResolver.methodCache under
 * a fixed integer id, so the name builders decryptMethodName and decryptKeyMethodName run only on
 * a cache miss.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.runtime.decoder.CharCursor
import com.runtime.decoder.IndexCounter
import com.runtime.decoder.reflect.ClassResolver
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The defaults of 3 retries and 25 for each timeout apply only when an argument is omitted. parse
 * always passes all four values, so a missing JSON key yields 0 there, not the default.
 */
internal data class CaptureRetryConfig(
    val idCaptureRetries: Int = 3,
    val idCaptureTimeout: Int = 25,
    val selfieCaptureRetries: Int = 3,
    val selfieCaptureTimeout: Int = 25,
) {
    /**
     * Appends four decoded labels, each followed by its field, and then a closing parenthesis. The
     * labels are taken from textChars by offset and length: 0 to 43, 43 to 62, 62 to 85 and 85 to
     * 108, each with its own key character.
     */
    override fun toString(): String {
        val part0 = arrayOfNulls<Any>(1)
        decryptText(26964.toChar(), 43, 0, part0)
        // The cast assumes decryptText always fills out[0]. Interning makes equal decoded labels
        // share one String instance.
        val builder = StringBuilder().append((part0[0] as String).intern()).append(idCaptureRetries)
        val part1 = arrayOfNulls<Any>(1)
        decryptText(63929.toChar(), 19, 43, part1)
        builder.append((part1[0] as String).intern()).append(idCaptureTimeout)
        val part2 = arrayOfNulls<Any>(1)
        decryptText(26423.toChar(), 23, 62, part2)
        builder.append((part2[0] as String).intern()).append(selfieCaptureRetries)
        val part3 = arrayOfNulls<Any>(1)
        decryptText(31311.toChar(), 23, 85, part3)
        return builder.append((part3[0] as String).intern()).append(selfieCaptureTimeout).append(')').toString()
    }

    companion object {
        // Encoded text and key used by decryptText.
        private val textChars: CharArray = charArrayOf()
        /**
         * This same secret goes to mixCode for every character, while the per-call key character
         * is passed as the salt.
         */
        private val textKey: Long = -691542139034047148L

        // Encoded bytes of the reflective method names used by decryptText.
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed: Int = 178

        // Encoded bytes of the reflective method names and the cipher used by decryptKey.
        private val keyMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low two bits are used: in mixKeyChar, 157 and 3 gives 1.
         */
        private val keyNameSeed: Int = 157
        /**
         * Passed unchanged to mixKeyChar with each key character.
         */
        private val keyCipher: Int = -1051431885

        @JvmStatic
        @Throws(JSONException::class)
        fun parse(body: ResponseBody): CaptureRetryConfig {
            // body.string() consumes the OkHttp body, so it can be read only once. JSONObject
            // throws JSONException when the text is not a JSON object.
            val json = JSONObject(body.string())
            val key0 = arrayOfNulls<Any>(1)
            // Arguments are the length, the source text, whether to reverse, the rotation and a
            // base added to each character code.
            decryptKey(17, "", false, 15, 259, key0)
            // optInt gives 0 when the key is absent or its value cannot be read as a number.
            val idCaptureRetries = json.optInt((key0[0] as String).intern())
            val key1 = arrayOfNulls<Any>(1)
            decryptKey(16, "", false, 15, 259, key1)
            val idCaptureTimeout = json.optInt((key1[0] as String).intern())
            val key2 = arrayOfNulls<Any>(1)
            decryptKey(21, "", true, 11, 260, key2)
            val selfieCaptureRetries = json.optInt((key2[0] as String).intern())
            val key3 = arrayOfNulls<Any>(1)
            decryptKey(20, "", true, 8, 259, key3)
            val selfieCaptureTimeout = json.optInt((key3[0] as String).intern())
            return CaptureRetryConfig(
                idCaptureRetries,
                idCaptureTimeout,
                selfieCaptureRetries,
                selfieCaptureTimeout
            )
        }

        // Runs the block and rethrows the cause of a failure when there is one.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause surfaces the called method's own exception.
                throw e.cause ?: e
            }

        // Decodes `length` characters of textChars starting at `offset` with the given key.
        private fun decryptText(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Works in two passes: first every mixed code is computed into a LongArray, then each
            // code is narrowed to a char. Both loops end only because advanceCounter moves
            // counter.index forward.
            val counter = IndexCounter()
            val codes = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val source = textChars[offset + counter.index]
                val code = charCode(source)
                val index = counter.index.toLong()
                val secret = textKey
                codes[position] = mixCode(code, index, secret, key.code)
                advanceCounter(counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed code.
                chars[counter.index] = codes[counter.index].toInt().toChar()
                advanceCounter(counter)
            }
            out[0] = String(chars)
        }

        private fun charCode(source: Char): Long = unwrapping {
            // On a cache miss the owner class is resolved, its one-int-argument method is found by
            // a decoded name, and the result is stored under the same id used for the lookup.
            val method = ClassResolver.methodCache.get(809665822) ?: run {
                val owner = ClassResolver.resolve(0.toChar(), 27, 507) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // With size 0 the name is one byte long, built from the starting value 116 alone,
                // so methodNameBytes is not read.
                decryptMethodName(-1, 0, 0, name)
                val found = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ClassResolver.methodCache.put(809665822, found)
                found
            }
            (method as Method).invoke(null, source.code) as Long
        }

        /**
         * This uses the same cache-then-reflect pattern as charCode. The four primitive parameter
         * types must match the target's signature exactly, or getMethod throws
         * NoSuchMethodException.
         */
        private fun mixCode(code: Long, position: Long, secret: Long, salt: Int): Long = unwrapping {
            val method = ClassResolver.methodCache.get(-477442310) ?: run {
                val owner = ClassResolver.resolve(0.toChar(), 25, 431) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // With step 1 the starting value is 116 minus 3, giving 113, and size 0 again
                // gives a single byte.
                decryptMethodName(-1, 1, 0, name)
                val found = owner.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(-477442310, found)
                found
            }
            (method as Method).invoke(null, code, position, secret, salt) as Long
        }

        private fun advanceCounter(counter: IndexCounter) {
            unwrapping {
                val method = ClassResolver.methodCache.get(1575965699) ?: run {
                    val found = (ClassResolver.resolve(0.toChar(), 42, 1550) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(1575965699, found)
                    found
                }
                (method as Method).invoke(null, counter, counter)
            }
        }

        // Builds a reflective method name from methodNameBytes.
        private fun decryptMethodName(seed: Byte, step: Short, size: Byte, out: Array<Any?>) {
            // The result length is size times 2 plus 1. Each later byte is the previous value
            // minus the next source byte, and position starts at seed plus 4.
            var position = seed + 4
            var value = 116 - step * 3
            val length = size * 2 + 1
            val source = methodNameBytes
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            if (source == null) {
                // When there is no source, the first value becomes position minus value. Only a
                // length of 1 then finishes without reading the source.
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Decoding with ISO-8859-1 maps each byte to exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source!![position]
            }
        }

        // Decodes `length` characters of `text`, rotating them by `shift` and reversing them if asked.
        private fun decryptKey(length: Int, text: String?, reverse: Boolean, shift: Int, base: Int, out: Array<Any?>) {
            val source: CharArray? = text?.toCharArray()
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source!![cursor.index]
                // Each character code is offset by base and then passed through mixKeyChar with
                // keyCipher.
                result[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val mixed = result[position]
                val cipher = keyCipher
                result[position] = mixKeyChar(mixed.code, cipher)
                advanceCursor(cursor)
            }
            // Rotates left by shift, so result[i] becomes copy[(i + shift) mod length]; for
            // example "abcde" with shift 2 becomes "cdeab". shift must not exceed length, or
            // arraycopy throws. parse's pairs (17,15), (16,15), (21,11) and (20,8) all satisfy
            // this.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, and swapping the two steps would produce a different
            // string.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    advanceCursor(cursor)
                }
                result = reversed
            }
            out[0] = String(result)
        }

        private fun mixKeyChar(code: Int, cipher: Int): Char = unwrapping {
            val method = ClassResolver.methodCache.get(1630612370) ?: run {
                val owner = ClassResolver.resolve(0.toChar(), 33, 456) as Class<*>
                // keyNameSeed 157 gives a seed of 1 and a size of 0. decryptKeyMethodName then
                // returns a single byte, starting from 1 times 2 plus 107, which is 109.
                val seed = (keyNameSeed and 3).toByte()
                val size = (seed - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decryptKeyMethodName(seed, size.toInt(), size.toInt(), name)
                val found = owner.getMethod(
                    name[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ClassResolver.methodCache.put(1630612370, found)
                found
            }
            (method as Method).invoke(null, code, cipher) as Char
        }

        private fun advanceCursor(cursor: CharCursor) {
            unwrapping {
                val method = ClassResolver.methodCache.get(-866496440) ?: run {
                    val owner = ClassResolver.resolve(49405.toChar(), 38, 369) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // All zeros give a one-byte name starting at 107.
                    decryptKeyMethodName(0, 0, 0, name)
                    val found = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(-866496440, found)
                    found
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        // Builds a reflective method name from keyMethodNameBytes.
        private fun decryptKeyMethodName(seed: Byte, step: Int, size: Int, out: Array<Any?>) {
            // The length is 1 minus size times 3, so only a size of 0 or below gives a positive
            // length; for example, a size of -1 gives 4. Unlike decryptMethodName, each later byte
            // adds the next source byte.
            var value = seed * 2 + 107
            var position = step * 4 + 4
            val source = keyMethodNameBytes
            val length = 1 - size * 3
            val result = ByteArray(length)
            val last = length - 1
            var index: Int
            if (source == null) {
                value = position + last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                position++
                index = next
                value += delta
            }
        }
    }
}

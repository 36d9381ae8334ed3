/*
 * Wraps one string read from a JSON response body and shows it inside fixed text when printed.
 * fromBody reads the body, parses it as a JSON object and takes one field whose key decodeString
 * produces at run time, and toString gets its prefix the same way. decodeString turns entries of
 * encodedChars into characters through two reflective methods. Those methods are cached in
 * ReflectionRegistry, and decodeBytes builds the names used to look them up. The companion's
 * counters are shared by all calls and updated after each one.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.protection.runtime.LoopCounter
import com.protection.runtime.reflection.ReflectionRegistry
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * The constructor is private and only fromBody calls it, so value always comes from a parsed
 * response field.
 */
class ResponseValue private constructor(private val value: String) {
    override fun toString(): String {
        // The prefix is decoded from 33 entries starting at offset 9 on every call, and intern
        // returns one shared instance for equal text.
        val text = decodeString(1793.toChar(), 33, 9).intern() + value + "'}"
        val state = callSeed + 45
        // callSeed is never reassigned, so this always stores 1 + 45 = 46.
        callState = state % 128
        return text
    }

    companion object {
        @JvmField
        val data: ByteArray? = byteArrayOf(
        )
        @JvmField
        val mask = (0x7A00000000 or 0xBEL.toLong()).toInt()
        private val encodedChars = charArrayOf(
        )

        private const val seed = -4734017941097569473L

        private var branchState = 0
        private var branchSeed = 1
        private var callState = 0
        private var callSeed = 1

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseValue {
            // body.string() consumes the body. JSONObject throws JSONException for text that is
            // not an object, and getString throws if the key is absent.
            val jsonObject = JSONObject(body.string())
            val result = ResponseValue(
                jsonObject.getString(
                    decodeString(0.toChar(), 9, 0)
                        .intern()
                )
            )
            val state = callSeed + 1
            callState = state % 128
            return result
        }

        private fun decodeBytes(startIndex: Int, firstValue: Short, lengthSeed: Short): String {
            val source = data
            // With firstValue 1 the first byte is 1 * 3 + 113 = 116, and with 0 it is 113.
            var current = firstValue * 3 + 113
            // Both callers pass lengthSeed 0, so length is 1 and the loop returns after writing
            // the first byte, without reading data.
            val length = 1 - lengthSeed * 3
            var index = startIndex + 4
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                current = index + length
            }
            while (true) {
                result[position] = current.toByte()
                position++
                if (position == length) {
                    // Each byte becomes the char with the same low eight bits
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current += source!![index]
            }
        }

        // Looks up a cached reflective method, resolving and caching it on first use, and invokes it statically
        private fun invokeCached(key: Int, resolve: () -> Method, vararg args: Any?): Any? {
            try {
                // Each call site passes a fixed key, so resolve runs only on a cache miss and
                // later calls reuse the stored Method.
                var method: Any? = ReflectionRegistry.methodCache.get(key)
                if (method == null) {
                    method = resolve()
                    ReflectionRegistry.methodCache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the underlying cause is
                // rethrown when present.
                throw e.cause ?: e
            }
        }

        private fun resolveClass(classKey: Char, nameLength: Int, classOffset: Int): Class<*> {
            return ReflectionRegistry.loadClass(classKey, nameLength, classOffset) as Class<*>
        }

        private fun decodeString(key: Char, length: Int, offset: Int): String {
            val counter = LoopCounter()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                // branchState starts at 0 and only ever receives (odd + 87) % 128, so it stays
                // even. That keeps branchSeed odd, which makes state even here and selects offset
                // + index.
                val state = branchSeed + 87
                branchState = state % 128
                val position = counter.index
                val source = if (state % 2 != 0) {
                    encodedChars[counter.index * offset]
                } else {
                    encodedChars[offset + counter.index]
                }
                val charValue = invokeCached(809665822, {
                    resolveClass(0.toChar(), 27, 507)
                        .getMethod(decodeBytes(-1, 1.toShort(), 0.toShort()), Int::class.javaPrimitiveType)
                }, source.code) as Long
                // Each output value depends on the converted char, its position, the fixed seed
                // and the caller's key.
                val mixed = invokeCached(-477442310, {
                    resolveClass(0.toChar(), 25, 431).getMethod(
                        decodeBytes(-1, 0.toShort(), 0.toShort()),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }, charValue, counter.index.toLong(), seed, key.code) as Long
                decoded[position] = mixed
                // Advances the loop counter
                invokeCached(1575965699, {
                    resolveClass(0.toChar(), 42, 1550).getMethod("", Any::class.java, Any::class.java)
                }, counter, counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                val state = branchSeed + 87
                branchState = state % 128
                // Narrowing the long to Int and then Char keeps its low 16 bits.
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                invokeCached(1575965699, {
                    resolveClass(0.toChar(), 42, 1550).getMethod("", Any::class.java, Any::class.java)
                }, counter, counter)
                if (state % 2 != 0) {
                    throw NullPointerException()
                }
            }
            val result = String(chars)
            // branchState is even, so state is odd and the decoded string is returned.
            val state = branchState + 119
            branchSeed = state % 128
            if (state % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }
    }
}

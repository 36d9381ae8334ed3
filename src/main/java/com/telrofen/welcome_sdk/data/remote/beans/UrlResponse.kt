package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protect.strings.CipherState
import com.protect.strings.KeyedCipher
import com.a.b.ReflectionCache
import java.io.IOException
import java.lang.reflect.Method
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class UrlResponse(private val url: String) {
    fun getUrl(): String {
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UrlResponse) {
            return false
        }
        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val length = (Process.myTid() shr 22) + 40
        val rotation = KeyEvent.normalizeMetaState(0) + 37
        val offset = 217 - TextUtils.indexOf("", "")
        val prefix = decodeText(length, "", true, rotation, offset)
        return builder.append(prefix.intern()).append(url).append(')').toString()
    }

    companion object {
        @JvmField
        val nameTable: ByteArray

        @JvmField
        val nameTableSeed: Int

        private var cipherSeed = 0

        private val keySeed = 6423075649111381072L

        init {
            nameTable = byteArrayOf()
            nameTableSeed = 232
            initCipherSeed()
        }

        @JvmStatic
        internal fun initCipherSeed() {
            cipherSeed = -1051431716
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromResponse(body: ResponseBody): UrlResponse {
            val text = body.string()
            val json = JSONObject(text)
            val shift = -TextUtils.indexOf("", '0', 0)
            val key = decodeKey("", shift).intern()
            val url = json.optString(key)
            return UrlResponse(url)
        }

        // Decodes an obfuscated string: shifts each character through a reflectively loaded cipher,
        // then optionally rotates and reverses the result.
        private fun decodeText(length: Int, encoded: String?, reverse: Boolean, rotation: Int, offset: Int): String {
            val source = encoded?.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = result[position]
                val shifted: Char = try {
                    var method = ReflectionCache.methodCache[1630612370]
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 33,
                            456 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = methodName(first, second.toInt(), (second - 1).toShort())
                        method = cipherClass.getMethod(name, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache[1630612370] = method
                    }
                    (method as Method).invoke(null, value.code, cipherSeed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = shifted
                try {
                    var method = ReflectionCache.methodCache[-866496440]
                    if (method == null) {
                        val classKey = (49405 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        val classLength = 38 - Color.alpha(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cipherClass = ReflectionCache.loadClass(
                            classKey,
                            classLength,
                            369 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = methodName(first, second.toInt(), second.toShort())
                        method = cipherClass.getMethod(name, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-866496440] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methodCache[-866496440]
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            val cipherClass = ReflectionCache.loadClass(
                                ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 49405).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 39,
                                (ViewConfiguration.getTouchSlop() shr 8) + 369
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = methodName(first, second.toInt(), second.toShort())
                            method = cipherClass.getMethod(name, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-866496440] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(first: Byte, second: Int, third: Short): String {
            val table = nameTable
            val length = 1 - first * 3
            var value = second * 2 + 107
            var position = 4 - third * 2
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[position]
                position++
                value += -delta
                index = next
            }
        }

        // Decodes an obfuscated key: the first four characters are the key, the rest the payload.
        private fun decodeKey(encoded: String?, shift: Int): String {
            val source = encoded?.toCharArray()
            val state = KeyedCipher()
            val chars = KeyedCipher.prepare(keySeed xor 0x9c08b85e60e493d3uL.toLong(), source, shift)
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val target = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = keySeed
                val decoded: Char = try {
                    var method = ReflectionCache.methodCache[1302932073]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (View.MeasureSpec.getSize(0) + 48301).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 33,
                            1591 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>).getMethod("", Long::class.java, Long::class.java, Long::class.java)
                        ReflectionCache.methodCache[1302932073] = method
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    var method = ReflectionCache.methodCache[1298052070]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 39,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 72
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1298052070] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }
    }
}

/*
 * Adds up to two headers to each outgoing OkHttp request and turns a 403 reply into
 * ApiKeyRotationException when no external token is in use. intercept decodes each header name on
 * every call with decodeString. decodeString maps a slice of encodedChars through static helpers
 * that are resolved by reflection and cached in ReflectionCache.methods, and decodeName builds the
 * helpers' names. The header values come from HeaderValues, and the companion's counters are
 * shared by all instances and updated on every call.
 */
package com.telrofen.welcome_sdk.commons.network

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.support.runtime.IndexHolder
import com.a.b.ReflectionCache

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.HeaderValues
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException

import java.lang.reflect.Method

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Traced from the initial interceptSeed 0: entryStep is 79, which is odd, so the main path
        // runs; interceptParity becomes 79, exitStep is 152, which is even, and interceptSeed
        // becomes 24. Since interceptSeed stays even, entryStep is always odd and exitStep always
        // even, so for calls that run one after another the main path is always taken.
        val entryStep = interceptSeed + 79
        interceptParity = entryStep % 128
        if ((if (entryStep % 2 == 0) 64 else 85) != 64) {
            val request = chain.request()
            val builder = request.newBuilder()
            // This header is only sent when no external token is in use
            if ((if (!IncodeWelcome.getInstance().isExternalTokenUsed) 41 else 97) != 97) {
                // The header name is decoded on every call. seed, length and offset select the
                // slice of encodedChars and the seed value passed to the mixing helper.
                val seed = (44254 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                val length = (ViewConfiguration.getTouchSlop() shr 8) + 9
                val offset = ExpandableListView.getPackedPositionType(0L)
                val result = arrayOfNulls<Any>(1)
                decodeString(seed, length, offset, result)
                val name = (result[0] as String).intern()
                // header() replaces any existing value of that name, while the second header uses
                // addHeader, which appends even when the name is already present.
                builder.header(name, HeaderValues.firstValue)
            }
            val seed = (54232 - TextUtils.indexOf("", "", 0, 0)).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // Adds the sign of AudioTrack.getMinVolume() (1, 0 or -1) to 11 to get the name
            // length.
            val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 11
            val offset = 9 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val result = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, result)
            val name = (result[0] as String).intern()
            // The rebuilt request keeps the original method and body; only its headers differ.
            val response = chain.proceed(
                builder.addHeader(name, HeaderValues.secondValue).method(request.method, request.body).build()
            )
            // A 403 becomes an exception only when no external token is used. With an external
            // token, the 403 response is returned to the caller like any other response.
            if (response.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed) {
                throw ApiKeyRotationException()
            }
            val exitStep = interceptParity + 73
            interceptSeed = exitStep % 128
            // Under the parity rule above, exitStep is even, so this branch is skipped and the
            // response is returned below.
            if ((if (exitStep % 2 != 0) 21 else 73) != 73) {
                val failure = 75 / 0
                return response
            }
            return response
        }
        // Reached only when entryStep is even, which the parity rule keeps from happening; this
        // path always ends in NullPointerException.
        chain.request().newBuilder()
        IncodeWelcome.getInstance().isExternalTokenUsed
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed: Int = 0

        /**
         * decodeParity and decodeSeed are step counters updated modulo 128 during decodeString.
         * interceptSeed and interceptParity carry the parity rule from one intercept call to the
         * next.
         */
        private var decodeParity = 0
        private var decodeSeed = 0
        private var interceptSeed = 0
        private var interceptParity = 0
        /**
         * Source chars for the header names. decodeString reads length entries starting at offset,
         * so offset + length must not exceed its size.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixing helper for every char.
         */
        private var decodeKey = 0L

        /**
         * Runs once on class initialization, before any intercept call reads these counters.
         */
        init {
            initNameBytes()
            decodeParity = 0
            decodeSeed = 1
            interceptSeed = 0
            interceptParity = 1
            encodedChars = charArrayOf()
            decodeKey = -331632895745174159L
        }

        // Decodes an obfuscated string from encodedChars using reflectively loaded helpers
        private fun decodeString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // holder.index is the loop position. The advance helper below receives the holder
            // object itself.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while ((if (holder.index < length) 88 else 26) != 26) {
                val loopStep = decodeSeed + 55
                decodeParity = loopStep % 128
                val loopParity = loopStep % 2
                val position = holder.index
                // Each source char is first widened to a Long by one helper, then combined with
                // its index, decodeKey and seed by a second helper.
                val encoded = encodedChars[offset + holder.index]
                val expanded: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.methods.get(809665822)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            27 - (ViewConfiguration.getScrollBarSize() shr 8),
                            507 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // first 0 and second 1 give count 0, start 1 and shift 0, so decodeName
                        // builds a one-byte name with code 1 * 3 + 113 = 116.
                        decodeName(first, second.toShort(), (second - 1).toShort(), name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(809665822, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // position was captured before the advance call, so each value is stored at the
                // index it was computed for.
                val index = holder.index.toLong()
                val key = decodeKey
                val mixed: Long = try {
                    val args = arrayOf<Any?>(expanded, index, key, seed.code)
                    var method = ReflectionCache.methods.get(-477442310)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val target = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            24 - ExpandableListView.getPackedPositionChild(0L),
                            430 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, second.toShort(), second.toShort(), name)
                        method = target.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-477442310, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values[position] = mixed
                // holder.index is not changed anywhere else in this loop, so the loop ends only if
                // this call advances it. The copy loop uses the same cache key.
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methods.get(1575965699)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            (1 - threadTime.compareTo(-1L)).toChar(),
                            43 - actionTimeout.compareTo(0L),
                            1549 - packedPosition.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1575965699, method)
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
            // The second pass keeps only the low 16 bits of each Long; for example, 0x10041
            // becomes 0x0041.
            val chars = CharArray(length)
            holder.index = 0
            val copyStep = decodeSeed + 95
            decodeParity = copyStep % 128
            val copyParity = copyStep % 2
            while (true) {
                // The loop exits by storing the finished String in out[0]; with length 0 it
                // returns a zero-length String at once.
                if ((if (holder.index < length) 86 else 97) != 86) {
                    out[0] = String(chars)
                    return
                }
                val charStep = decodeSeed + 47
                decodeParity = charStep % 128
                val charParity = charStep % 2
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methods.get(1575965699)
                    if (method == null) {
                        val mirror = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val nameLength = 42 - View.resolveSize(0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            mirror,
                            nameLength,
                            packedPosition.compareTo(0L) + 1551
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1575965699, method)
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
        }

        // Builds a reflective method name from nameBytes
        private fun decodeName(count: Byte, start: Short, shift: Short, out: Array<Any?>) {
            val source = nameBytes
            // With count 0, size is 1 and last is 0, so only current (start * 3 + 113) is stored
            // and source is never read.
            var index = 4 - shift * 3
            val size = 1 - count * 2
            var current = start * 3 + 113
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            // A null nameBytes changes the start value to index minus last and moves index one
            // step further.
            if (source == null) {
                position = 0
                current = -last + index
                index++
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = source!![index]
                index++
                current = -next + current
            }
        }

        /**
         * Called from init; the empty array is enough for the one-byte names built here.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 9
        }
    }
}
